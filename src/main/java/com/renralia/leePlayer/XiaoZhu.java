/*
 * Wraps the pig animation at a fixed position and advances one frame every 350 ms of accumulated
 * time; Toushiche restarts it through the package-visible xiaozhu field after each shot.
 */
package com.renralia.leePlayer;

import android.graphics.Canvas;

import com.kxyfyh.tool.Animation;

import game.data.GD;

public class XiaoZhu {
	public float x,y;
	private long time;
	Animation xiaozhu = new Animation(GD.ANI_猪);
	public XiaoZhu(float x,float y){
		xiaozhu.initBuffImage();
		xiaozhu.setFrameType(0);
		xiaozhu.setLoop(0);
		this.x=x;
		this.y=y;
	}
	public void draw(Canvas canvas){
		xiaozhu.paintFrams(canvas, x, y);
	}
	public void logic(long millis){
		time+=millis;
		if(time>=350){
			xiaozhu.nextFrame();
			time=0;
		}
	}

}
