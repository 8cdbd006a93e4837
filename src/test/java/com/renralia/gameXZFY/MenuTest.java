package com.renralia.gameXZFY;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import cn.cmgame.billing.api.GameInterface;

import com.kxyfyh.tool.GameST;
import com.kxyfyh.tool.Tools;

import java.util.HashSet;
import java.util.Set;
import java.util.TimerTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	static final int SKY = 0xFF87CEEB, HEAD = 0xFFFFB6C1, PROMPT = 0xFFFFD700;
	static final int MUSIC_ON = 0xFF66BB6A, MUSIC_OFF = 0xFF757575, SOUND_ON = 0xFF29B6F6, SOUND_OFF = 0xFF616161;
	static final int BADGE = 0xFFFFD54F, LOCKED = 0xFFBDBDBD, THISTLE = 0xFFD8BFD8, WHITE = 0xFFFFFFFF;

	static Device menu() throws Exception {
		Device d = new Device();
		d.tap(400, 300);
		return d;
	}

	@Test
	public void bootScreenBobsTheHeadShowsThePromptAndBackAsksToExit() throws Exception {
		Device d = new Device();
		d.idle(1500);
		assertEquals(PROMPT, d.shot().getPixel(290, 380));
		Set<Integer> head = new HashSet<Integer>();
		for (int i = 0; i < 4; i++, d.idle(100))
			head.add(d.shot().getPixel(400, 118));
		assertTrue(head.contains(HEAD) && head.contains(SKY));
		d.back();
		assertEquals("退出游戏", d.title());
	}

	@Test
	public void startGameHelpAndAbout() throws Exception {
		Device d = menu();
		d.tap(395, 175);
		assertEquals("帮助", d.title());
		assertTrue(d.message().contains("青豆：攻击50。\n生菜"));
		d.confirm();
		d.tap(395, 290);
		assertEquals("关于", d.title());
		assertTrue(d.message().startsWith("爱星接力\n"));
		d.confirm();
		d.tap(395, 60);
		assertEquals(XZFYPlay.class, d.screen().getClass());
	}

	@Test
	public void soundAndMusicSwitchOffAndOnAndAGameKeepsThem() throws Exception {
		Device d = menu();
		assertEquals(MUSIC_ON, d.shot().getPixel(24, 17));
		assertEquals(SOUND_ON, d.shot().getPixel(102, 17));
		d.tap(53, 46);
		d.tap(131, 46);
		assertFalse(Tools.music_open || Tools.sound_open);
		assertEquals(MUSIC_OFF, d.shot().getPixel(24, 17));
		assertEquals(SOUND_OFF, d.shot().getPixel(102, 17));
		d.tap(131, 46);
		assertTrue(Tools.sound_open);
		assertEquals(SOUND_ON, d.shot().getPixel(102, 17));
		d.tap(395, 60);
		assertEquals(MUSIC_OFF, d.shot().getPixel(24, 17));
		assertEquals(SOUND_ON, d.shot().getPixel(102, 17));
	}

	@Test
	public void exitAsksCancelStaysAndConfirmEndsTheApp() throws Exception {
		Device d = menu();
		d.tap(395, 405);
		assertEquals("退出游戏", d.title());
		d.cancel();
		assertEquals("取消退出", ShadowToast.getTextOfLatestToast());
		assertNull(d.dialog());
		assertEquals(XZFY_caidan.class, d.screen().getClass());
		d.back();
		assertThrows(Device.Exit.class, d::confirm);
		assertTrue(d.activity.isFinishing());
	}

	@Test
	public void achievementsShowSavedBadgesAndTheBestGameScorePanWithinBoundsAndGoBack() throws Exception {
		Device d = PlayTest.game();
		XZFY_chengjiu.flag[0] = 1;
		XZFYPlay.Score = 999;
		XZFYPlay.得分 = 345;
		PlayTest.lose(d);
		d.tap(690, 410);
		d.confirm();
		d.tap(100, 380);
		assertEquals(XZFY_chengjiu.class, d.screen().getClass());
		assertEquals(345, XZFY_chengjiu.MaxScore);
		assertEquals(BADGE, d.shot().getPixel(40, 140));
		assertEquals(LOCKED, d.shot().getPixel(300, 140));
		assertEquals(WHITE, d.shot().getPixel(470, 78));
		assertEquals(THISTLE, d.shot().getPixel(487, 78));
		assertEquals(THISTLE, d.shot().getPixel(250, 140));
		d.drag(700, 300, 100, 300);
		assertEquals(LOCKED, d.shot().getPixel(250, 140));
		assertEquals(THISTLE, d.shot().getPixel(350, 140));
		d.drag(100, 300, 700, 300);
		d.drag(100, 300, 700, 300);
		assertEquals(THISTLE, d.shot().getPixel(250, 140));
		assertEquals(BADGE, d.shot().getPixel(40, 140));
		d.tap(780, 50);
		assertEquals(XZFY_caidan.class, d.screen().getClass());
		d.tap(100, 380);
		d.back();
		assertEquals(XZFY_caidan.class, d.screen().getClass());
	}

	@Test
	public void savedDataIsReadBackWhenTheAppStartsAgain() throws Exception {
		Device d = new Device();
		XZFY_chengjiu.flag[3] = 1;
		XZFYPlay.acm[2] = 42;
		XZFYPlay.Score = 777;
		XZFY_chengjiu.MaxScore = 888;
		XZFY_caidan.hasThreeTime = true;
		XZFYPlay.isbuy[2] = true;
		((Game_XZFY) d.activity).writeFileData();
		new Device();
		assertEquals(1, XZFY_chengjiu.flag[3]);
		assertEquals(42, XZFYPlay.acm[2]);
		assertEquals(777, XZFYPlay.Score);
		assertEquals(888, XZFY_chengjiu.MaxScore);
		assertTrue(XZFY_caidan.hasThreeTime);
		assertArrayEquals(new boolean[] { false, false, true }, XZFYPlay.isbuy);
	}

	/** The menu's ten-minute billing task, run now instead of waiting. */
	static void trialTimeUp(GameST menu) throws Exception {
		java.lang.reflect.Constructor<?> task = Class.forName(XZFY_caidan.class.getName() + "$1")
				.getDeclaredConstructors()[0];
		task.setAccessible(true);
		((TimerTask) task.newInstance(menu)).run();
	}

	@Test
	public void trialUnpaidEndsTheApp() throws Exception {
		Device d = menu();
		trialTimeUp(d.screen());
		assertThrows(Device.Exit.class, () -> d.idle(0));
		assertTrue(d.activity.isFinishing());
	}

	@Test
	public void trialPaidIsSavedAndTheAppGoesOn() throws Exception {
		Device d = menu();
		GameInterface.setPaid(true);
		trialTimeUp(d.screen());
		d.idle(0);
		assertFalse(d.activity.isFinishing());
		new Device();
		assertTrue(XZFY_caidan.hasThreeTime);
	}
}
