/*
 * Runs one gameplay screen as a state machine over the static field state. logic advances in steps
 * of at most 50 ms, adds a Wolf every 5000 ms of play, updates the launcher, pig, weapons, wolves
 * and achievement popups, resolves weapon hits, then prunes finished objects. draw paints the
 * current state, picking buttons from the drawdata table through the index array drawList, which
 * each state change rebuilds. Touches press and release those buttons, charge and fire the
 * Toushiche when no button is hit, and handle purchases in the shop state, while the back key
 * toggles pause. Dialogs are built inside Runnables posted to the listener's handler.
 */
package com.renralia.gameXZFY;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.renralia.gameConstant.Constant;
import com.renralia.leePlayer.Achievement;
import com.renralia.leePlayer.Toushiche;
import com.renralia.leePlayer.Weapon;
import com.renralia.leePlayer.Wolf;
import com.renralia.leePlayer.XiaoZhu;
import com.kxyfyh.tool.Animation;
import com.kxyfyh.tool.ChangeSTListener;
import com.kxyfyh.tool.GameST;
import com.kxyfyh.tool.Tools;

import game.data.GD;

import hll.kxyfyh.tool.struct.DrawData;
import hll.kxyfyh.yk.YKKeyEvent;
import hll.kxyfyh.yk.YKTouchEvent;

import java.util.Vector;

public class XZFYPlay extends GameST {

	/**
	 * Values of state; draw, logic, onTouchEvent and onKeyEvent all switch on them.
	 */
	public static final byte ST_游戏中 = 1;
	private static final byte ST_准备 = 0;
	private static final byte ST_暂停 = 2;
	private static final byte ST_失败 = 3;
	
	private static final byte ST_购买 = 4;

	// 当前状态
	public static byte state;
	// 单例
	private static XZFYPlay me;

	// 控制按钮

	private static final byte STYE_帮助 = 6;

	/**
	 * Button type codes carried by DrawData.type and dispatched by handleStyle; pressedType holds
	 * one of them, or -1 when no button is pressed.
	 */
	private static final byte STYE_继续游戏 = 5;

	private static final byte STYE_暂停 = 0;
	private static final byte STYE_音效开 = 8;
	private static final byte STYE_音效关 = 9;
	private static final byte STYE_音乐开 = 10;
	private static final byte STYE_音乐关 = 11;
	private static final byte STYE_返回菜单 = 12;
	
	private static final byte STYE_购买 = 13;
	private static final byte STYE_购买按下 = 14;

	private static final byte STYE_返回 = 7;
	private int pressedType;
	//购买按钮
	private byte buy_state;
	/**
	 * Shop prices, indexed like isbuy and title and selected by buy_state.
	 */
	private short[] buyscore;
	//荣誉系统变量
	//成就数目记录
	public static short[] acm=new short[10];
	//成就列表
	public Vector<Achievement> acms;
	//购买状态 false为未购买
	public static boolean[] isbuy = new boolean[3];
	
	//成就编号
	public static byte N_青豆 = 0;
	/**
	 * Achievement codes index both the acm counters and XZFY_chengjiu.flag; removeWolf also uses
	 * N_狼 + 1, which is 9, the last slot of the 10-entry acm array.
	 */
	public static byte N_生菜 = 1;
	public static byte N_番茄 = 2;
	public static byte N_西瓜 = 3;
	public static byte N_洋葱 = 4;
	public static byte N_蔬菜 = 5;
	public static byte N_洋葱赶 = 6;
	public static byte N_西瓜砸 = 7;
	public static byte N_狼 = 8;
	
	/**
	 * Fill fraction of the charge bar; draw multiplies the bar image width by it.
	 */
	public static float power;
	// 数字相关
	public static int 得分 = 0;
	/**
	 * Digit images stored at the index equal to the digit, so drawNum can use number % 10 directly
	 * as the index.
	 */
	private int[] digitImages = new int[10];
	private int[] shopDigitImages = new int[10];
	private int[] drawList;
	private DrawData[] drawdata;
	private boolean isHelp;
	private Animation kaishi;
	// 菜单偏移量
	float centerOffsetY = (Tools.SCREEN_HEIGHT - Tools.scaleSzieY(480)) / 2f;
	// 生命值
	public static short life;
	// 时间变量
	private long time;
	
	/**
	 * Shop currency, separate from 得分, which counts kills in this round; creat does not reset it,
	 * and buyGame subtracts prices from it.
	 */
	public static int Score;
	private int colorn;
	/**
	 * draw shifts color into the alpha byte of a black tint, so 0 adds no tint.
	 */
	private int color;
	
	// 武器集合
	public Vector<Weapon> weapons;
	// 小猪
	public XiaoZhu xiaozhu_ban;
	// 狼的集合
	public Vector<Wolf> wolves;
	/**
	 * Purchase dialog titles, chosen by buy_state.
	 */
	private String[] title = { "确认购买番茄?", "确认购买西瓜?", "确认购买大蒜?" };

