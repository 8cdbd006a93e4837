/*
 * Shows an achievement badge that starts at screen centre, moves up by a scaled 10 units for every
 * 100 ms of accumulated time, and clears its live flag once it reaches a scaled -78, so its owner
 * can drop it.
 */
package com.renralia.leePlayer;

import android.graphics.Canvas;

import com.kxyfyh.tool.Tools;

import game.data.GD;

public class Achievement {
	/**
	 * Indexed by the byte passed to the constructor, so that byte must be below 10.
	 */
	public static short acm_num[] = new short[]{
			GD.成就_撒豆成兵, GD.成就_精挑细选, GD.成就_滑你一跤, GD.成就_晕了吧, GD.成就_洋葱的正确用法,
			GD.成就_请你吃色拉, GD.成就_守株待兔, GD.成就_重炮手, GD.成就_聪明的小猪, GD.成就_灰狼猎手 };
	private  boolean live;
	private float x,y;
	private byte state;
	private long time;
	/**
	 * @return the live
	 */
	public boolean isLive() {
		return live;
	}

	/**
	 * @param live the live to set
	 */
	public void setLive(boolean live) {
		this.live = live;
	}
	
	public Achievement(byte st)
	{
		state=st;
		x=Tools.SCREEN_WIDTH_H;
		y=Tools.SCREEN_HEIGHT_H;
		setLive(true);
	}
	
	public void logic(long millis)
	{
		this.time+=millis; 
		if(time>=100)
		{
			y-=Tools.scaleSzieY(10);
			time=0;
			if(y<=Tools.scaleSzieY(-78))
			{
				setLive(false);
			}
		}
	}
	
	public void draw(Canvas c)
	{
		Tools.drawImage(Tools.getImage(acm_num[state]), x, y, 3, 0);
	}
}
