/*
 * Shows the achievements screen: ten achievement slots in two rows of five that the player drags
 * sideways, plus the high score. creat fills acm and the digit table, reads save1.txt and saves a
 * new high score when the last game's score beats MaxScore. draw picks each slot's image from
 * flag, and onTouchEvent moves startX within fixed limits; a release in the top-right corner or
 * the back key switches to a new main menu.
 */
package com.renralia.gameXZFY;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.renralia.gameConstant.Constant;
import com.kxyfyh.tool.ChangeSTListener;
import com.kxyfyh.tool.GameST;
import com.kxyfyh.tool.Tools;

import game.data.GD;

import hll.kxyfyh.yk.YKKeyEvent;
import hll.kxyfyh.yk.YKTouchEvent;

public class XZFY_chengjiu extends GameST {

	private static XZFY_chengjiu me;
	
	/**
	 * Image ids of the achievements, index-matched with flag.
	 */
	public static short[] acm;
	/**
	 * One byte per achievement; draw treats only 1 as unlocked and anything else as locked.
	 */
	public static byte[] flag = new byte[10];
	public static int MaxScore;//最高得分
	
	/**
	 * x of the last accepted drag point; updated only when a move passes the threshold, so small
	 * moves add up until they do.
	 */
	private float curx;
	
	private float pianyi;
	private float startX;
	private float startY;
	//----------滑动坐标自定义--------------
	private final float maxStartX = Tools.scaleSzieX(127);
	private final float minStartX = Tools.scaleSzieX(-285);//-285
	//----------刷子坐标自定义-------------
	private final float firstRowY = Tools.scaleSzieY(200);
	private final float secondRowOffsetY = Tools.scaleSzieY(170);
	
	private int[]num = new int[10];
	float centerOffsetY= (Tools.SCREEN_HEIGHT-Tools.scaleSzieY(480))/2;
	protected XZFY_chengjiu(ChangeSTListener monitor) {
		super(monitor);
	}
	/**
	 * 对外提供方法
	 * @param monitor
	 * @return XZFY_chengjiu 对象
	 */	
	public static synchronized XZFY_chengjiu getInstance(ChangeSTListener monitor){
		me=new XZFY_chengjiu(monitor);
		me.creat();
		return me;
	}

	@Override
	protected void creat() {
		//----------全部成就数组--------------
		acm = new short[]{GD.成就_撒豆成兵, GD.成就_精挑细选, GD.成就_滑你一跤, GD.成就_晕了吧, GD.成就_洋葱的正确用法,
				GD.成就_请你吃色拉, GD.成就_守株待兔, GD.成就_重炮手, GD.成就_聪明的小猪, GD.成就_灰狼猎手};
		
		startX = maxStartX;
		startY = firstRowY;
		curx = 0;
		pianyi = 0;
		
		num[0] = GD.UI_0;
		num[1] = GD.UI_1;
		num[2] = GD.UI_2;
		num[3] = GD.UI_3;
		num[4] = GD.UI_4;
		num[5] = GD.UI_5;
		num[6] = GD.UI_6;
		num[7] = GD.UI_7;
		num[8] = GD.UI_8;
		num[9] = GD.UI_9;
		
		Game_XZFY.instan.readFileData("save1.txt");
		if(XZFYPlay.得分 > MaxScore){
			MaxScore = XZFYPlay.得分;
			Game_XZFY.instan.writeFileData();
		}
			
	}

	@Override
	public void draw(Canvas g) {
		g.translate(0, centerOffsetY);
		g.drawBitmap(Tools.getImage(GD.成就_背景), 0, 0, null);
		
		for(int i=0; i<acm.length; i++){
			if(1 == flag[i]){
				// Column is i mod 5 and row is i / 5. For i = 7, x is scaleSzieX(253)*2 + startX
				// and y is startY + secondRowOffsetY.
				Tools.drawImage(Tools.getImage(acm[i]), i<5?(Tools.scaleSzieX(253)*i+startX):(Tools.scaleSzieX(253)*(i-5)+startX),
						i<5?startY:(startY+secondRowOffsetY),3, 0);
				Tools.drawImage(Tools.getImage(GD.成就_成就完成), (i<5?(Tools.scaleSzieX(253)*i+startX):(Tools.scaleSzieX(253)*(i-5)+startX))+Tools.scaleSzieX(122), 
						(i<5?startY:(startY+secondRowOffsetY))+Tools.scaleSzieY(77), 40, 0);
			}else{
				Tools.drawImage(Tools.getImage(GD.成就_底纹), i<5?(Tools.scaleSzieX(253)*i+startX):(Tools.scaleSzieX(253)*(i-5)+startX),
						i<5?startY:(startY+secondRowOffsetY),3, 0);
				Tools.drawImage(Tools.getImage(GD.成就_锁), (i<5?(Tools.scaleSzieX(253)*i+startX):(Tools.scaleSzieX(253)*(i-5)+startX))+Tools.scaleSzieX(122),
						(i<5?startY:(startY+secondRowOffsetY))+Tools.scaleSzieY(77), 40, 0);
			}		
		}
		
		g.drawBitmap(Tools.getImage(GD.UI_最高得分), Constant.成就_Max_x, Constant.成就_Max_y, null);	//最高得分
		XZFYPlay.drawNum(g, num, MaxScore, Constant.成就_数字_x , Constant.成就_数字_y, 17);
		
		

	}

	@Override
	public void logic(long timeMillis) {
		
	}

	@Override
	public void onTouchEvent(YKTouchEvent event) {
		final float x = event.x;
		final float y = event.y-centerOffsetY;

		switch (event.action) {
		case MotionEvent.ACTION_DOWN:
			curx = event.x;
			break;
		case MotionEvent.ACTION_MOVE:
			pianyi = x - curx;
			// Moves under 5 scaled units are ignored: with scalex 1 and curx 100, x = 103 changes
			// nothing, while x = 106 adds 6 to startX and sets curx to 106.
			if(pianyi<-5*Tools.scalex || pianyi>=5*Tools.scalex){			
				startX += pianyi;
			
				//--------让startX的值限制死--------
				if(startX >= maxStartX){
					startX = maxStartX;
				}
				if(startX <= minStartX){
					startX = minStartX;
				}
				curx = x;
			}			
			break;
		case MotionEvent.ACTION_UP:
			// Checks only the release point, in layout coordinates: x at least scaled 750 and y at
			// most scaled 100.
			if(x>=Tools.scaleSzieX(750) && y<=Tools.scaleSzieY(100)){
				Tools.sound_play(GD.按钮);
				getChangeSTListener().change(XZFY_caidan.getInstance(getChangeSTListener()));
			}
			break;
		}
		
	}

	@Override
	public void onKeyEvent(YKKeyEvent event) {
		if (event.keyCode == KeyEvent.KEYCODE_BACK) {
			getChangeSTListener().change(XZFY_caidan.getInstance(getChangeSTListener()));
		}
		
	}

}