	protected XZFYPlay(ChangeSTListener changeSTListener) {
		super(changeSTListener, 1);
	}

	/**
	 * Turns an opacity fraction into an ARGB alpha mask: 0.5 gives (int) 127.5 = 127, and shifting
	 * left 24 gives 0x7F000000.
	 */
	public static int getAC(float ac) {
		return (int) (ac * 0xff) << 24;
	}

	// 获取对象
	public static synchronized XZFYPlay getInstance(
			ChangeSTListener changeSTListener) {
		// Each call replaces the singleton and runs creat, so the round's lists, life and 得分 start
		// over, while static counters such as acm, isbuy and Score carry across.
		me = new XZFYPlay(changeSTListener);
		me.creat();
		return me;
	}

	/**
	 * Returns the last instance built, or null before the first call of the other overload.
	 */
	public static XZFYPlay getInstance() {
		return me;
	}
	
	private Toushiche tsc;

	@Override
	protected void creat() {
		// Play starts directly in ST_游戏中, so the ST_准备 branches that use kaishi are not entered
		// from here.
		state = ST_游戏中;
		
		得分 = 0;
		power = 0;
		life = 100;
		buyscore = new short[] { 10000, 20000, 30000 };
		xiaozhu_ban = new XiaoZhu(Tools.scaleSzieX(35), Tools.scaleSzieY(225));
		weapons = new Vector<Weapon>();
		wolves = new Vector<Wolf>();
		acms = new Vector<Achievement>();
		tsc = new Toushiche();
		
		// 出第一只狼
		weapons.add(new Weapon());
		// The round begins with one weapon and one wolf; logic's 5000 ms timer adds the later
		// wolves.
		wolves.add(new Wolf());
		
		// drawList literals refer to these slots by number (0 pause, 1 to 3 the pause menu, 4/5
		// sound, 6/7 music, 8 shop, 9 buy points), so the slots must not be reordered.
		drawdata = new DrawData[10];
		drawdata[0] = new DrawData(STYE_暂停, GD.UI_暂停, GD.UI_暂停按下,
				Tools.scaleSzieX(772), Tools
						.scaleSzieY(7), false);
		drawdata[1] = new DrawData(STYE_继续游戏, GD.UI_继续游戏, GD.UI_继续游戏按下, Tools
				.scaleSzieX(285), Tools
				.scaleSzieY(129), false);
		drawdata[2] = new DrawData(STYE_帮助, GD.UI_帮助, GD.UI_帮助按下, Tools
				.scaleSzieX(285), Tools
				.scaleSzieY(244), false);
		drawdata[3] = new DrawData(STYE_返回菜单, GD.UI_退出, GD.UI_退出按下, Tools
				.scaleSzieX(285), Tools.scaleSzieY(359),
				false);
		// Each on/off pair shares one position; drawList lists only one of the pair, picked from
		// the current Tools flag.
		drawdata[4] = new DrawData(STYE_音效开, GD.UI_音效开, GD.UI_音效开, Tools
				.scaleSzieX(99), Tools
				.scaleSzieY(14), true);
		drawdata[5] = new DrawData(STYE_音效关, GD.UI_音效关, GD.UI_音效关, Tools
				.scaleSzieX(99), Tools
				.scaleSzieY(14), true);
		drawdata[6] = new DrawData(STYE_音乐开, GD.UI_音乐开, GD.UI_音乐开, Tools
				.scaleSzieX(21), Tools
				.scaleSzieY(14), true);
		drawdata[7] = new DrawData(STYE_音乐关, GD.UI_音乐关, GD.UI_音乐关, Tools
				.scaleSzieX(21), Tools
				.scaleSzieY(14), true);
		drawdata[8] = new DrawData(STYE_购买, GD.UI_商店, GD.UI_商店按下, Tools
				.scaleSzieX(285), Tools
				.scaleSzieY(2), true);
		drawdata[9] = new DrawData(STYE_购买按下, GD.商店_购买积分按钮, GD.商店_购买积分按钮,
				Constant.buy_购买积分_x, Constant.buy_购买积分_y, true);
		
		pressedType = -1;
		// The in-play layout: the pause button plus the sound and music icons that match the
		// current settings.
		drawList = new int[] { 0, Tools.sound_open ? 4 : 5,
				Tools.music_open ? 6 : 7 };

		
		digitImages[0] = GD.UI_0;
		digitImages[1] = GD.UI_1;
		digitImages[2] = GD.UI_2;
		digitImages[3] = GD.UI_3;
		digitImages[4] = GD.UI_4;
		digitImages[5] = GD.UI_5;
		digitImages[6] = GD.UI_6;
		digitImages[7] = GD.UI_7;
		digitImages[8] = GD.UI_8;
		digitImages[9] = GD.UI_9;

		shopDigitImages[0] = GD.商店_数字_0;
		shopDigitImages[1] = GD.商店_数字_1;
		shopDigitImages[2] = GD.商店_数字_2;
		shopDigitImages[3] = GD.商店_数字_3;
		shopDigitImages[4] = GD.商店_数字_4;
		shopDigitImages[5] = GD.商店_数字_5;
		shopDigitImages[6] = GD.商店_数字_6;
		shopDigitImages[7] = GD.商店_数字_7;
		shopDigitImages[8] = GD.商店_数字_8;
		shopDigitImages[9] = GD.商店_数字_9;

		colorn = 0;
		color = 0;
		isHelp = false;
	}



