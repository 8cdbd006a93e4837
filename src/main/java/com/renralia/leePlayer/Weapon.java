/*
 * Models one projectile. On creation it picks a kind and waits in ready while the catapult moves
 * it. It then flies under gravity with spin until it reaches the ground line and plays an impact
 * animation. Afterwards it either flags itself for removal or lingers in wait. Every third weapon
 * is drawn from the kinds enabled by XZFYPlay.isbuy; the others use Tools.nn over the weight array
 * r. The owner reads isRemove to discard it.
 */
package com.renralia.leePlayer;

import android.graphics.Canvas;
import android.graphics.Point;

import com.renralia.gameXZFY.XZFYPlay;
import com.kxyfyh.tool.Animation;
import com.kxyfyh.tool.Tools;

import game.data.GD;

public class Weapon
{

	public   byte  kind;
	public static final float[] r = { 1, 1 };	// 武器种类选择概率,2种
	public static final float[] r2 = { 1, 1, 1 };	// 武器种类选择概率,3种
	public static final short[] kinds           = { GD.炮弹_青豆, GD.炮弹_生菜, GD.炮弹_番茄, GD.炮弹_西瓜, GD.炮弹_大蒜 };	// 所有的武器种类
	public static final short[] ani_kinds       = { GD.ANI_青豆, GD.ANI_生菜, GD.ANI_番茄, GD.ANI_西瓜, GD.ANI_洋葱 };	// 各武器种类对应的动画
	public Animation am;
	private long waiTime;
	private static final byte attacks[] = new byte[]
			{50,30,0,10,0};
	public short attack;
	/** 武器状态 */
	public byte state;
	public static final float speed = 15;

	public static final byte S_ready = 0;
	public static final byte S_fly = 1;
	public static final byte S_die = 2;
	public static final byte S_wait = 3;


	// 每帧下降的重力加速度
	public final float g =  0.56f*Tools.scaley;
	// 发射力度
	public float a;
	// 当前x方向速度
	public double curX;
	// 当前y方向速度
	public double curY;
	public float xs=Tools.scaleSzieX(96), ys=Tools.scaleSzieY(208);
	public double degree=-15;
	private long time;
	private boolean remove;
	public Weapon()
	{ 
		init(); 
		// Needs init to have set kind first; kinds 2 and 4 get zero attack.
		attack=attacks[kind];
		setRemove(false);
		time=0;
	} 
	/**
	 * @return the remove
	 */
	public boolean isRemove()
	{
		return remove;
	}

	/**
	 * @param remove the remove to set
	 */
	public void setRemove(boolean remove)
	{
		this.remove = remove;
	}

	/** 魔法计数 */
	private static byte special = 0;

	/** 所有魔法对应的武器种类 */
	public static final byte[] fanqiedasuan = new byte[] 
	{ 2, 4 }, xiguadasuan = new byte[] { 3, 4 };

	public void init()
	{
		setState(S_ready);
		switch (special)
		{
		case 0:
		case 1:
			setKind((byte) Tools.nn(Weapon.r));
			special++;
			break;	
		case 2:
			// isbuy entries 0, 1 and 2 enable kinds 2, 3 and 4. For example, with only 0 and 2
			// bought, fanqiedasuan gives a choice of kind 2 or 4.
			if (XZFYPlay.isbuy[0] == true)
			{
				if (XZFYPlay.isbuy[1] == true)
				{
					if (XZFYPlay.isbuy[2] == true)
					{
						setKind((byte) (Tools.nn(Weapon.r2) + 2));
					}
					else
					{
						setKind((byte) (Tools.nn(Weapon.r) + 2));
					}
				}
				else
				{
					if (XZFYPlay.isbuy[2] == true)
					{
						setKind(fanqiedasuan[Tools.nn(Weapon.r)]);
					}
					else
					{
						setKind((byte) 2);
					}
				}
			}
			else if (XZFYPlay.isbuy[1] == true)
			{
				if (XZFYPlay.isbuy[2] == true)
				{
					setKind(xiguadasuan[Tools.nn(Weapon.r)]);
				}
				else
				{
					setKind((byte) 3);
				}
			}
			else if (XZFYPlay.isbuy[2] == true)
			{
				setKind((byte) 4);
			}
			else
			{
				// Nothing bought, so the third shot falls back to the same pick as the first two.
				setKind((byte) Tools.nn(Weapon.r));
			}
			special = 0;
			break;
		}
	}

	public void setState(byte st)
	{
		this.state = st;
		switch (this.state)
		{
		case S_fly:
			// 按发射力度沿75度(弧度1.3089969389957472)方向分解初速度
			curX = Math.max(2.0, a * Math.sin(1.3089969389957472))*Tools.scalex;
			curY = -a * Math.cos(1.3089969389957472)*Tools.scaley;

			degree=90;
			//图片修正宽
			xs+=(Tools.getImage(Weapon.kinds[kind]).getWidth()/2);
			break;
		case S_die:
			Tools.sound_play(GD.炮弹击中或落地);
			am = new Animation(ani_kinds[kind]);
			am.initBuffImage();
			am.setLoop(1);
			break;
		case S_wait:
			Tools.sound_play(GD.炮弹击中或落地);
			break;
		}
	}

	public void setKind(byte kd)
	{
		this.kind = kd;
	}
	public boolean isDown()
	{
		//图片修正宽
		double ty = Tools.getImage(Weapon.kinds[kind]).getHeight() * Math.sin((degree-90)*Math.PI/180);
		ty += ys;
		return ty >= (Tools.scaleSzieY(420));
	}

	public Point getpoint()
	{
		return new Point((int)xs, (int)ys);
	}

	public void draw(Canvas canvas)
	{
		if (this.state == S_fly)
		{

			Tools.drawImage(Tools.getImage(kinds[kind]), (int) degree, xs, ys, 3);
		}
		else if (this.state == S_ready)
		{
			Tools.drawImage(Tools.getImage(kinds[kind]), (int) degree, xs, ys, 33);
		}
		else
		{
			am.paintFrams(canvas, xs, ys, 0);
		}
	}

	public void logic(long millis)
	{
		switch (this.state)
		{
		case S_fly:
			//计算下一刻位置
			curY += g;
			xs = (float) (xs + curX);
			ys = (float) (ys + curY);

			degree+=1800*(millis/1000f);
			if (this.isDown())
			{
				setState(S_die);
				am.setLoop(1);
				// Snaps to the ground line so the impact animation sits on it.
				ys=Tools.scaleSzieY(420);
			}
			break;
		case S_die:
			time+=millis;
			if(time>100)
			{
				am.nextFrame();
				time=0;
			}
			if (am.isActionFinish())
			{
				// Kinds 2 and 4 linger in wait after impact; the other kinds are removed at once.
				switch (kind)
				{
				case 0:
					// 死亡状态飞行结束后移除
					setRemove(true);
					break;
				case 1:
					// 死亡状态飞行结束后移除
					setRemove(true);
					break;
				case 2:
					// 状态设置等待
					setState(S_wait);
					break;
				case 3:
					// 死亡状态飞行结束后移除
					setRemove(true);
					break;

				case 4:
					// 状态设置等待
					setState(S_wait);
					break;
				}

			}
			break;
		case S_wait:
			switch (kind)
			{
			case 2:
				waiTime += millis;
				// Kind 2 lingers 15 seconds and kind 4 lingers 5 seconds before removal.
				if (waiTime >= 15000)
					setRemove(true);
				break;
			case 4:
				waiTime += millis;
				if (waiTime >= 5000)
					setRemove(true);
				break;
			}
			break;
		}
	}
}
