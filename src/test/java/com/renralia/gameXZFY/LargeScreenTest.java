package com.renralia.gameXZFY;

import static org.junit.Assert.assertEquals;

import cn.cmgame.billing.api.GameInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A screen half again as large as the 800 x 480 design; taps are in its own pixels. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1200dp-h720dp-land-mdpi")
public class LargeScreenTest {

	@Test
	public void pointsShopPansWithTheFinger() throws Exception {
		Device d = new Device();
		d.tap(600, 450);
		d.tap(592, 90);
		d.back();
		d.tap(592, 75);
		d.tap(1125, 67);
		assertEquals(GameShopList.class, d.screen().getClass());
		d.drag(500, 375, 200, 375);
		GameInterface.setPaid(true);
		d.tap(200, 375);
		assertEquals(100, XZFYPlay.Score);
	}
}