	/**
	 * Applies a released button: it records the type, changes state and rebuilds drawList for the
	 * new screen. Toggle cases flip the global flag before the ternaries run, so pressing slot 4
	 * (sound on) sets sound_open false and lists slot 5 in its place.
	 */
	private void handleStyle(int type) {
		pressedType = type;
		switch (pressedType) {
		case STYE_购买:
			state = ST_购买;
			// The shop lists only slot 9; onTouchEvent's top-left corner check and the back key
			// are what lead back out.
			drawList = new int[] { 9 };
			break;
		case STYE_购买按下:
			// Leaves this screen for GameShopList.
			getChangeSTListener().change(
					GameShopList.getInstance(getChangeSTListener()));

			break;
	
		case STYE_暂停:
			drawList = new int[] { 1, 2, 3, Tools.sound_open ? 4 : 5,
					Tools.music_open ? 6 : 7, 8 };
			state = ST_暂停;
			break;
		case STYE_继续游戏:
			state = ST_游戏中;
			drawList = new int[] { 0, Tools.sound_open ? 4 : 5,
					Tools.music_open ? 6 : 7 };
			break;
		case STYE_音效开:
			Tools.sound_open = false;
			Tools.sound_open(false);
			// Rebuilds whichever layout matches the current state, so the icon swaps without
			// closing the pause menu.
			if (state != ST_暂停) {
				drawList = new int[] { 0, Tools.sound_open ? 4 : 5,
						Tools.music_open ? 6 : 7 };
			} else {
				drawList = new int[] { 1, 2, 3, Tools.sound_open ? 4 : 5,
						Tools.music_open ? 6 : 7, 8 };
			}
			break;
		case STYE_音效关:
			Tools.sound_open = true;
			Tools.sound_open(true);
			if (state != ST_暂停) {
				drawList = new int[] { 0, Tools.sound_open ? 4 : 5,
						Tools.music_open ? 6 : 7 };
			} else {
				drawList = new int[] { 1, 2, 3, Tools.sound_open ? 4 : 5,
						Tools.music_open ? 6 : 7, 8 };
			}
			break;
		case STYE_音乐开:
			Tools.music_open = false;
			// The new flag is passed on first, then music is resumed or paused to match it.
			Tools.music_open(Tools.music_open);
			if (Tools.music_open) {
				Tools.music_resume();
			} else {
				Tools.music_pause();
			}
			if (state != ST_暂停) {
				drawList = new int[] { 0, Tools.sound_open ? 4 : 5,
						Tools.music_open ? 6 : 7 };
			} else {
				drawList = new int[] { 1, 2, 3, Tools.sound_open ? 4 : 5,
						Tools.music_open ? 6 : 7, 8 };
			}
			break;
		case STYE_音乐关:
			Tools.music_open = true;
			Tools.music_open(Tools.music_open);
			if (Tools.music_open) {
				Tools.music_resume();
			} else {
				Tools.music_pause();
			}
			if (state != ST_暂停) {
				drawList = new int[] { 0, Tools.sound_open ? 4 : 5,
						Tools.music_open ? 6 : 7 };
			} else {
				drawList = new int[] { 1, 2, 3, Tools.sound_open ? 4 : 5,
						Tools.music_open ? 6 : 7, 8 };
			}
			break;
		case STYE_帮助:
			isHelp = true;
			break;

		case STYE_返回菜单:

			// 返回主页面
			outGame();
			break;
		case STYE_返回:
			isHelp = false;
			drawList = new int[] { 1, 2, 3, Tools.sound_open ? 4 : 5,
					Tools.music_open ? 6 : 7 };
			break;
		// removeWolf's payment callback passes ST_失败 (3) here; no button type has the value 3. It
		// switches to the XZFY_fail screen.
		case ST_失败:
			getChangeSTListener().change(
					XZFY_fail.getInstance(getChangeSTListener()));
			break;
		default:
			break;

		}
	}

