/*
 * Drives one wolf enemy. It spawns beyond the right screen edge with a random kind, which sets its
 * look and life, and walks left. It can be stunned, slowed, sent fleeing right, or killed. Logic
 * advances its animations on fixed timers. live turns false once the death animation finishes or a
 * fleeing wolf passes the right edge, so the owner can drop it.
 */
package com.renralia.leePlayer;

import android.graphics.Canvas;

import com.kxyfyh.tool.Animation;
import com.kxyfyh.tool.Tools;

import game.data.GD;

public class Wolf
{
	/** 动画资源 */
	public static final byte[] ani	= new byte[]
			{ GD.ANI_狼走路, GD.ANI_狼走路墨镜, GD.ANI_狼走路穿衣服, GD.ANI_狼走路戴帽子 };
	/**
	 * Frame type of the death animation for each kind, indexed like ani and shengming.
	 */
	public static final byte[] death = new byte[]
			{1,1,3,2};

	/** 出现概率数组 */
	public static final float[] rn = new float[]
			{ 1, 1, 1, 1 };
	/**
	 * Starting life per kind; kind 1 is the hardiest at 80.
	 */
	private static final short[] shengming = new short[]
		{ 40,80,40,60};
	/** 五种状态 */
	public static final byte	ST_L	= 0;	// 来了
	public static final byte	ST_Y	= 1;	// 晕了
	public static final byte	ST_D	= 2;	// 死了
	public static final byte	ST_J	= 3;	// 紧张了
	public static final byte	ST_T	= 4;	// 逃跑
	/** 攻击力 */
	public  static  final short attack=10;
	/** 种类 */
	public byte kind;
	/** 当前动画 */
	public Animation am;
	public Animation yun;

	/** 当前状态 */
	public byte state;
	public float xs;
	public float ys;
	private long time;
	private long deathTime;
	private long yunTime;
	private boolean live;
	private final float speed=3*Tools.scalex;

	public short life;
	public boolean isLive()
	{
		return live;
	}
	public void setLive(boolean live)
	{
		this.live = live;
	}
	public Wolf()
	{
		// creat must run first because the animation and life lookups below use kind.
		creat();
		am = new Animation(ani[kind]);
		am.initBuffImage();
		am.setLoop(100);
		xs=Tools.SCREEN_WIDTH+Tools.scaleSzieX(Tools.nextInt(90));
		ys=Tools.scaleSzieY(382);
		life=shengming[kind];
		setLive(true);
	}
	public  void creat()
	{ 
		setState(ST_L);
		setKind((byte) Tools.nn(rn));
	}
	public void setState(byte state)
	{
		this.state=state;
		switch(state)
		{
		case ST_Y:
			yun=new Animation(GD.ANI_狼);
			yun.initBuffImage();
			yun.setFrameType(0);
			yun.setLoop(16);
			// Holds the walk animation on its current frame while the stun animation plays.
			am.setFrameIndex(am.getFrameIndex());
			am.setActionFinish(true);
			break;
		case ST_D:
			Tools.sound_play(GD.狼死亡);
			am = new Animation(GD.ANI_狼);
			am.initBuffImage();
			am.setFrameType(death[kind]);
			am.setLoop(1);
			break;
		}
	}
	public void setKind(byte kind)
	{
		this.kind=kind;
	}
	public void logic(long millis)
	{
		switch(state)
		{
		case ST_L:
			time+= millis;
			if(time>100)
			{
				xs-=speed;
				am.nextFrame();
				time=0;
			}
			break;
		case ST_Y:	
			yunTime+=millis;
			// Stun frames advance every 166 ms; once they finish, the walk animation resumes.
			if(yunTime>166)
			{
				if(yun.isActionFinish())
				{
					am.setActionFinish(false);
					setState(ST_L);
				}
				else
					yun.nextFrame();
				yunTime=0;
			}
			break;
		case ST_T:
			time+= millis;
			if(time>100)
			{
				if(xs>Tools.SCREEN_WIDTH)
				{
					setLive(false);
				}
				else
				{
				// Fleeing moves right at twice the walk speed; the nervous state below moves left
				// at half speed.
				xs+=speed*2;
				am.nextFrame();
				}
				time=0;
			}
			break;
		case ST_J:
			time+= millis;
			if(time>100)
			{
				xs-=speed/2;
				am.nextFrame();
				time=0;
			}
			break;
		case ST_D:
			deathTime+=millis;
			// live clears one tick after the death animation finishes, so its last frame is shown.
			if(deathTime>=100)
			{
				if(am.isActionFinish())
				{
					setLive(false);
				}
				else
					am.nextFrame();
				deathTime=0;
			}
			break;
		}
	}
	public void draw(Canvas canvas)
	{
		if(state==ST_Y)
		{
		// The stun animation is drawn a scaled 50 units above the wolf, with the hit image just
		// above its base.
		yun.paintFrams(canvas, xs, ys-Tools.scaleSzieY(50));
		Tools.drawImage(Tools.getImage(GD.动画_被击中_1), xs, ys-Tools.scaleSzieY(6), 3, 0);
		}	
		else if(state==ST_T)
		{
			am.paintFrams(canvas, xs, ys,2);
		}else{
		am.paintFrams(canvas, xs, ys);
		}
	}
}
