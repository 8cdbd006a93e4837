/*
 * Checks small rules on their own: how an Animation steps, loops, holds and times frames, how
 * Tools.nn picks an index by weight, where a DrawData button is hit, and where XZFYPlay places
 * each digit.
 */
package com.renralia.gameXZFY;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.kxyfyh.tool.Animation;
import com.kxyfyh.tool.Tools;

import hll.kxyfyh.tool.struct.DrawData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	@Before
	public void start() throws Exception {
		new Device();
	}

	@Test
	public void animationLoopsHoldsAndPlaysItsTypes() {
		Animation pig = new Animation(6);
		pig.initBuffImage();
		// Loop 0 holds index 0; loop 1 plays once, reaching index 3 unfinished after three steps
		// and finished, still at 3, after two more.
		pig.setLoop(0);
		pig.nextFrame();
		assertEquals(0, pig.getFrameIndex());
		pig.setLoop(1);
		for (int i = 0; i < 3; i++)
			pig.nextFrame();
		assertEquals(3, pig.getFrameIndex());
		assertFalse(pig.isActionFinish());
		pig.nextFrame();
		pig.nextFrame();
		assertTrue(pig.isActionFinish());
		assertEquals(3, pig.getFrameIndex());

		// Loop 2 wraps, four steps from 0 giving 0; a finished action does not step; timed steps
		// of 250 then 50 ms reach index 2 then 3.
		pig.setLoop(2);
		pig.setFrameIndex(0);
		for (int i = 0; i < 4; i++)
			pig.nextFrame();
		assertEquals(0, pig.getFrameIndex());
		pig.setActionFinish(true);
		pig.nextFrame();
		assertEquals(0, pig.getFrameIndex());
		pig.setActionFinish(false);
		pig.nextFrame(250);
		assertEquals(2, pig.getFrameIndex());
		pig.nextFrame(50);
		assertEquals(3, pig.getFrameIndex());

		Animation wolf = new Animation(1);
		wolf.initBuffImage();
		assertEquals(3, framesOf(wolf, 0));
		assertEquals(5, framesOf(wolf, 1));
	}

	/** How many frames that type plays once. */
	static int framesOf(Animation a, int type) {
		a.setFrameType(type);
		a.setLoop(1);
		int n = 1;
		// Counts nextFrame calls until the action reports finished, giving 0 if it is finished as
		// soon as the type is set.
		for (; !a.isActionFinish(); n++)
			a.nextFrame();
		return n - 1;
	}

	@Test
	public void nnDrawsEachIndexByItsWeight() {
		for (int i = 0; i < 100; i++)
			assertEquals(1, Tools.nn(new float[] { 0, 2, 0 }));
		int ones = 0;
		for (int i = 0; i < 4000; i++)
			ones += Tools.nn(new float[] { 1, 3 });
		assertEquals(3000, ones, 150);
	}

	@Test
	public void buttonIsHitOnItsImageAndShowsThePressedOne() {
		DrawData start = new DrawData(0, 22, 23, 100, 50, false);
		// The hit box runs from (100, 50) to (320, 150), edges included.
		assertTrue(start.isHit(100, 50) && start.isHit(320, 150));
		assertFalse(start.isHit(99, 60) || start.isHit(321, 60) || start.isHit(200, 49) || start.isHit(200, 151));
		Bitmap b = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
		start.draw(new Canvas(b));
		assertEquals(0xFF43A047, b.getPixel(105, 55));
		start.istouch = true;
		start.draw(new Canvas(b));
		assertEquals(0xFF1B5E20, b.getPixel(105, 55));
	}

	/** Records where digit images are drawn. */
	static class Digits extends Canvas {
		/**
		 * Positions are kept in drawing order; nothing is drawn.
		 */
		final List<Float> xs = new ArrayList<Float>();
		final List<Float> ys = new ArrayList<Float>();

		@Override
		public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
			xs.add(left);
			ys.add(top);
		}
	}

	@Test
	public void numbersAreLaidOutDigitByDigit() {
		int[] digits = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 };
		Digits g = new Digits();
		XZFYPlay.drawNum(g, digits, 345, 100, 10, 17);
		// 345 lands at 134, 117, 100, 17 px apart from the right, while 7 alone lands at 108.
		assertEquals(List.of(134f, 117f, 100f), g.xs);
		g = new Digits();
		XZFYPlay.drawNum(g, digits, 7, 100, 10, 17);
		assertEquals(List.of(108f), g.xs);
		g = new Digits();
		XZFYPlay.drawNumForCenter(g, digits, 345, 400, 200, 20, 30);
		// Three 20 px digits centred on x 400 span 370 to 430; y 200 less half of 30 is 185; 0
		// alone starts at 390.
		assertEquals(List.of(410f, 390f, 370f), g.xs);
		assertEquals(185f, g.ys.get(0), 0);
		g = new Digits();
		XZFYPlay.drawNumForCenter(g, digits, 0, 400, 200, 20, 30);
		assertEquals(List.of(390f), g.xs);
	}
}