	@Override
	public void draw(Canvas g) {

		// Shifts everything down by centerOffsetY to centre the 480-unit-tall layout; onTouchEvent
		// subtracts the same offset from touches.
		g.translate(0, centerOffsetY);
		// 底页图片
		g.drawBitmap(Tools.getImage(GD.场景), 0, 0, null);
		g.drawColor(color << 24);
		switch (state) {
		case ST_准备:
			g.drawColor(0x26000000);
			kaishi.paintFrams(g, Tools.SCREEN_WIDTH_H, Tools.SCREEN_HEIGHT_H);
			break;
		case ST_游戏中:
			for (int i = 0; i < drawList.length; i++) {
				DrawData dat = drawdata[drawList[i]];
				dat.draw(g);
			}
			xiaozhu_ban.draw(g);
			
			// The bar is cropped from its source image to width times power, so power 0.25 on a
			// 200-px bar shows 50 px, drawn at the horizontal centre.
			Tools.drawImage(Tools.getImage(GD.UI_蓄力条), 0, 0, (int) (Tools
					.getImage(GD.UI_蓄力条).getWidth()* power), Tools.getImage(GD.UI_蓄力条).getHeight(),
					Tools.SCREEN_WIDTH_H - Tools.getImage(GD.UI_蓄力条).getWidth() / 2, Tools
							.scaleSzieY(480), 36, 0);
			Tools.drawImage(Tools.getImage(GD.UI_蓄力条外框), Tools.SCREEN_WIDTH_H, Tools
					.scaleSzieY(480), 33, 0);
			
			
			// Wolves are drawn before the house and weapons after it, so the house covers wolves
			// but not weapons.
			drawWolf(wolves, g);
			// 底部
			Tools.drawImage(Tools.getImage(GD.房子), 0, Tools.scaleSzieY(422),
					36, 0);

			drawWeapon(weapons, g);
			
			tsc.draw();
			drawA(acms, g);
			// 先画血量架
			Tools.drawImage(Tools.getImage(GD.UI_血条), 0, 0,
					Tools.getImage(GD.UI_血条).getWidth() * life / 100, Tools
							.getImage(GD.UI_血条).getHeight(), Tools.scaleSzieX(235),
					Tools.scaleSzieY(25), 20,
					0);
			// The bar drawn above is cropped with integer math to width * life / 100, so life 55
			// on a 300-px image gives 165 px; this frame is drawn over it.
			Tools.drawImage(GD.UI_血条外框, Tools.scaleSzieX(230), Tools.scaleSzieY(20),
					20, 0);
			
			// The score label, then 得分 drawn left-aligned with a 17-unit digit width.
			g.drawBitmap(Tools.getImage(GD.UI_得分), Tools.scaleSzieX(320), Tools.scaleSzieY(70), null);
			// 逻辑数字显示在状态栏

			drawNum(g, digitImages, 得分, Tools.scaleSzieX(390), Tools.scaleSzieY(72), 17);

			break;
		case ST_暂停:
			// Pause dims the background with a 0xbb-alpha black and draws only the menu buttons;
			// game objects are not painted.
			g.drawColor(0xbb000000);
			for (int i = 0; i < drawList.length; i++) {
				DrawData dat = drawdata[drawList[i]];
				dat.draw(g);
			}
			break;
		case ST_失败:

			break;

		case ST_购买:

			// Each item image is drawn in colour once isbuy marks it bought, otherwise the grey or
			// dark variant is drawn; Score and the three prices follow.
			g.drawBitmap(Tools.getImage(GD.商店_界面), 0, 0, null);
			g.drawBitmap(isbuy[0] ? Tools.getImage(GD.商店_番茄)
					: Tools.getImage(GD.商店_番茄灰), Constant.buy_番茄_x,
					Constant.buy_番茄_y, null);
			g.drawBitmap(isbuy[1] ? Tools.getImage(GD.商店_西瓜)
					: Tools.getImage(GD.商店_西瓜黑), Constant.buy_西瓜_x,
					Constant.buy_西瓜_y, null);
			g.drawBitmap(isbuy[2] ? Tools.getImage(GD.商店_大蒜)
					: Tools.getImage(GD.商店_大蒜灰), Constant.buy_洋葱_x,
					Constant.buy_洋葱_y, null);
			for (int i = 0; i < drawList.length; i++) {
				DrawData dat = drawdata[drawList[i]];
				dat.draw(g);
			}
			drawNum(g, shopDigitImages, Score, Constant.buy_积分数字_x,
					Constant.buy_积分数字_y, 21);
			drawNumForCenter(g, shopDigitImages, buyscore[0], Constant.buy_番茄数字_x,
					Constant.buy_价格_y, Constant.buy_数字_width,
					Constant.buy_数字_height);
			drawNumForCenter(g, shopDigitImages, buyscore[1], Constant.buy_西瓜数字_x,
					Constant.buy_价格_y, Constant.buy_数字_width,
					Constant.buy_数字_height);
			drawNumForCenter(g, shopDigitImages, buyscore[2], Constant.buy_大蒜数字_x,
					Constant.buy_价格_y, Constant.buy_数字_width,
					Constant.buy_数字_height);
			break;
		default:
			break;

		}
	}

	public void drawWeapon(Vector<Weapon> vecW, Canvas g) {
		for (int i = 0; i < vecW.size(); i++) {
			vecW.get(i).draw(g);
		}
	}

	public void drawWolf(Vector<Wolf> vecF, Canvas g) {
		for (int i = 0; i < wolves.size(); i++) {
			vecF.get(i).draw(g);
		}

	}

