package com.renralia.gameXZFY;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import com.renralia.leePlayer.Weapon;
import com.renralia.leePlayer.Wolf;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FightTest {

	XZFYPlay p;

	@Before
	public void start() throws Exception {
		PlayTest.game();
		p = XZFYPlay.getInstance();
		p.wolves.clear();
		p.weapons.clear();
	}

	Wolf wolf(float x, int life) {
		Wolf f = new Wolf();
		f.xs = x;
		f.life = (short) life;
		p.wolves.add(f);
		return f;
	}

	/** The kinds of the next n vegetables loaded. */
	static List<Integer> kinds(int n) {
		List<Integer> k = new ArrayList<Integer>();
		for (int i = 0; i < n; i++)
			k.add((int) new Weapon().kind);
		return k;
	}

	/** A vegetable of that kind, thrown or lying at x, y. */
	Weapon weapon(int kind, byte state, float x, float y) {
		XZFYPlay.isbuy = new boolean[] { kind == 2, kind == 3, kind == 4 };
		Weapon w;
		do
			w = new Weapon();
		while (w.kind != kind);
		w.state = state;
		w.xs = x;
		w.ys = y;
		p.weapons.add(w);
		return w;
	}

	@Test
	public void hitsSplashesAndScores() {
		assertTrue(p.hit(new Point(100, 382), 130, 422));
		assertFalse(p.hit(new Point(100, 382), 131, 422));
		assertTrue(p.hitShengcai(new Point(100, 382), 148, 446));
		assertFalse(p.hitShengcai(new Point(100, 382), 149, 446));
		Wolf near = wolf(560, 60), far = wolf(561, 60), weak = wolf(240, 30);
		p.shengcai(new Point(400, 420), p.wolves);
		assertEquals(30, near.life);
		assertEquals(60, far.life);
		assertEquals(Wolf.ST_D, weak.state);
		assertEquals(10, XZFYPlay.得分);

		Wolf hit = wolf(300, 60);
		Weapon pea = weapon(0, Weapon.S_fly, 300, 382);
		p.knowHit(p.weapons, p.wolves);
		assertEquals(10, hit.life);
		assertEquals(Weapon.S_die, pea.state);
		assertEquals(30, near.life);
	}

	@Test
	public void watermelonStunsTomatoSlowsUntilOutOfReachGarlicDrivesOff() {
		Wolf stunned = wolf(300, 60);
		weapon(3, Weapon.S_fly, 300, 382);
		p.knowHit(p.weapons, p.wolves);
		assertEquals(50, stunned.life);
		assertEquals(Wolf.ST_Y, stunned.state);
		p.weapons.clear();
		p.wolves.clear();

		Wolf slowed = wolf(480, 60);
		weapon(2, Weapon.S_wait, 400, 420);
		p.knowHit(p.weapons, p.wolves);
		assertEquals(Wolf.ST_J, slowed.state);
		slowed.logic(101);
		assertEquals(478.5, slowed.xs, 0.01);
		slowed.xs = 501;
		p.knowHit(p.weapons, p.wolves);
		assertEquals(Wolf.ST_L, slowed.state);
		p.weapons.clear();

		short driven = XZFYPlay.acm[XZFYPlay.N_洋葱赶];
		weapon(4, Weapon.S_wait, 450, 420);
		p.knowHit(p.weapons, p.wolves);
		assertEquals(Wolf.ST_T, slowed.state);
		assertEquals(driven + 1, XZFYPlay.acm[XZFYPlay.N_洋葱赶]);
		slowed.logic(101);
		assertEquals(507, slowed.xs, 0.01);
	}

	@Test
	public void everyThirdThrowIsABoughtVegetable() {
		XZFYPlay.isbuy = new boolean[3];
		for (int k : kinds(6))
			assertTrue(k < 2);
		XZFYPlay.isbuy = new boolean[] { true, false, false };
		List<Integer> k = kinds(3);
		assertEquals(1, k.stream().filter(x -> x == 2).count());
		assertEquals(2, k.stream().filter(x -> x < 2).count());
		XZFYPlay.isbuy = new boolean[] { false, true, true };
		assertEquals(1, kinds(3).stream().filter(x -> x == 3 || x == 4).count());
	}

	@Test
	public void wolvesLeaveDieOrReachTheHouse() {
		Wolf leaving = wolf(790, 60), dying = wolf(500, 60), atHouse = wolf(150, 60), walking = wolf(151, 60);
		leaving.setState(Wolf.ST_T);
		dying.setState(Wolf.ST_D);
		for (int i = 0; i < 10; i++) {
			leaving.logic(101);
			dying.logic(101);
		}
		assertFalse(leaving.isLive() || dying.isLive());
		short killed = XZFYPlay.acm[XZFYPlay.N_狼];
		p.removeWolf(p.wolves);
		assertEquals(List.of(walking), p.wolves);
		assertEquals(90, XZFYPlay.life);
		assertEquals(killed + 2, XZFYPlay.acm[XZFYPlay.N_狼]);
		assertTrue(atHouse.isLive());
	}
}
