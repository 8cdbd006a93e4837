/*
 * Shows the shop as a horizontally scrolling grid of pack images, five columns by two rows, with
 * the player's score drawn as digit images. Each frame, draw rebuilds a DrawData for every pack
 * and stores it in dataList. When the finger lifts, onTouchEvent hit-tests those entries. Dragging
 * moves startX within fixed bounds. Tapping a pack starts billing through Game_XZFY with a code
 * taken from gold. On success, the callback adds points to XZFYPlay.Score and saves.
 */
package com.renralia.gameXZFY;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.renralia.gameConstant.Constant;
import com.kxyfyh.tool.ChangeSTListener;
import com.kxyfyh.tool.GameST;
import com.kxyfyh.tool.Tools;

import game.data.GD;

import hll.kxyfyh.tool.struct.DrawData;
import hll.kxyfyh.yk.YKKeyEvent;
import hll.kxyfyh.yk.YKTouchEvent;

public class GameShopList extends GameST {

	/**
	 * startX is kept between these bounds, so the grid scrolls at most 800 design units left of
	 * its resting position.
	 */
	private final float maxStartX = Tools.scaleSzieX(0);
	private final float minStartX = Tools.scaleSzieX(-800);

	private final float firstRowY = Tools.scaleSzieY(200);
	private final float secondRowOffsetY = Tools.scaleSzieY(120);
	private float startX, startY;

	/**
	 * Vertical margin that centres a 480-unit-high design area on the screen; draw translates by
	 * it, and touch y is shifted back by it.
	 */
	float centerOffsetY = (Tools.SCREEN_HEIGHT - Tools.scaleSzieY(480)) / 2;

	private DrawData[][] dataList;
	
	public static short[][]packImages;

	private float curx;
	private float pianyi;
	private static GameShopList gameShopList;

	/**
	 * Type index for each grid cell, indexed by column and then row; each value from 0 to 9 picks
	 * an entry of gold, so cell [2][1] has type 5 and bills "008".
	 */
	private int[][] indexType = { { 0, 1 }, { 2, 3 }, { 4, 5 }, { 6, 7 },
			{ 8, 9 } };
	private String[] gold = { "003", "004", "005", "006", "007", "008", "009",
			"010", "011", "012" };

	/**
	 * Builds a fresh screen on every call instead of reusing the stored one, so the scroll
	 * position starts over each time the shop is opened.
	 */
	public synchronized static GameShopList getInstance(
			ChangeSTListener changeSTListener) {
		gameShopList = new GameShopList(changeSTListener);
		gameShopList.creat();
		return gameShopList;
	}

	protected GameShopList(ChangeSTListener changeSTListener) {
		super(changeSTListener);
	}

	@Override
	protected void creat() {
		super.creat();

		startX = maxStartX;
		startY = firstRowY;

		curx = 0;
		pianyi = 0;
		packImages = new short[][] { { GD.shop1, GD.shop2 }, { GD.shop3, GD.shop4 }, { GD.shop5, GD.shop6 },
				{ GD.shop7, GD.shop8 }, { GD.shop9, GD.shop10 } };
		dataList = new DrawData[5][2];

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
	}

	@Override
	public void draw(Canvas g) {
		super.draw(g);
		g.translate(0, centerOffsetY);
		g.drawBitmap(Tools.getImage(GD.shopBack), 0, 0, null);
		for (int i = 0; i < packImages.length; i++) {
			for (int j = 0; j < packImages[i].length; j++) {
				DrawData data = new DrawData(indexType[i][j], packImages[i][j],
						packImages[i][j], i < 5 ? Tools.scaleSzieX(i * 400) + startX
								: Tools.scaleSzieX((i - 5) * 400) + startX, j < 1 ? startY
								: startY + secondRowOffsetY, false);
				data.draw(g);
				dataList[i][j] = data;
			}
		}
		drawNum(g, digitImages, XZFYPlay.Score, Constant.buy_积分数字_x, Constant.buy_积分数字_y,21);
	}

