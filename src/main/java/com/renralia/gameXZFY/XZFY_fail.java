/*
 * Shows the game-over screen: the scene background, a scoreboard with XZFYPlay.得分 drawn in the 计分
 * digit images, and continue and exit buttons. Touch follows the press, move and release pattern
 * over drawList and passes the released button's type to ST. Continue saves with writeFileData and
 * switches to a new XZFYPlay; exit and the back key post a confirmation dialog.
 */
package com.renralia.gameXZFY;

import android.app.AlertDialog;
import android.content.DialogInterface;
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

public class XZFY_fail extends GameST {

	// 菜单元素
	private static final byte SYTP_继续 = 0;
	private static final byte SYTP_退出 = 1;

	private static XZFY_fail me;

	/**
	 * Indices into menuthings, set only in creat, so both buttons are always shown.
	 */
	private static int[] drawList;

	private byte state;
	/**
	 * Type of the button pressed on ACTION_DOWN, or -1 between touches.
	 */
	private int pressedType;
	/**
	 * num[d] holds the image id for digit d and is passed to XZFYPlay.drawNumForCenter.
	 */
	private int[] num = new int[10];
	float centerOffsetY = (Tools.SCREEN_HEIGHT - Tools.scaleSzieY(480)) / 2;

	protected XZFY_fail(ChangeSTListener monitor) {
		super(monitor);
	}

	public static synchronized XZFY_fail getInstance(ChangeSTListener monitor) {
		me = new XZFY_fail(monitor);
		me.creat();
		return me;
	}

	private DrawData[] menuthings;

	@Override
	protected void creat() {
		menuthings = new DrawData[2];
		menuthings[0] = new DrawData(SYTP_继续, GD.UI_继续游戏, GD.UI_继续游戏按下, Tools.scaleSzieX(10), Tools.scaleSzieY(360), false);
		menuthings[1] = new DrawData(SYTP_退出, GD.UI_退出游戏, GD.UI_退出游戏按下, Tools.scaleSzieX(580), Tools.scaleSzieY(360), false);

		drawList = new int[] { SYTP_继续, SYTP_退出 };// 这个是显示的

		num[0] = GD.UI_计分_0;
		num[1] = GD.UI_计分_1;
		num[2] = GD.UI_计分_2;
		num[3] = GD.UI_计分_3;
		num[4] = GD.UI_计分_4;
		num[5] = GD.UI_计分_5;
		num[6] = GD.UI_计分_6;
		num[7] = GD.UI_计分_7;
		num[8] = GD.UI_计分_8;
		num[9] = GD.UI_计分_9;
		pressedType = -1;
	}

	@Override
	public void draw(Canvas g) {
		g.translate(0, centerOffsetY);
		g.drawBitmap(Tools.getImage(GD.场景), 0, 0, null);
		Tools.drawImage(Tools.getImage(GD.UI_计分_记分牌), Tools.SCREEN_WIDTH_H, Tools.scaleSzieY(200), 3, 0);
		// Score is drawn around the same point as the scoreboard, half the screen width across and
		// scaled 200 down.
		XZFYPlay.drawNumForCenter(g, num, XZFYPlay.得分, Tools.SCREEN_WIDTH_H, Tools.scaleSzieY(200), Tools.scaleSzieX(28), Tools.scaleSzieY(40));
		for (int i = 0; i < drawList.length; i++) {
			DrawData d = menuthings[drawList[i]];
			d.draw(g);
		}

	}

	@Override
	public void logic(long timeMillis) {
	}

	private void ST(byte m) {
		state = m;
		switch (state) {
		case SYTP_继续:
			// Saves first, then switches to a freshly created play screen.
			Game_XZFY.instan.writeFileData();
			getChangeSTListener().change(XZFYPlay.getInstance(getChangeSTListener()));
			break;
		case SYTP_退出:
			outGame();
			break;
		}
	}

	@Override
	public void onTouchEvent(YKTouchEvent event) {
		final float x = event.x;
		final float y = event.y-centerOffsetY;

		switch (event.action) {
		case MotionEvent.ACTION_DOWN:
			// Press remembers the button in pressedType and move tracks only that button. Release fires
			// it only if the finger is still inside, then clears all highlights.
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
			for (int i = 0; i < drawList.length; i++) {
				DrawData d = menuthings[drawList[i]];
				if (d.istouch)
					if (d.isHit(x, y)) {
						Tools.sound_play(GD.按钮);
						// Button types here are 0 and 1, so the byte cast keeps them unchanged.
						ST((byte) d.type);
					}
				d.istouch = false;
			}
			pressedType = -1;
			break;
		}

	}

	@Override
	public void onKeyEvent(YKKeyEvent event) {
		// Back asks for confirmation through the same dialog as the exit button.
		if (event.keyCode == KeyEvent.KEYCODE_BACK) {
			outGame();
		}
	}

	/**
	 * 返回主菜单
	 * */
	private void outGame() {
		// Builds the dialog on the listener's handler thread. Confirm saves and switches to a new
		// main menu; cancel has a null listener, so it only closes the dialog and this screen
		// stays.
		getChangeSTListener().getHandler().post(new Runnable() {
			public void run() {
				AlertDialog quitdialog = new AlertDialog.Builder(getChangeSTListener().getContext()).create();
				quitdialog.setTitle("返回主菜单");
				quitdialog.setButton("确认", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						Game_XZFY.instan.writeFileData();
						getChangeSTListener().change(XZFY_caidan.getInstance(getChangeSTListener()));						
					}
				});
				quitdialog.setButton2("取消", (android.content.DialogInterface.OnClickListener) null);

				quitdialog.show();
			}
		});
	}
}
