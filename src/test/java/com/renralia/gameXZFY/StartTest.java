/*
 * Checks the boot screen: the title, found by its colour, starts above the screen, shows within
 * 400 ms, moves lower 300 ms later, and a tap opens the menu.
 */
package com.renralia.gameXZFY;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	static final int TITLE = 0xFFFF8C00;

	/** The top of the title image on the screen, or -1 while it is above it. */
	static int titleTop(Bitmap screen) {
		// Scans down column x 200 for the first row in the title colour.
		for (int y = 0; y < screen.getHeight(); y++)
			if (screen.getPixel(200, y) == TITLE)
				return y;
		return -1;
	}

	@Test
	public void bootScreenTitleFallsAndATapOpensTheMenu() throws Exception {
		Device d = new Device();
		assertEquals(XZFY_kaiji.class, d.screen().getClass());
		assertEquals(-1, titleTop(d.shot()));
		d.idle(400);
		int top = titleTop(d.shot());
		assertTrue(top >= 0);
		d.idle(300);
		assertTrue(titleTop(d.shot()) > top);
		d.tap(400, 300);
		assertEquals(XZFY_caidan.class, d.screen().getClass());
	}
}