	public void drawA(Vector<Achievement> vecA, Canvas g) {
		for (int i = 0; i < vecA.size(); i++) {
			vecA.get(i).draw(g);
		}
	}

	@Override
	public void logic(long elapsedTime) {
		// Long frames are split into recursive 50 ms steps before the remainder runs: 130 ms
		// becomes logic(50), logic(50), then 30 ms here.
		if (elapsedTime > 50) {
			while (elapsedTime > 50) {
				logic(50);
				elapsedTime -= 50;
			}
		}
		switch (state) {
		
		case ST_准备:
			kaishi.nextFrame(elapsedTime);
			if (kaishi.isActionFinish()) {
				state = ST_游戏中;
			}
			break;
		case ST_失败:
			break;
		case ST_暂停:
			break;
		case ST_游戏中:
			// Play time only accumulates in ST_游戏中, so pausing holds the spawn timer. Resetting to
			// 0 drops any overshoot, which a 50 ms step cap keeps under 50 ms.
			time += elapsedTime;
			if (time >= 5000) {
				wolves.add(new Wolf());
				time = 0;
			}
			// Hit detection runs after every object has moved this step, and removal runs after
			// hits, so isRemove and isLive already reflect this step's hits.
			tsc.logic(elapsedTime);
			xiaozhu_ban.logic(elapsedTime);
			logicW(weapons, elapsedTime);
			logicF(wolves, elapsedTime);
			logicA(acms, elapsedTime);
			knowHit(weapons, wolves);
			removeW(weapons);
			removeWolf(wolves);
			removeA(acms);
			break;
		}
	}

	@Override
	public void onTouchEvent(YKTouchEvent event) {
		// Input is ignored while the start animation plays.
		if(state == XZFYPlay.ST_准备)
			return;
		float x = event.x;
		// Drawing is translated down by centerOffsetY, so touches are shifted up by centerOffsetY to
		// match button positions.
		float y = event.y - centerOffsetY;
		switch (event.action) {
		case MotionEvent.ACTION_DOWN:// 按下
			// Marks every listed button under the finger; if none is hit while the launcher is
			// ready in play, charging starts.
			boolean flags = true;
			for (int i = 0; i < drawList.length; i++) {
				DrawData dat = drawdata[drawList[i]];
				dat.istouch = dat.isHit(x, y);
				if (dat.istouch) {
					pressedType = dat.type;
					flags = false;
				}
			}
			if (flags && tsc.state == Toushiche.ST_ready && state == ST_游戏中) {
				tsc.setPower(true);
			}
			break;

		case MotionEvent.ACTION_MOVE:// 移动
			// Only the pressed button keeps tracking the finger, so sliding off it clears istouch
			// and cancels that press on release.
			for (int i = 0; i < drawList.length; i++) {
				DrawData dat = drawdata[drawList[i]];
				if (pressedType == dat.type) {
					dat.istouch = dat.isHit(x, y);
				}
			}
			break;

		case MotionEvent.ACTION_UP:// 抬起
			// 购买面画面
			if (state == ST_购买) {
				if (x <= Tools.scaleSzieX(100) && y <= Tools.scaleSzieY(100)) {
					drawList = new int[] { 1, 2, 3, Tools.sound_open ? 4 : 5,
							Tools.music_open ? 6 : 7, 8 };
					state = ST_暂停;
				} else if (x >= Constant.buy_番茄_x
						&& x <= Constant.buy_番茄_x
								+ Tools.getImage(121).getWidth()
						&& y >= Constant.buy_番茄_y
						&& y <= Constant.buy_番茄_y
								+ Tools.getImage(121).getHeight() && !isbuy[0]
						&& Score >= buyscore[0]) {
					buy_state = 0;
					buyGame();

				} else if (x >= Constant.buy_西瓜_x
						&& x <= Constant.buy_西瓜_x
								+ Tools.getImage(123).getWidth()
						&& y >= Constant.buy_西瓜_y
						&& y <= Constant.buy_西瓜_y
								+ Tools.getImage(123).getHeight() && !isbuy[1]
						&& Score >= buyscore[1]) {
					buy_state = 1;
					buyGame();

				} else if (x >= Constant.buy_洋葱_x
						&& x <= Constant.buy_洋葱_x
								+ Tools.getImage(108).getWidth()
						&& y >= Constant.buy_洋葱_y
						&& y <= Constant.buy_洋葱_y
								+ Tools.getImage(108).getHeight() && !isbuy[2]
						&& Score >= buyscore[2]) {
					buy_state = 2;
					buyGame();

				}
			}
			// A button fires only if it was pressed on down and the finger is still on it at
			// release. Help opens its dialog directly, and istouch is cleared on every listed
			// button either way.
			boolean flag = true;
			for (int i = 0; i < drawList.length; i++) {
				DrawData dat = drawdata[drawList[i]];
				if (dat.istouch) {
					if (dat.isHit(x, y)) {
						Tools.sound_play(GD.按钮);
						if (dat.type == STYE_帮助) {
							helpGame();
						} else {
							handleStyle(dat.type);
							flag = false;
						}
					}
				}
				dat.istouch = false;
			}

			// When no button took the release, a ready launcher that has been charging switches to
			// attack.
			if (flag && tsc.state==Toushiche.ST_ready && tsc.isPower()) {
				tsc.setState(Toushiche.ST_attack);
			}
			pressedType = -1;
			break;
		}
	}

