/*
 * Runs the catapult cycle for the weapon on top of XZFYPlay's weapon list. In ready it charges the
 * shared XZFYPlay.power while powered. In attack it swings the arm over 300 ms, carries the last
 * weapon along the arm's tip, then launches it and updates achievement counters. After another 300
 * ms in over, it adds a new Weapon and restarts the pig animation. Changes of state go through
 * setState, which plays sounds and resets fields.
 */
package com.renralia.leePlayer;

import com.renralia.gameXZFY.XZFYPlay;
import com.renralia.gameXZFY.XZFY_chengjiu;
import com.kxyfyh.tool.Tools;

import game.data.GD;

public class Toushiche
{
	public static final byte ST_ready	= 0;
	public static final byte ST_attack	= 1;
	public static final byte ST_over	= 2;
	private static int time = 300;
	private static double degree = 105;
	/**
	 * Distance between the scaled points (196,208) and (310,185), used as the arm radius that
	 * places the shot.
	 */
	public static final  double length = Math.sqrt((Tools.scaleSzieX(310)-Tools.scaleSzieX(196))*(Tools.scaleSzieX(310)-Tools.scaleSzieX(196))+(Tools.scaleSzieY(185)-Tools.scaleSzieY(208))*(Tools.scaleSzieY(185)-Tools.scaleSzieY(208)));
	/**
	 * @return the power
	 */
	public boolean isPower()
	{
		return power;
	}

	/**
	 * @param power the power to set
	 */
	public void setPower(boolean power)
	{
		this.power = power;

	}

	public byte state;
	private boolean power;
	public double curD;
	private int curT;
	public Toushiche()
	{ 
		setState(ST_ready);
		init();
	}
	public void init()  
	{
		curT=0;
		curD=0;  
		setPower(false);
	}
	public void setState(byte st)
	{
		state=st;
		switch(state)
		{
		case ST_ready:
			Tools.sound_play(GD.投石车上弦);
			init();
			break;
		case ST_attack:	 
			setPower(false);
			break;
		case ST_over:
			Tools.sound_play(GD.投掷);
			break;
		}
	}
	public void logic(long millis)
	{
		switch(state)
		{
		case ST_ready:
			// Power grows by one per second of powered time and is capped at 1; e.g. 250 ms adds
			// 0.25.
			if(isPower())
				XZFYPlay.power+=(millis/1000f);
			if(XZFYPlay.power>=1)
				XZFYPlay.power=1;
			break;
		case ST_attack:
			curT+=millis;
			if(curT>=time)
				curT=time;
			// The angle rises linearly from 0 to 105 degrees; e.g. curT 150 gives 52.5. Clamping
			// curT makes the last value exactly 105, which the equality test below relies on.
			curD=(curT*degree)/ time;
			// The -15 offset makes the shot sweep from -15 to 90 degrees around the pivot at
			// scaled (210,185).
			XZFYPlay.getInstance().weapons.lastElement().xs=Tools.scaleSzieX(210)-(float)(length*Math.cos((curD-15)*Math.PI/180));
			XZFYPlay.getInstance().weapons.lastElement().ys=Tools.scaleSzieY(185)-(float)(length*Math.sin((curD-15)*Math.PI/180));
			XZFYPlay.getInstance().weapons.lastElement().degree=curD-15;
			if(curD==degree)
			{
				curT=0;
				// Launch force follows the charge, so full power gives 15 and power 0.4 gives 6.
				XZFYPlay.getInstance().weapons.lastElement().a=15f*XZFYPlay.power;
				XZFYPlay.getInstance().weapons.lastElement().setState(Weapon.S_fly);	
				// A kind's counter stops once its flag is 1; counter N_蔬菜 counts every launch.
				if(XZFYPlay.acm[XZFYPlay.getInstance().weapons.lastElement().kind]>=99&&XZFY_chengjiu.flag[XZFYPlay.getInstance().weapons.lastElement().kind]!=1)
				{
					XZFYPlay.getInstance().acms.add(new Achievement(XZFYPlay.getInstance().weapons.lastElement().kind));
					XZFY_chengjiu.flag[XZFYPlay.getInstance().weapons.lastElement().kind]=1;
				}	else if(XZFY_chengjiu.flag[XZFYPlay.getInstance().weapons.lastElement().kind]!=1)
					XZFYPlay.acm[XZFYPlay.getInstance().weapons.lastElement().kind]++;
				if(XZFYPlay.acm[XZFYPlay.N_蔬菜]>=549&&XZFY_chengjiu.flag[XZFYPlay.N_蔬菜]!=1)
				{
					XZFYPlay.getInstance().acms.add(new Achievement(XZFYPlay.N_蔬菜));
					XZFY_chengjiu.flag[XZFYPlay.N_蔬菜]=1;
				}else if(XZFY_chengjiu.flag[XZFYPlay.N_蔬菜]!=1)
					XZFYPlay.acm[XZFYPlay.N_蔬菜]++;
				XZFYPlay.power=0;
				setState(ST_over);
			}	
			break;
		case ST_over:
			// curT was reset at launch, so this times the 300 ms spent in over.
			curT+=millis;
			if(curT>=time)
			{
				setState(ST_ready);
				XZFYPlay.getInstance().weapons.add(new Weapon());
				XZFYPlay.getInstance().xiaozhu_ban.xiaozhu.setLoop(1);
				XZFYPlay.getInstance().xiaozhu_ban.xiaozhu.setFrameIndex(0);
			}
			break;
		}
	}
	public void draw()
	{
		Tools.drawImage(Tools.getImage(GD.动画_投石车_2),Tools.scaleSzieX(210)
				,Tools.scaleSzieY(185),(int)(curD-15),Tools.scaleSzieX(157),Tools.scaleSzieY(185),3
				);
		Tools.drawImage(Tools.getImage(GD.动画_投石车_1), Tools.scaleSzieX(155), Tools.scaleSzieY(217), 3, 0);
	}
}
