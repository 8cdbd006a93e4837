/*
 * Screen positions and sizes for the shop and achievement screens, each converted once from design
 * coordinates through Tools.scaleSzieX or scaleSzieY as static finals, so the values are fixed at
 * whatever Tools returns when this class is first loaded.
 */
package com.renralia.gameConstant;

import com.kxyfyh.tool.Tools;

public class Constant {

	public static final float buy_番茄_x=Tools.scaleSzieX(140);
	public static final float buy_番茄_y=Tools.scaleSzieY(177);
	
	public static final float buy_西瓜_x=Tools.scaleSzieX(365);
	public static final float buy_西瓜_y=Tools.scaleSzieY(160);
	
	public static final float buy_洋葱_x=Tools.scaleSzieX(590);
	public static final float buy_洋葱_y=Tools.scaleSzieY(157);
	
	public static final float buy_购买积分_x=Tools.scaleSzieX(713);
	public static final float buy_购买积分_y=Tools.scaleSzieY(15);
	
	public static final float buy_积分数字_x=Tools.scaleSzieX(409);
	public static final float buy_积分数字_y=Tools.scaleSzieY(66);
	
	/**
	 * The three number columns share one y value, buy_价格_y, instead of each having its own.
	 */
	public static final float buy_番茄数字_x=Tools.scaleSzieX(198);
	public static final float buy_西瓜数字_x=Tools.scaleSzieX(424);
	public static final float buy_大蒜数字_x=Tools.scaleSzieX(650);
	
	public static final float buy_价格_y=Tools.scaleSzieY(382);
	
	public static final float 成就_Max_x=Tools.scaleSzieX(313);
	public static final float 成就_Max_y=Tools.scaleSzieY(72);
	
	public static final float 成就_数字_x=Tools.scaleSzieX(433);
	public static final float 成就_数字_y=Tools.scaleSzieY(75);
	
	
	
	public static final float buy_数字_width=Tools.scaleSzieX(21);
	/**
	 * The height is scaled with the x factor, not with scaleSzieY.
	 */
	public static final float buy_数字_height=Tools.scaleSzieX(29);
	
}