	@Override
	public void onKeyEvent(YKKeyEvent event) {
		// Back swaps pause and play, and leaves the shop for the pause menu; other states ignore
		// it.
		if (event.keyCode == KeyEvent.KEYCODE_BACK) {
			if (state == ST_暂停) {
				drawList = new int[] { 0, Tools.sound_open ? 4 : 5,
						Tools.music_open ? 6 : 7 };
				state = ST_游戏中;
			} else if (state == ST_游戏中||state == ST_购买) {
				drawList = new int[] { 1, 2, 3, Tools.sound_open ? 4 : 5,
						Tools.music_open ? 6 : 7, 8 };
				state = ST_暂停;
			}
		}

	}


	// 逻辑数字绘画方法
	public static void drawNumForCenter(Canvas g, int[] clip, int number,
			float x, float y, float width, float height) {
		// Counts the digits by raising tempBeiShu tenfold while the number still reaches the next
		// power: 20000 passes 1, 10, 100, 1000 and 10000, giving 5. number must be non-negative,
		// because each digit indexes clip.
		int tempWeiShu = 1;
		int tempNum = number;
		float tempW = width;
		float tempH = height;
		for (int tempBeiShu = 1; tempNum >= (tempBeiShu * 10); tempBeiShu *= 10, tempWeiShu++)
			;
		// Moves x right by half the total width, then draws from the units digit leftward, so the
		// number is centred on x; y is raised by half a digit height so it is centred vertically
		// too.
		x += (tempWeiShu * tempW / 2);
		y = y - tempH / 2;
		for (int j = 1; j < tempWeiShu + 1; j++) {
			int i = tempNum % 10;
			tempNum /= 10;
			x -= tempW;
			g.drawBitmap(Tools.getImage(clip[i]), x, y, null);
		}

	}

	public static void drawNum(Canvas g, int[] clip, int number, float x,
			float y, float width) {
		// Unlike drawNumForCenter, this scales width itself. Digit j (1 = units) goes at x +
		// (count - j) * width, so the leading digit sits at x: 345 puts 3 at x, 4 at x + w and 5
		// at x + 2w. A single digit is shifted right by half a width.
		int tempWeiShu = 1;
		int tempNum = number;
		int tempW = (int) Tools.scaleSzieX(width);
		for (int tempBeiShu = 1; tempNum >= (tempBeiShu * 10); tempBeiShu *= 10, tempWeiShu++)
			;
		for (int j = 1; j < tempWeiShu + 1; j++) {
			int i = tempNum % 10;
			tempNum /= 10;
			g.drawBitmap(Tools.getImage(clip[i]), (tempWeiShu == 1 ? tempW / 2
					: 0)
					+ (tempWeiShu * tempW + x - j * tempW), y, null);
		}
	}



	// 暂停
	@Override
	public void pause() {
		// Only interrupts active play; shop, pause and other states are left as they are.
		if (state == ST_游戏中) {
			drawList = new int[] { 1, 2, 3, Tools.sound_open ? 4 : 5,
					Tools.music_open ? 6 : 7, 8 };
			state = ST_暂停;
		}

	}

	public void logicW(Vector<Weapon> vecW, long elapsedTime) {
		for (int i = 0; i < vecW.size(); i++) {
			vecW.get(i).logic(elapsedTime);
		}
	}

	public void logicF(Vector<Wolf> vecF, long elapsedTime) {
		for (int i = 0; i < vecF.size(); i++) {
			vecF.get(i).logic(elapsedTime);
		}

	}

	public void logicA(Vector<Achievement> vecA, long elapsedTime) {
		if (!vecA.isEmpty()) {
			for (int i = 0; i < vecA.size(); i++) {
				vecA.get(i).logic(elapsedTime);
			}
		}
	}

	/**
	 * After a removal, i is decremented so the element that shifted into slot i is still checked.
	 */
	public void removeW(Vector<Weapon> vecW) {
		if (!vecW.isEmpty()) {
			for (int i = 0; i < vecW.size(); i++) {
				if (vecW.get(i).isRemove()) {
					vecW.remove(i);
					i--;
				}
			}
		}

	}
	
