/*
 * Runs the main menu screen. creat builds every button into menuthings, loads the help and about
 * text from assets, calls music_play for the background track and, while hasThreeTime is false,
 * schedules one delayed billing request. draw and onTouchEvent both walk drawList, which holds the
 * menuthings indices now shown, so changing it changes what is drawn and what can be hit. A
 * released button opens a help or about dialog, or goes through ST, which flips sound or music and
 * rebuilds drawList or hands a new screen to the ChangeSTListener.
 */
package com.renralia.gameXZFY;

import android.app.AlertDialog;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.kxyfyh.tool.ChangeSTListener;
import com.kxyfyh.tool.GameST;
import com.kxyfyh.tool.Tools;

import game.data.GD;

import hll.kxyfyh.tool.struct.DrawData;
import hll.kxyfyh.yk.YKKeyEvent;
import hll.kxyfyh.yk.YKTouchEvent;

import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

public class XZFY_caidan extends GameST {
	
	/**
	 * Static, so it outlives each menu instance; only a successful billing callback sets it true,
	 * and creat schedules billing only while it is false.
	 */
	public static boolean hasThreeTime = false;//判断是否付费
	public static String help;//帮助
	private String about;//关于
	Timer time = new Timer();
	
	// 菜单元素
	private static final byte SYTP_开始 = 0;
	private static final byte SYTP_帮助 = 1;
	private static final byte SYTP_关于 = 2;
	private static final byte SYTP_退出 = 3;
	// 显示不同
	private static final byte SYTP_音效开 = 4;
	private static final byte SYTP_音效关 = 5;
	private static final byte SYTP_音乐开 = 6;
	private static final byte SYTP_音乐关 = 7;

	private static final byte SYTP_返回 = 8;

	private static final byte SYTP_成就 = 9;

	private static XZFY_caidan me;

	/**
	 * Holds indices into menuthings, not button types, and is static, so the latest creat or ST
	 * call sets what is drawn and hit-tested.
	 */
	private static int[] drawList;	
	// 帮助状态
	private int state;
	private int pressedType;
	private float addy;
	/**
	 * Vertical offset that centres the 480-unit layout. draw translates by it and touch input
	 * subtracts it. If scaleSzieY(480) gives 720 on an 800-pixel screen, centerOffsetY is 40.
	 */
	float centerOffsetY= (Tools.SCREEN_HEIGHT-Tools.scaleSzieY(480))/2;

	protected XZFY_caidan(ChangeSTListener monitor) {
		super(monitor);
	}

	/**
	 * Always builds a new menu and runs creat on it, so each call reloads the text, calls
	 * music_play again and, while unpaid, schedules another billing task on the new instance's
	 * Timer.
	 */
	public static synchronized XZFY_caidan getInstance(ChangeSTListener monitor) {
		me = new XZFY_caidan(monitor);
		me.creat();
		return me;
	}

	private DrawData[] menuthings;