	/**
	 * Counts digits by growing tempBeiShu by powers of ten, then draws from the lowest digit
	 * leftward. For num 305 there are three digits: 5 at x+2w, 0 at x+w and 3 at x, where w is the
	 * scaled width. A single digit, including 0, is shifted right by half a width.
	 */
	public static void drawNum(Canvas canvas, int clip[], int num, float x,
			float y, float width) {
		int tempNum = num, tempWeiShu = 1, tempW = (int) Tools.scaleSzieX(width), tempBeiShu = 1, i;
		while (tempNum >= tempBeiShu * 10) {
			tempWeiShu += 1;
			tempBeiShu *= 10;
		}
		// digits are drawn from the lowest one, right to left
		for (int j = 1; j < tempWeiShu + 1; j++) {
			i = tempNum % 10;
			tempNum /= 10;
			canvas.drawBitmap(Tools.getImage(clip[i]), (tempWeiShu == 1 ? tempW / 2 : 0)
					+ (tempWeiShu * tempW + x - j * tempW),
					y, null);
		}
	}

	@Override
	public void onTouchEvent(YKTouchEvent event) {
		float x = event.x;
		// Undoes the draw translation so that y is in the same space as the DrawData hit areas.
		float y = event.y - centerOffsetY;

		switch (event.action) {
		case MotionEvent.ACTION_DOWN:
			curx = event.x;
			break;
		case MotionEvent.ACTION_MOVE:
			// Moves under 5 scaled pixels are ignored and curx is left in place, so slow drags add
			// up until they cross the threshold.
			pianyi = x - curx;

			if ((pianyi < -5 * Tools.scalex) || (pianyi >= 5 * Tools.scalex)) {
				startX += pianyi;
				if (startX >= maxStartX) {
					startX = maxStartX;
				}
				if (startX <= minStartX) {
					startX = minStartX;
				}
				curx = x;
			}
			break;
		case MotionEvent.ACTION_UP:
			// Releasing inside the top-left 100 by 100 design area returns to the XZFYPlay screen.
			if (x <= Tools.scaleSzieX(100) && y <= Tools.scaleSzieY(100)) {
				Tools.sound_play(GD.按钮);
				this.getChangeSTListener().change(
						XZFYPlay.getInstance(getChangeSTListener()));
			}
			// dataList is filled only by draw, so this loop needs at least one frame drawn since
			// creat. Every pack hit here starts its own billing request.
			for (int i = 0; i < dataList.length; i++) {
				for (int j = 0; j < dataList[i].length; j++) {
					dataList[i][j].istouch = dataList[i][j].isHit(x, y);
					if (dataList[i][j].istouch == true) {
						Tools.sound_play(GD.按钮);
						// On success, the callback adds the fixed points matching the returned
						// code and writes the save file; a failure changes nothing.
						Game_XZFY.instan.doBilling(gold[dataList[i][j].type],
								new PayHandler() {
									@Override
									public void handler(boolean hasSuccess,
											String numberID) {
										if (hasSuccess) {
											if (numberID.equals("003")) {
												XZFYPlay.Score += 100;
												Game_XZFY.instan
														.writeFileData();
											} else if (numberID.equals("004")) {
												XZFYPlay.Score += 500;
												Game_XZFY.instan
														.writeFileData();
											} else if (numberID.equals("005")) {
												XZFYPlay.Score += 1000;
												Game_XZFY.instan
														.writeFileData();
											} else if (numberID.equals("006")) {
												XZFYPlay.Score += 2000;
												Game_XZFY.instan
														.writeFileData();
											} else if (numberID.equals("007")) {
												XZFYPlay.Score += 3000;
												Game_XZFY.instan
														.writeFileData();
											} else if (numberID.equals("008")) {
												XZFYPlay.Score += 4800;
												Game_XZFY.instan
														.writeFileData();
											} else if (numberID.equals("009")) {
												XZFYPlay.Score += 7500;
												Game_XZFY.instan
														.writeFileData();
											} else if (numberID.equals("010")) {
												XZFYPlay.Score += 10000;
												Game_XZFY.instan
														.writeFileData();
											} else if (numberID.equals("011")) {
												XZFYPlay.Score += 13000;
												Game_XZFY.instan
														.writeFileData();
											} else if (numberID.equals("012")) {
												XZFYPlay.Score += 18750;
												Game_XZFY.instan
														.writeFileData();
											}
										}
									}
								});
					}
				}
			}
			break;
		}
	}

	@Override
	public void onKeyEvent(YKKeyEvent event) {

	}

	private int[] digitImages = new int[10];

}