	/**
	 * Dead wolves count toward the wolf achievements, while living wolves at x <= 150 scaled units
	 * have reached the house and cost 10 life.
	 */
	public void removeWolf(Vector<Wolf> vecF) {
		for (int i = 0; i < vecF.size(); i++) {
			if (!vecF.get(i).isLive()) {
				vecF.remove(i);
				i--;
				//这里进行成就的判断
				if(XZFY_chengjiu.flag[N_狼 + 1]!=1)
				{
				if(acm[N_狼]>=99&&XZFY_chengjiu.flag[N_狼]!=1)
				{
					acms.add(new Achievement(N_狼));
					XZFY_chengjiu.flag[N_狼]=1;
				}
				if(acm[N_狼]>=999)
				{
					acms.add(new Achievement((byte)(N_狼+1)));
					XZFY_chengjiu.flag[N_狼+1]=1;
				}else{
					acm[N_狼]++;
				}
				}
			} else {
				if (vecF.get(i).xs <= Tools.scaleSzieX(150)) {// 狼到达指定位置
					vecF.remove(i);
					i--;
					life -= 10;
					if (life <= 0) {
						// Life at or below zero starts a billing request; success restores 100
						// life, and refusal goes to the failure screen through handleStyle.
						Game_XZFY.instan.doBilling("002", new PayHandler() {
							@Override
							public void handler(boolean hasSuccess, String cpParam) {
								if(hasSuccess)
								{
									life = 100;//还原生命
								}else{
									XZFYPlay.this.
									handleStyle(ST_失败);//拒绝支付，游戏结束
								}				
							}
						});
					
					}

				}
			}
		}

	}

	/**
	 * Same pruning pattern as removeW, keyed on Achievement.isLive.
	 */
	public void removeA(Vector<Achievement> vecA) {
		if (!vecA.isEmpty()) {
			for (int i = 0; i < vecA.size(); i++) {
				if (!vecA.get(i).isLive()) {
					vecA.remove(i);
					i--;
				}
			}
		}

	}

	// 攻击判定
	public void knowHit(Vector<Weapon> vecW, Vector<Wolf> vecF) {
		// Checks every weapon against every wolf. Flying weapons only affect wolves that are not
		// in ST_D or ST_T, and waiting kinds 2 and 4 act on wolves within 100 scaled units
		// horizontally.
		for (int i = 0; i < vecW.size(); i++) {
			// 武器，狼，判定
			for (int j = 0; j < vecF.size(); j++) {
				Weapon wt = vecW.get(i);
				Wolf ft = vecF.get(j);
				if (wt.state == Weapon.S_fly && ft.state != Wolf.ST_D && ft.state != Wolf.ST_T) {
					//狼没死
					switch (wt.kind) {
					case 0:// 青豆
						// Kind 0 hits within a radius of 50. The weapon dies, the wolf loses
						// attack points, and a kill adds 10 to 得分.
						if (hit(wt.getpoint(), ft.xs, ft.ys)) {
							wt.setState(Weapon.S_die);
							ft.life -= wt.attack;
							if (ft.life <= 0) {
								ft.setState(Wolf.ST_D);
								得分 += 10;
							}
						}
						break;
					case 1:// 生菜
						// A lettuce within radius 80 dies and deals area damage through shengcai
						// around its own point, not only to this wolf.
						if (hitShengcai(wt.getpoint(), ft.xs, ft.ys)) {
							wt.setState(Weapon.S_die);
						 shengcai(wt.getpoint(),wolves);
						}
						break;
					case 2:// 番茄
						// 禁足
						break;
					case 3:// 西瓜
						if (hit(wt.getpoint(), ft.xs, ft.ys)) {
							wt.setState(Weapon.S_die);
							ft.life -= wt.attack;
							if (ft.life <= 0) {
								ft.setState(Wolf.ST_D);
								得分 += 10;
							}else
							{
								// A wolf that survives a melon hit is set to ST_Y and counts
								// toward N_西瓜砸; after 49 counted hits the 50th unlocks it, and the
								// counter stops once flagged.
								ft.setState(Wolf.ST_Y);
								if(acm[N_西瓜砸]>=49&&XZFY_chengjiu.flag[N_西瓜砸]!=1)
								{
									acms.add(new Achievement(N_西瓜砸));
									XZFY_chengjiu.flag[N_西瓜砸]=1;
								}else{
									//注意已解锁的数量不進行累加
									if(XZFY_chengjiu.flag[N_西瓜砸]!=1)
									acm[N_西瓜砸]++;
								}
								
							}
						}

						break;
					case 4:// 洋葱
						break;
					}
				}else if(wt.state == Weapon.S_wait)
				{
					switch (wt.kind) {
					case 2:// 番茄
						// 禁足
						if (ft.xs <= wt.xs + Tools.scaleSzieX(100)
								&& ft.xs >= wt.xs - Tools.scaleSzieX(100)) {
							// A waiting tomato holds only walking (ST_L) wolves in ST_J.
							if(ft.state == Wolf.ST_L)
							ft.setState(Wolf.ST_J);
						}
						break;
					case 4:// 洋葱
						if (ft.xs <= wt.xs + Tools.scaleSzieX(100)
								&& ft.xs >= wt.xs - Tools.scaleSzieX(100)) {
							if(ft.state != Wolf.ST_Y&&ft.state != Wolf.ST_D&& ft.state != Wolf.ST_T){
								// A waiting onion turns nearby wolves to ST_T; the count and
								// unlock rule matches the melon one, with the 50th unlocking
								// N_洋葱赶.
								ft.setState(Wolf.ST_T);
								//赶一只狼
								if(acm[N_洋葱赶]>=49&&XZFY_chengjiu.flag[N_洋葱赶]!=1)
								{
									acms.add(new Achievement(N_洋葱赶));
									XZFY_chengjiu.flag[N_洋葱赶]=1;
								}else{
									//注意已解锁的数量不進行累加
									if(XZFY_chengjiu.flag[N_洋葱赶]!=1)
									acm[N_洋葱赶]++;
								}
							}
						}
						break;
					}
				}
			}

		}
		// Second pass: an ST_J wolf returns to ST_L once no waiting kind-2 weapon remains within
		// 100 units, so a hold lasts only while such a tomato is waiting nearby.
		for (int i = 0; i < vecF.size(); i++) {
			Wolf ft = vecF.get(i);
			boolean flag = true;
			if(ft.state == Wolf.ST_J)
			{
			for (int j = 0; j < vecW.size(); j++) {
				Weapon wp = vecW.get(j);
				if (wp.kind == 2 && wp.state == Weapon.S_wait) {
					if (ft.xs <= wp.xs + Tools.scaleSzieX(100)
							&& ft.xs >= wp.xs - Tools.scaleSzieX(100)) {
						flag = false;
					}
				}
			}
			if(flag)
			ft.setState(Wolf.ST_L);		
			}
		}
	}

