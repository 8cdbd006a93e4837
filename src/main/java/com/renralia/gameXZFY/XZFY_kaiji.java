/*
 * Plays the opening animation: the title image falls from above the screen, then the head image
 * bobs and a start prompt appears. logic moves from ST_fly to ST_begin once titleY passes half the
 * screen height. A touch release in either state calls ST(ST_over), which plays the button sound
 * and switches to a new main menu; the back key exits the game.
 */
package com.renralia.gameXZFY;

import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.kxyfyh.tool.ChangeSTListener;
import com.kxyfyh.tool.GameST;
import com.kxyfyh.tool.Tools;

import game.data.GD;

import hll.kxyfyh.yk.YKKeyEvent;
import hll.kxyfyh.yk.YKTouchEvent;

public class XZFY_kaiji extends GameST {//开机动画界面

	private static XZFY_kaiji me;

	private static final byte ST_fly = 0;// 标题下落
	private static final byte ST_begin = 1;// 等待点击
	private static final byte ST_over = 2;// 进入主菜单

	private float headX, headY, titleX, titleY;
	private float startX, startY;

	private boolean yao;
	/**
	 * Units per second, scaled once when the class loads.
	 */
	private static float fallSpeed = Tools.scaleSzieY(314);
	/**
	 * Milliseconds since the last head flip; begins at 0 in each new instance.
	 */
	private long time;

	private byte state;

	float centerOffsetY= (Tools.SCREEN_HEIGHT-Tools.scaleSzieY(480))/2;

	protected XZFY_kaiji(ChangeSTListener monitor) {
		super(monitor);
	}

	/**
	 * 对外提供方法
	 * @param monitor
	 * @return XZFY_kaiji 对象
	 */
	public static synchronized XZFY_kaiji getInstance(ChangeSTListener monitor) {
		me = new XZFY_kaiji(monitor);
		me.creat();
		return me;
	}

	@Override
	protected void creat() {
		startX = titleX = headX = Tools.SCREEN_WIDTH_H;
		headY = Tools.scaleSzieY(173);
		titleY = Tools.scaleSzieY(-74);
		startY = Tools.scaleSzieY(397);
		yao = false;
		ST(ST_fly);
	}

	/**
	 * 状态转换
	 * */
	public void ST(byte s) {
		state = s;
		if (state == ST_over) {//进入主菜单
			Tools.sound_play(GD.按钮);
			getChangeSTListener().change(XZFY_caidan.getInstance(getChangeSTListener()));
		}
	}

	@Override
	public void draw(Canvas g) {
		g.translate(0, centerOffsetY);
		g.drawBitmap(Tools.getImage(GD.UI_开机), 0, 0, null);
		Tools.drawImage(Tools.getImage(GD.UI_头), headX, headY, 3, 0);
		Tools.drawImage(Tools.getImage(GD.爱星接力), titleX, titleY, 3, 0);
		if (state == ST_begin) {
			Tools.drawImage(Tools.getImage(GD.UI_开始), startX, startY, 3, 0);
		}
	}

	@Override
	public void logic(long timeMillis) {
		switch (state) {
		case ST_fly:
			// Moves fallSpeed units per second scaled by frame time. With fallSpeed at 314 and a 16 ms
			// frame, titleY grows by about 5.
			titleY += fallSpeed * timeMillis / 1000;
			if (titleY > Tools.SCREEN_HEIGHT_H) {
				ST(ST_begin);
			}
			break;
		case ST_begin:
			time += timeMillis;
			// Flips headY between scaled 163 and 173 every 200 ms, so one full bob takes 400 ms;
			// resetting time to 0 drops any overshoot past 200.
			if (time >= 200) {
				if (!yao) {
					headY = Tools.scaleSzieY(163);
					yao = true;
				} else {
					headY = Tools.scaleSzieY(173);
					yao = false;
				}
				time = 0;
			}
			break;
		}
	}

	@Override
	public void onTouchEvent(YKTouchEvent event) {
		switch (event.action) {
		case MotionEvent.ACTION_UP:
			// Any release counts, so a tap during the fall skips straight to the menu.
			ST(ST_over);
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

}