	@Override
	protected void creat() {
		// 按钮
		addy = Tools.scaleSzieX(854) - Tools.SCREEN_HEIGHT;// 背景平移适配标准像素

		state = -1;
		menuthings = new DrawData[9];
		menuthings[0] = new DrawData(SYTP_开始, GD.UI_开始游戏, GD.UI_开始游戏按下, Tools.scaleSzieX(285), Tools.scaleSzieY(14), false);
		menuthings[1] = new DrawData(SYTP_帮助, GD.UI_帮助, GD.UI_帮助按下, Tools.scaleSzieX(285), Tools.scaleSzieY(129), false);
		menuthings[2] = new DrawData(SYTP_关于, GD.UI_关于, GD.UI_关于按下, Tools.scaleSzieX(285), Tools.scaleSzieY(244), false);
		menuthings[3] = new DrawData(SYTP_退出, GD.UI_退出游戏, GD.UI_退出游戏按下, Tools.scaleSzieX(285), Tools.scaleSzieY(359), false);
		// 显示不同
		menuthings[4] = new DrawData(SYTP_音乐开, GD.UI_音乐开, GD.UI_音乐开, Tools.scaleSzieX(21), Tools.scaleSzieY(14), true);
		menuthings[5] = new DrawData(SYTP_音乐关, GD.UI_音乐关, GD.UI_音乐关, Tools.scaleSzieX(21), Tools.scaleSzieY(14), true);
		menuthings[6] = new DrawData(SYTP_音效开, GD.UI_音效开, GD.UI_音效开,Tools.scaleSzieX(99), Tools.scaleSzieY(14), true);
		menuthings[7] = new DrawData(SYTP_音效关, GD.UI_音效关, GD.UI_音效关, Tools.scaleSzieX(99),Tools.scaleSzieY(14), true);

		menuthings[8] = new DrawData(SYTP_成就, GD.成就_成就按钮, GD.成就_成就按钮按下, Tools.scaleSzieX(40), Tools.scaleSzieY(330), false);

		// The sound entry follows Tools.sound_open and the music entry Tools.music_open, and each
		// selects a slot with the opposite-named type: with sound on, index 6 draws menuthings[6],
		// whose type SYTP_音效开 reaches ST. The trailing SYTP_返回 is index 8, the achievement button,
		// whose type SYTP_成就 opens the achievements screen.
		drawList = new int[] { SYTP_开始, SYTP_帮助,
				SYTP_关于, SYTP_退出, Tools.sound_open ? SYTP_音乐开 : SYTP_音乐关,
				Tools.music_open ? SYTP_音效开 : SYTP_音效关,SYTP_返回 };// 这个是显示的
		
		pressedType = -1;
		Tools.music_play(GD.背景, true);
		
		try {
			InputStream file = Game_XZFY.context.getAssets().open("help.txt");
			help = Tools.getStringFormStream(file);
			file.close();
			file = Game_XZFY.context.getAssets().open("about.txt");
			about = Tools.getStringFormStream(file);
			file.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Turns every run of carriage returns and line feeds into one line feed, so "a\r\n\r\nb"
		// becomes "a\nb" and blank lines disappear.
		help = help.replaceAll("[\r\n]++", "\n");
		about = about.replaceAll("[\r\n]++", "\n");
		
		// Fires once, 600000 ms (ten minutes) after this menu is created; on success the flag is
		// set and saved through writeFileData, on failure the activity is finished and the process
		// exits.
		if(!hasThreeTime){
			time.schedule(new TimerTask() {
				public void run() {
					Game_XZFY.instan.doBilling("001", new PayHandler() {
						public void handler(boolean hasSuccess,String reason) {
							if(hasSuccess){//付费成功
								hasThreeTime = true;
								Game_XZFY.instan.writeFileData();
								time.cancel();
							}else{//付费失败，退出游戏
								time.cancel();
								Game_XZFY.instan.finish();
								System.exit(0);
							}
						}
					});
				}
			}, 600000L);//10分钟后计费
		}
		
	}
	
	/**
	 * 元素转换
	 * */
	private void ST(int m) {
		// Toggle cases flip the Tools flag, pass it to the matching Tools setter and rebuild
		// drawList, so the next draw and hit test show the image for the new value.
		state = m;
		switch (state) {
		case SYTP_开始:				
			getChangeSTListener().change(XZFYPlay.getInstance(getChangeSTListener()));
			break;
		case SYTP_帮助://
			drawList = new int[] { SYTP_返回 };
			break;
		// Sound on, tapped: sound_open becomes false and the rebuilt list holds 7, whose slot has
		// type SYTP_音效关, so the next tap lands in the case below and sets it back to true.
		case SYTP_音效开:
			Tools.sound_open = false;//这个是即将切换的状态，而非当前状态
			Tools.sound_open(Tools.sound_open);
			drawList = new int[] { SYTP_开始, SYTP_帮助, SYTP_关于, SYTP_退出,
					Tools.sound_open ? SYTP_音乐开 : SYTP_音乐关,
					Tools.music_open ? SYTP_音效开 : SYTP_音效关,SYTP_返回 };// 这个是显示的状态
			break;
		case SYTP_音效关:
			Tools.sound_open = true;
			Tools.sound_open(Tools.sound_open);
			drawList = new int[] { SYTP_开始, SYTP_帮助, SYTP_关于, SYTP_退出,
					Tools.sound_open ? SYTP_音乐开 : SYTP_音乐关,
					Tools.music_open ? SYTP_音效开 : SYTP_音效关,SYTP_返回 };// 这个是显示的状态
			break;
		// Also pauses or resumes playback to match the new music_open; the rebuilt music entry
		// becomes 5 here and 4 in the case below.
		case SYTP_音乐开:
			Tools.music_open = false;
			Tools.music_open(Tools.music_open);
			if (Tools.music_open)
				Tools.music_resume();
			else
				Tools.music_pause();
			drawList = new int[] { SYTP_开始, SYTP_帮助, SYTP_关于, SYTP_退出,
					Tools.sound_open ? SYTP_音乐开 : SYTP_音乐关,
					Tools.music_open ? SYTP_音效开 : SYTP_音效关,SYTP_返回 };// 这个是显示的状态
			break;
		case SYTP_音乐关:
			Tools.music_open = true;
			Tools.music_open(Tools.music_open);
			if (Tools.music_open)
				Tools.music_resume();
			else
				Tools.music_pause();
			drawList = new int[] { SYTP_开始, SYTP_帮助, SYTP_关于, SYTP_退出,
					Tools.sound_open ? SYTP_音乐开 : SYTP_音乐关,
					Tools.music_open ? SYTP_音效开 : SYTP_音效关,SYTP_返回 };// 这个是显示的状态
			break;
		case SYTP_返回:
			drawList = new int[] { SYTP_开始, SYTP_帮助, SYTP_关于, SYTP_退出,
					Tools.sound_open ? SYTP_音乐开 : SYTP_音乐关,
					Tools.music_open ? SYTP_音效开 : SYTP_音效关,SYTP_返回 };// 这个是显示的状态
			break;
		case SYTP_成就:			
			getChangeSTListener().change(XZFY_chengjiu.getInstance(getChangeSTListener()));
			break;
		case SYTP_退出:
			outGame();
			break;
		}
	}

	@Override
	public void draw(Canvas g) {
		g.translate(0, centerOffsetY);
		//-------------------绘制主菜单界面的背景图片
		g.drawBitmap(Tools.getImage(GD.UI_主菜单背景), 0, 0, null);
		if (state == SYTP_帮助) {
			g.drawColor(0xbb000000);
		}
		for (int i = 0; i < drawList.length; i++) {
			DrawData d = menuthings[drawList[i]];
			d.draw(g);
		}

	}

	@Override
	public void logic(long timeMillis) {
	}

	@Override
	public void onTouchEvent(YKTouchEvent event) {
		final float x = event.x;
		final float y = event.y-centerOffsetY;
		
		switch (event.action) {
		// The button hit on press is remembered in pressedType. Move updates only that one, so sliding
		// off clears its highlight.
		case MotionEvent.ACTION_DOWN:
			for (int i = 0; i < drawList.length; i++) {
				DrawData d = menuthings[drawList[i]];
				d.istouch = d.isHit(x, y);
				if (d.istouch)
					pressedType = d.type;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			for (int i = 0; i < drawList.length; i++) {
				DrawData d = menuthings[drawList[i]];
				if (pressedType == d.type)
					d.istouch = d.isHit(x, y);
			}
			break;
		case MotionEvent.ACTION_UP:
			// A button fires only if it was highlighted and the finger is still inside; afterwards
			// every listed button is unhighlighted and pressedType reset, whether or not one
			// fired.
			for (int i = 0; i < drawList.length; i++) {
				DrawData d = menuthings[drawList[i]];
				if (d.istouch)
					if (d.isHit(x, y)) {
						Tools.sound_play(GD.按钮);
						// Help and about open dialogs instead of going through ST, so state and
						// drawList stay unchanged.
						if(d.type != SYTP_帮助 && d.type != SYTP_关于){
							ST(d.type);
						}else{
							switch (d.type) {
							case SYTP_帮助:
								helpGame();
								break;
							case SYTP_关于:
								aboutGame();
								break;
							}
						}
					}
				d.istouch = false;
			}
			pressedType = -1;
			break;
		}


	}


	@Override
	public void onKeyEvent(YKKeyEvent event) {
		if (event.keyCode == KeyEvent.KEYCODE_BACK) {
			outGame();
		}
	}

	/**
	 * 关闭游戏
	 * */
	private void outGame() {
		Game_XZFY.instan.exitGame();
	}
	
	/**
	 * 帮助界面
	 * */
	private void helpGame(){
		// Posts to the listener's handler so the dialog is built and shown on that handler's
		// thread; with a null listener the confirm button only closes it.
		getChangeSTListener().getHandler().post(new Runnable() {			
			public void run() {
				AlertDialog helpdialog = new AlertDialog.Builder(getChangeSTListener().getContext()).create();
				helpdialog.setTitle("帮助");
				helpdialog.setMessage(help);			
				helpdialog.setButton("确认", (android.content.DialogInterface.OnClickListener)null);				
				helpdialog.show();
			}
		});
	}
	
	/**
	 * 关于界面
	 * */
	private void aboutGame(){
		getChangeSTListener().getHandler().post(new Runnable() {			
			public void run() {
				AlertDialog aboutdialog = new AlertDialog.Builder(getChangeSTListener().getContext()).create();
				aboutdialog.setTitle("关于");
				aboutdialog.setMessage(about);			
				aboutdialog.setButton("确认", (android.content.DialogInterface.OnClickListener)null);				
				aboutdialog.show();
			}
		});
	}
}
