/*
 * Runs a scripted session. A Device is made and its report printed. Each line of the file named by
 * the steps property becomes a word and number arguments, sent to the Device as a tap, drag, hold,
 * back, wait, dialog answer or screenshot. After each step that ran, the report is printed again,
 * and a Device.Exit ends the run with its message.
 */
package com.renralia.gameXZFY;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game and plays the steps of the file named by -Dsteps (README). Not one of the
 * tests: the plain test command leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {

	@Test
	public void play() throws Exception {
		Device device = new Device();
		System.out.println(device.report());
		for (String line : Files.readAllLines(Paths.get(System.getProperty("steps")), StandardCharsets.UTF_8)) {
			// A blank line splits to one empty word, so this check skips it as well as lines
			// starting with #.
			String[] w = line.trim().split("\\s+");
			if (w[0].isEmpty() || w[0].startsWith("#"))
				continue;
			System.out.println("> " + line.trim());
			try {
				switch (w[0]) {
				case "tap":
					device.tap(f(w[1]), f(w[2]));
					break;
				case "drag":
					device.drag(f(w[1]), f(w[2]), f(w[3]), f(w[4]));
					break;
				case "hold":
					// The hold time is read as a float and cut to whole milliseconds, so 500.9
					// holds for 500.
					device.hold(f(w[1]), f(w[2]), (long) f(w[3]));
					break;
				case "back":
					device.back();
					break;
				case "wait":
					device.idle((long) f(w[1]));
					break;
				case "confirm":
				case "cancel":
					// With no dialog open the step is only noted and, as for an unknown step, no
					// report follows.
					if (device.dialog() == null) {
						System.out.println("no dialog is open");
						continue;
					}
					if (w[0].equals("confirm"))
						device.confirm();
					else
						device.cancel();
					break;
				case "shot":
					try (FileOutputStream out = new FileOutputStream(w[1])) {
						device.shot().compress(Bitmap.CompressFormat.PNG, 100, out);
					}
					break;
				default:
					System.out.println("unknown step: " + w[0]);
					continue;
				}
			} catch (Device.Exit e) {
				System.out.println(e.getMessage());
				return;
			}
			System.out.println(device.report());
		}
	}

	private static float f(String s) {
		return Float.parseFloat(s);
	}
}