	//生菜的范围攻击
	public void shengcai(Point p, Vector<Wolf> vecF)
	{
		// Splash ignores y and the weapon's attack: every wolf not in ST_D or ST_T within 160
		// scaled units horizontally loses a fixed 30 life, and each kill adds 10 to 得分.
		for (int i = 0; i < vecF.size(); i++) {
			if(vecF.get(i).state != Wolf.ST_D && vecF.get(i).state != Wolf.ST_T){
			if (vecF.get(i).xs <= p.x + Tools.scaleSzieX(160)
					&& vecF.get(i).xs >= p.x - Tools.scaleSzieX(160)) {
				vecF.get(i).life -= 30;
				if (vecF.get(i).life <= 0) {
					vecF.get(i).setState(Wolf.ST_D);
					得分 += 10;
				}
				
			}
			}
		}
		
	}
	
	
	
	// 判定击中
	public boolean hit(Point p, float xs, float ys) {
		// Compares squared distance with the squared radius, avoiding a square root; the radius
		// uses the X scale for both axes.
		return (p.x - xs) * (p.x - xs) + (p.y - ys) * (p.y - ys) <= Tools
				.scaleSzieX(50) * Tools.scaleSzieX(50);
	}

	// 判断击中生菜
	public boolean hitShengcai(Point p, float xs, float ys) {
		return (p.x - xs) * (p.x - xs) + (p.y - ys) * (p.y - ys) <= Tools
				.scaleSzieX(80) * Tools.scaleSzieX(80);
	}

	private void outGame() {
		// On confirm, data is saved with writeFileData before switching to the XZFY_caidan menu;
		// cancel just closes the dialog.
		getChangeSTListener().getHandler().post(new Runnable() {

			@Override
			public void run() {
				AlertDialog dialog = new AlertDialog.Builder(
						getChangeSTListener().getContext()).create();
				dialog.setTitle("返回主菜单");
				dialog.setButton("确认", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						Game_XZFY.instan.writeFileData();
						getChangeSTListener().change(
								XZFY_caidan.getInstance(getChangeSTListener()));
					}
				});
				dialog.setButton2("取消", (DialogInterface.OnClickListener) null);
				dialog.show();
			}
		});

	}

	private void buyGame() {
		// onTouchEvent checked ownership and price before calling this. On confirm, the price is
		// deducted from Score, the item is marked bought and the data is saved, with buy_state
		// read at click time.
		getChangeSTListener().getHandler().post(new Runnable() {
			@Override
			public void run() {
				AlertDialog dialog = new AlertDialog.Builder(
						getChangeSTListener().getContext()).create();
				dialog.setTitle(title[buy_state]);
				dialog.setButton("确认", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						Score -= buyscore[buy_state];
						isbuy[buy_state] = true;
						Game_XZFY.instan.writeFileData();
					}
				});
				dialog.setButton2("取消", (DialogInterface.OnClickListener) null);
				dialog.show();
			}
		});
	}

	private void helpGame() {
		// Shows the XZFY_caidan.help text with a single confirm button.
		getChangeSTListener().getHandler().post(new Runnable() {
			@Override
			public void run() {
				AlertDialog dialog = new AlertDialog.Builder(
						getChangeSTListener().getContext()).create();
				dialog.setTitle("帮助");
				dialog.setMessage(XZFY_caidan.help);
				dialog.setButton("确认", (DialogInterface.OnClickListener) null);
				dialog.show();
			}
		});
	}

}
