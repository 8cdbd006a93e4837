/*
 * Gives names to short index numbers for resources stored in a pack file, in the order each screen
 * loads them. There are three separate numbering ranges that overlap each other. Animation indexes
 * run 0 to 10. Image indexes run without a break from 0 to 153, plus blocks at 201–210, 217–218
 * and 302–308. Sound indexes run 0 to 5. Because the values overlap, a constant only means
 * something inside the lookup it is passed to. The class has no state or methods, and every value
 * fits in a short.
 */
package game.data;

/**
 * Pack文件数据索引和动画索引
 */

public class GD {

	// ----------------------------动画索引-----------------------------------
	public final static short ANI_洋葱 = 0;			// 洋葱动画索引
	/**
	 * The wolf entries 1 to 5 are the plain wolf and then four walking variants, which differ by
	 * the accessory worn.
	 */
	public final static short ANI_狼 = 1;				// 狼动画索引
	public final static short ANI_狼走路 = 2;			// 狼走路动画索引
	public final static short ANI_狼走路墨镜 = 3;		// 狼戴墨镜走路动画索引
	public final static short ANI_狼走路戴帽子 = 4;	// 狼戴帽子走路动画索引
	public final static short ANI_狼走路穿衣服 = 5;	// 狼穿衣服走路动画索引
	public final static short ANI_猪 = 6;				// 猪动画索引
	public final static short ANI_生菜 = 7;			// 生菜动画索引
	public final static short ANI_番茄 = 8;			// 番茄动画索引
	public final static short ANI_西瓜 = 9;			// 西瓜动画索引
	public final static short ANI_青豆 = 10;			// 青豆动画索引

	// ----------------------------UI图片索引-----------------------------------
	// 计分界面图片加载顺序
	public final static short UI_0 = 0;
	/**
	 * The values 0 to 9 run in order, so UI_0 + d gives the image for digit d; for example, digit
	 * 6 gives 6.
	 */
	public final static short UI_1 = 1;
	public final static short UI_2 = 2;
	public final static short UI_3 = 3;
	public final static short UI_4 = 4;
	public final static short UI_5 = 5;
	public final static short UI_6 = 6;
	public final static short UI_7 = 7;
	public final static short UI_8 = 8;
	public final static short UI_9 = 9;
	public final static short UI_more = 10;
	// 主菜单界面图片加载顺序
	public final static short UI_主菜单背景 = 11;
	/**
	 * A button's pressed image is always its normal image plus one; for example, 关于 is 12 and 关于按下
	 * is 13. The same holds for 否, 商店, 帮助, 开始游戏, 是, 暂停, 继续游戏, 退出 and 退出游戏.
	 */
	public final static short UI_关于 = 12;
	public final static short UI_关于按下 = 13;
	public final static short UI_否 = 14;
	public final static short UI_否按下 = 15;
	public final static short UI_商店 = 16;
	public final static short UI_商店按下 = 17;
	public final static short UI_头 = 18;
	public final static short UI_帮助 = 19;
	public final static short UI_帮助按下 = 20;
	public final static short UI_开始 = 21;
	public final static short UI_开始游戏 = 22;
	public final static short UI_开始游戏按下 = 23;
	public final static short UI_开机 = 24;
	public final static short UI_得分 = 25;
	public final static short UI_是 = 26;
	public final static short UI_是按下 = 27;
	public final static short UI_暂停 = 28;
	public final static short UI_暂停按下 = 29;
	public final static short UI_最高得分 = 30;
	/**
	 * Value 31 is not used in this block; title1 further down takes that slot.
	 */
	public final static short UI_继续游戏 = 32;
	public final static short UI_继续游戏按下 = 33;
	public final static short UI_蓄力条 = 34;
	public final static short UI_蓄力条外框 = 35;
	public final static short UI_血条 = 36;
	public final static short UI_血条外框 = 37;
	/**
	 * The score digits run 38 to 47 in order, so UI_计分_0 + d picks digit d; for example, digit 7
	 * gives 45.
	 */
	public final static short UI_计分_0 = 38;
	public final static short UI_计分_1 = 39;
	public final static short UI_计分_2 = 40;
	public final static short UI_计分_3 = 41;
	public final static short UI_计分_4 = 42;
	public final static short UI_计分_5 = 43;
	public final static short UI_计分_6 = 44;
	public final static short UI_计分_7 = 45;
	public final static short UI_计分_8 = 46;
	public final static short UI_计分_9 = 47;
	public final static short UI_计分_假图 = 48;
	public final static short UI_计分_记分牌 = 49;
	public final static short UI_退出 = 50;
	public final static short UI_退出按下 = 51;
	public final static short UI_退出游戏 = 52;
	public final static short UI_退出游戏按下 = 53;
	/**
	 * Each of music and sound effects has an off image followed by an on image, so the on image is
	 * the off image plus one.
	 */
	public final static short UI_音乐关 = 54;
	public final static short UI_音乐开 = 55;
	public final static short UI_音效关 = 56;
	public final static short UI_音效开 = 57;

