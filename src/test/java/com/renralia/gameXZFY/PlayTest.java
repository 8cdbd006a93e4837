/*
 * Plays the game through a Device from the menu onward and checks its rules: charging and
 * throwing, wolves, life lost at the house, pausing, help and switches, both shops, the fail
 * screen and achievements. Results are read from the game's static fields and from screenshot
 * pixels at fixed places, compared with the colour constants. GameInterface.setPaid decides
 * whether billing requests succeed.
 */
package com.renralia.gameXZFY;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.cmgame.billing.api.GameInterface;

import com.kxyfyh.tool.Tools;
import com.renralia.leePlayer.Weapon;
import com.renralia.leePlayer.Wolf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

	static final int POWER = 0xFFF44336, LIFE = 0xFFE53935, WHITE = 0xFFFFFFFF, BADGE = 0xFFFFD54F;
	static final int TOMATO_GREY = 0xFF9E9E9E, TOMATO = 0xFFE53935, PIG = 0xFFF48FB1, FAIL_DIGIT = 0xFFB71C1C;

	/**
	 * Taps (395, 60) on the menu, after which the tests drive an XZFYPlay from its first frame.
	 */
	static Device game() throws Exception {
		Device d = MenuTest.menu();
		d.tap(395, 60);
		return d;
	}

	/** Holds the field half a second and waits for the throw to land; where it landed. */
	static float throwAndLand(Device d) {
		// The weapon is taken before the hold, since after the throw a new ready one becomes the
		// last element.
		Weapon w = XZFYPlay.getInstance().weapons.lastElement();
		d.hold(600, 300, 500);
		// Waits at most 200 steps of 40 ms, 8 s in all, and returns the current x even if the
		// weapon has not died.
		for (int i = 0; i < 200 && w.state != Weapon.S_die; i++)
			d.idle(40);
		return w.xs;
	}

	static boolean saved(Device d) {
		return d.activity.getFileStreamPath("save1.txt").exists();
	}

	@Test
	public void holdingChargesAndReleasingThrowsInAnArc() throws Exception {
		Device d = game();
		XZFYPlay p = XZFYPlay.getInstance();
		Weapon w = p.weapons.lastElement();
		assertEquals(PIG, d.shot().getPixel(10, 225));
		d.hold(600, 300, 500);
		// A 500 ms hold charges power to 0.5, so the bar at y 470 is filled at x 260 but not at x
		// 450.
		assertEquals(0.5, XZFYPlay.power, 0.05);
		assertEquals(POWER, d.shot().getPixel(260, 470));
		assertNotEquals(POWER, d.shot().getPixel(450, 470));
		d.idle(320);
		assertEquals(Weapon.S_fly, w.state);
		assertEquals(7.5, w.a, 1);
		// Screen y grows downward, so a smallest ys below the launch ys shows the weapon rising.
		float launched = w.ys, top = w.ys;
		for (int i = 0; i < 4; i++, d.idle(40))
			top = Math.min(top, w.ys);
		assertTrue(top < launched);
		d.idle(200);
		// A fresh weapon in state S_ready is appended while the thrown one is still flying.
		assertNotEquals(w, p.weapons.lastElement());
		assertEquals(Weapon.S_ready, p.weapons.lastElement().state);
		d.idle(400);
		assertNotEquals(PIG, d.shot().getPixel(10, 225));
		for (int i = 0; i < 100 && w.state == Weapon.S_fly; i++)
			d.idle(40);
		assertEquals(Weapon.S_die, w.state);
		assertEquals(420, w.ys, 0);
	}

	@Test
	public void wolvesComeEveryFiveSecondsAndAKillScoresTen() throws Exception {
		Device d = game();
		XZFYPlay p = XZFYPlay.getInstance();
		assertEquals(1, p.wolves.size());
		assertTrue(p.wolves.get(0).xs >= 800);
		d.idle(5000);
		assertEquals(2, p.wolves.size());
		float landed = throwAndLand(d);
		d.idle(1000);
		Wolf wolf = p.wolves.get(0);
		// The wolf is placed 20 px past where an equal 500 ms throw landed, with 10 life, and the
		// next such throw kills it.
		wolf.xs = landed + 20;
		wolf.life = 10;
		throwAndLand(d);
		assertEquals(Wolf.ST_D, wolf.state);
		assertEquals(10, XZFYPlay.得分);
		assertEquals(WHITE, d.shot().getPixel(420, 74));
	}

	@Test
	public void aWolfAtTheHouseCostsLifeAndAtZeroTheFailScreenShowsUnlessPaid() throws Exception {
		Device d = game();
		XZFYPlay.life = 60;
		wolfAtHouse(d);
		// One wolf at the house takes 10 life, 60 to 50, and the life bar then ends between x 300
		// and 400.
		assertEquals(50, XZFYPlay.life);
		assertEquals(LIFE, d.shot().getPixel(300, 30));
		assertNotEquals(LIFE, d.shot().getPixel(400, 30));
		GameInterface.setPaid(true);
		// Paid, reaching zero life restores it to 100; unpaid, the same loss shows the fail
		// screen.
		lose(d);
		assertEquals(100, XZFYPlay.life);
		GameInterface.setPaid(false);
		XZFYPlay.得分 = 30;
		lose(d);
		assertEquals(XZFY_fail.class, d.screen().getClass());
		assertEquals(WHITE, d.shot().getPixel(373, 181));
	}

	@Test
	public void pauseResumeHelpSwitchesAndExitToTheMenu() throws Exception {
		Device d = game();
		Wolf wolf = XZFYPlay.getInstance().wolves.get(0);
		// (786, 30) pauses: state 2, and a wolf's x stays fixed through 1 s of waiting.
		d.tap(786, 30);
		assertEquals(2, XZFYPlay.state);
		float x = wolf.xs;
		d.idle(1000);
		assertEquals(x, wolf.xs, 0);
		d.tap(395, 175);
		assertEquals(XZFYPlay.ST_游戏中, XZFYPlay.state);
		d.back();
		assertEquals(2, XZFYPlay.state);
		d.back();
		assertEquals(XZFYPlay.ST_游戏中, XZFYPlay.state);
		d.activity.onWindowFocusChanged(false);
		assertEquals(2, XZFYPlay.state);
		d.activity.onWindowFocusChanged(true);
		d.tap(395, 290);
		assertEquals("帮助", d.title());
		assertTrue(d.message().contains("大蒜"));
		d.confirm();
		// After these two taps sound and music are both off; tapping (53, 46) again turns music
		// back on.
		d.tap(131, 46);
		d.tap(53, 46);
		assertFalse(Tools.sound_open || Tools.music_open);
		d.tap(53, 46);
		assertTrue(Tools.music_open);
		// Confirming the return to the menu also writes save1.txt.
		d.tap(395, 405);
		assertEquals("返回主菜单", d.title());
		d.confirm();
		assertEquals(XZFY_caidan.class, d.screen().getClass());
		assertTrue(saved(d));
	}

	@Test
	public void itemShopSellsForPointsAndLeadsToThePointsShop() throws Exception {
		Device d = game();
		XZFYPlay.Score = 15000;
		d.back();
		d.tap(395, 50);
		assertEquals(TOMATO_GREY, d.shot().getPixel(150, 190));
		// 15000 points buy the tomato for 10000, leaving 5000, and its icon turns from grey to
		// TOMATO.
		d.tap(200, 260);
		assertEquals("确认购买番茄?", d.title());
		d.confirm();
		assertEquals(5000, XZFYPlay.Score);
		assertTrue(XZFYPlay.isbuy[0] && saved(d));
		assertEquals(TOMATO, d.shot().getPixel(150, 190));
		// With 5000 left, the second item opens no dialog and stays unbought.
		d.tap(420, 250);
		assertNull(d.dialog());
		assertFalse(XZFYPlay.isbuy[1]);
		d.tap(50, 50);
		assertEquals(2, XZFYPlay.state);
		d.tap(395, 50);
		d.tap(750, 45);
		assertEquals(GameShopList.class, d.screen().getClass());
	}

	@Test
	public void pointsShopAddsAPacksPointsOnlyWhenPaidPansAndStartsANewGame() throws Exception {
		Device d = game();
		d.back();
		d.tap(395, 50);
		d.tap(750, 45);
		// Unpaid, a pack tap adds nothing; paid, (180, 250) adds 100 and saves, and (180, 370)
		// adds 500, for 600.
		d.tap(180, 250);
		assertEquals(0, XZFYPlay.Score);
		GameInterface.setPaid(true);
		d.tap(180, 250);
		assertEquals(100, XZFYPlay.Score);
		assertTrue(saved(d));
		d.tap(180, 370);
		assertEquals(600, XZFYPlay.Score);
		// Billing is unpaid during the 200 px drag, so only the later paid tap at (300, 250) can
		// move the score: 600 + 1000 = 1600.
		GameInterface.setPaid(false);
		d.drag(600, 250, 400, 250);
		GameInterface.setPaid(true);
		d.tap(300, 250);
		assertEquals(1600, XZFYPlay.Score);
		d.tap(50, 50);
		assertEquals(XZFYPlay.class, d.screen().getClass());
	}

	/** Waits for a wolf and puts it at the house. */
	static void wolfAtHouse(Device d) {
		XZFYPlay p = XZFYPlay.getInstance();
		// Idles in 100 ms steps, with no limit, until at least one wolf exists.
		while (p.wolves.isEmpty())
			d.idle(100);
		p.wolves.get(0).xs = 150;
		d.idle(40);
	}

	static void lose(Device d) {
		// Life 10 is one house hit, so the next wolf there ends the game.
		XZFYPlay.life = 10;
		wolfAtHouse(d);
	}

	@Test
	public void failScreenContinuesOrReturnsToTheMenu() throws Exception {
		Device d = game();
		XZFYPlay first = XZFYPlay.getInstance();
		XZFYPlay.得分 = 4;
		lose(d);
		assertEquals(FAIL_DIGIT, d.shot().getPixel(403, 210));
		// (120, 410) continues with a new XZFYPlay instance and saves.
		d.tap(120, 410);
		assertEquals(XZFYPlay.class, d.screen().getClass());
		assertNotEquals(first, XZFYPlay.getInstance());
		assertTrue(saved(d));
		lose(d);
		d.back();
		assertEquals("返回主菜单", d.title());
		d.cancel();
		d.tap(690, 410);
		d.confirm();
		assertEquals(XZFY_caidan.class, d.screen().getClass());
	}

	@Test
	public void anAchievementUnlocksRisesOverTheFieldAndShowsOnItsScreen() throws Exception {
		Device d = game();
		// With acm[5] at 549, a single 300 ms throw unlocks achievement 5 and queues one badge.
		XZFYPlay.acm[5] = 549;
		d.hold(600, 300, 300);
		d.idle(340);
		assertEquals(1, XZFY_chengjiu.flag[5]);
		assertEquals(1, XZFYPlay.getInstance().acms.size());
		assertNotEquals(BADGE, d.shot().getPixel(310, 135));
		// The badge is not yet at (310, 135) 340 ms after release but is there 500 ms later.
		d.idle(500);
		assertEquals(BADGE, d.shot().getPixel(310, 135));
		d.back();
		d.tap(395, 405);
		d.confirm();
		d.tap(100, 380);
		assertEquals(BADGE, d.shot().getPixel(40, 310));
	}
}