	// ----------------------------普通图片索引-----------------------------------
	// 主菜单界面图片加载顺序
	public final static short 主菜单假图 = 58;
	// 动画图片加载顺序
	public final static short 动画_大蒜_1 = 59;
	/**
	 * The frames of each animation are numbered one after another, so frame n is the first frame
	 * plus n − 1; for example, frame 5 of 大蒜 is 59 + 4 = 63.
	 */
	public final static short 动画_大蒜_2 = 60;
	public final static short 动画_大蒜_3 = 61;
	public final static short 动画_大蒜_4 = 62;
	public final static short 动画_大蒜_5 = 63;
	public final static short 动画_投石车_1 = 64;
	public final static short 动画_投石车_2 = 65;
	public final static short 动画_死亡_1 = 66;
	/**
	 * The clothed walk frames 67–72 and the plain walk frames 73–78 are both six-frame runs, so
	 * the same frame offset lines up across the two.
	 */
	public final static short 动画_狼衣服走路_1 = 67;
	public final static short 动画_狼衣服走路_2 = 68;
	public final static short 动画_狼衣服走路_3 = 69;
	public final static short 动画_狼衣服走路_4 = 70;
	public final static short 动画_狼衣服走路_5 = 71;
	public final static short 动画_狼衣服走路_6 = 72;
	public final static short 动画_狼走路_1 = 73;
	public final static short 动画_狼走路_2 = 74;
	public final static short 动画_狼走路_3 = 75;
	public final static short 动画_狼走路_4 = 76;
	public final static short 动画_狼走路_5 = 77;
	public final static short 动画_狼走路_6 = 78;
	public final static short 动画_生菜_1 = 79;
	public final static short 动画_生菜_2 = 80;
	public final static short 动画_生菜_3 = 81;
	public final static short 动画_生菜_4 = 82;
	public final static short 动画_番茄_1 = 83;
	public final static short 动画_番茄_2 = 84;
	public final static short 动画_番茄_3 = 85;
	public final static short 动画_番茄_4 = 86;
	public final static short 动画_番茄_5 = 87;
	public final static short 动画_眩晕_1 = 88;
	public final static short 动画_眩晕_2 = 89;
	public final static short 动画_眩晕_3 = 90;
	public final static short 动画_被击中_1 = 91;
	/**
	 * The decoration images 92 to 96 are single frames, not numbered sequences.
	 */
	public final static short 动画_装饰_墨镜 = 92;
	public final static short 动画_装饰_夹克 = 93;
	public final static short 动画_装饰_夹克死亡 = 94;
	public final static short 动画_装饰_帽子死亡 = 95;
	public final static short 动画_装饰_牛仔帽 = 96;
	public final static short 动画_西瓜_1 = 97;
	public final static short 动画_西瓜_2 = 98;
	public final static short 动画_西瓜_3 = 99;
	public final static short 动画_西瓜_4 = 100;
	public final static short 动画_西瓜_5 = 101;
	public final static short 动画_西瓜_6 = 102;
	public final static short 动画_青豆_1 = 103;
	public final static short 动画_青豆_2 = 104;
	public final static short 动画_青豆_3 = 105;
	public final static short 动画_青豆_4 = 106;
	//商店界面加载顺序
	public final static short 商店_假图 = 107;
	/**
	 * Each shop item has a normal image followed by a grey or dark one, so the dimmed version is
	 * the normal value plus one.
	 */
	public final static short 商店_大蒜 = 108;
	public final static short 商店_大蒜灰 = 109;
	/**
	 * The shop digits run 110 to 119, so 商店_数字_0 + d gives digit d; for example, 3 gives 113.
	 */
	public final static short 商店_数字_0 = 110;
	public final static short 商店_数字_1 = 111;
	public final static short 商店_数字_2 = 112;
	public final static short 商店_数字_3 = 113;
	public final static short 商店_数字_4 = 114;
	public final static short 商店_数字_5 = 115;
	public final static short 商店_数字_6 = 116;
	public final static short 商店_数字_7 = 117;
	public final static short 商店_数字_8 = 118;
	public final static short 商店_数字_9 = 119;
	public final static short 商店_界面 = 120;
	public final static short 商店_番茄 = 121;
	public final static short 商店_番茄灰 = 122;
	public final static short 商店_西瓜 = 123;
	public final static short 商店_西瓜黑= 124;
	public final static short 商店_购买积分按钮 = 125;
	
	//场景ID
	public final static short 场景= 126;
	//场景假图
	public final static short 场景假图= 127;
	//开机假图
	public final static short 开机假图= 128;
	
	//成就界面加载顺序
	public final static short 成就_守株待兔 = 129;
	/**
	 * The achievement images fill 129 to 144 with no gap, and the badges sit between the frame,
	 * button and lock images.
	 */
	public final static short 成就_底纹 = 130;
	public final static short 成就_成就完成 = 131;
	public final static short 成就_成就按钮 = 132;
	public final static short 成就_成就按钮按下 = 133;
	public final static short 成就_撒豆成兵 = 134;
	public final static short 成就_晕了吧 = 135;
	public final static short 成就_洋葱的正确用法 = 136;
	public final static short 成就_滑你一跤 = 137;
	public final static short 成就_灰狼猎手 = 138;
	public final static short 成就_精挑细选 = 139;
	public final static short 成就_聪明的小猪 = 140;
	public final static short 成就_背景 = 141;
	public final static short 成就_请你吃色拉 = 142;
	public final static short 成就_重炮手 = 143;
	public final static short 成就_锁 = 144;
	
	//房子
	public final static short 房子 = 145;
	// 投石车发射音效
	public final static short 投掷 = 0;
	// 投石车上弦音效
	public final static short 投石车上弦 = 1;
	// 按钮点击音效
	public final static short 按钮 = 2;
	//炮弹加载顺序
	public final static short 炮弹_大蒜 = 146;
	/**
	 * The five projectile images 146 to 150 come straight after the house image at 145.
	 */
	public final static short 炮弹_生菜 = 147;
	public final static short 炮弹_番茄 = 148;
	public final static short 炮弹_西瓜 = 149;
	public final static short 炮弹_青豆 = 150;
	
	// 炮弹击中或落地
	public final static short 炮弹击中或落地 = 3;
    /**
     * The value 308 carries on the 302–307 title block rather than the sound range 0–5 around it.
     */
    public final static short 爱星接力 = 308;

	
	// 狼死亡
	public final static short 狼死亡 = 4;
	/**
	 * The pig images 151 to 153 are the last values in the unbroken image run that starts at 0.
	 */
	public final static short 猪_1 = 151;
	public final static short 猪_2 = 152;
	public final static short 猪_3 = 153;
	
	// 背景音乐
	public final static short 背景 = 5;
	
	
	//----------------------------title加载-----------------
	public final static short title1 = 31;
	/**
	 * Unlike title1, which fills slot 31, these values jump to the separate 302–307 block.
	 */
	public final static short title2 = 302;
	public final static short title3 = 303;
	public final static short title4 = 304;
	public final static short title5 = 305;
	public final static short title6 = 306;
	public final static short 吉星高照=307;
	//----------------------------购买加载-----------------
	public final static short shop1 = 201;
	/**
	 * shop1 to shop10 map to 201 to 210, so shopN equals 200 + N; for example, shop7 is 207.
	 */
	public final static short shop2 = 202;
	public final static short shop3 = 203;
	public final static short shop4 = 204;
	public final static short shop5 = 205;
	public final static short shop6 = 206;
	public final static short shop7 = 207;
	public final static short shop8 = 208;
	public final static short shop9 = 209;
	public final static short shop10 = 210;
	
	/**
	 * This is declared before shopBack even though its value is higher; 211 to 216 are not defined
	 * here.
	 */
	public final static short shopScore= 218;
	public final static short shopBack= 217;
}
