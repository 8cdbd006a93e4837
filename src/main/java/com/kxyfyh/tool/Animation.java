package com.kxyfyh.tool;

import android.graphics.Canvas;

import java.io.IOException;
import java.util.Arrays;

/**
 * One of GD's animations 0 to 10. Its frames come from assets/ani.txt, a line per frame type:
 * the animation, the type, then each frame as image@dx@dy parts joined by +, the offsets in layout
 * units from the point the animation is painted at.
 */
public class Animation {

	/** Frame time of nextFrame(long), in milliseconds. */
	private static final int FRAME_TIME = 100;
	/** [animation][type][frame] = image, dx, dy, image, dx, dy ... */
	private static int[][][][] frames;

	private final int ani;
	private int type, frame, loop;
	private boolean finish;
	private long time;

	public Animation(int aniIndex) {
		ani = aniIndex;
	}

	private static synchronized void load() throws IOException {
		if (frames != null)
			return;
		int[][][][] all = new int[11][0][][];
		for (String line : Tools.getStringFormStream(Tools.context.getAssets().open("ani.txt")).split("\n")) {
			String[] words = line.trim().split("\\s+");
			if (words.length < 3 || words[0].startsWith("#"))
				continue;
			int a = Integer.parseInt(words[0]), t = Integer.parseInt(words[1]);
			if (all[a].length <= t)
				all[a] = Arrays.copyOf(all[a], t + 1);
			all[a][t] = new int[words.length - 2][];
			for (int f = 2; f < words.length; f++) {
				String[] parts = words[f].split("[@+]");
				all[a][t][f - 2] = new int[parts.length];
				for (int i = 0; i < parts.length; i++)
					all[a][t][f - 2][i] = Integer.parseInt(parts[i]);
			}
		}
		frames = all;
	}

	/** Reads the frames and their images. */
	public void initBuffImage() {
		try {
			load();
		} catch (IOException e) {
			throw new IllegalStateException("no animation data", e);
		}
		for (int[][] seq : frames[ani])
			for (int[] parts : seq)
				for (int i = 0; i < parts.length; i += 3)
					Tools.getImage(parts[i]);
	}

	/** Picks the sequence of this animation, from its first frame. */
	public void setFrameType(int t) {
		type = t;
		frame = 0;
	}

	/** How many times the sequence plays; 0 or less holds it where it is. */
	public void setLoop(int n) {
		loop = n;
		finish = n <= 0;
	}

	/** One frame on; after the last play it stays on the last frame, finished. */
	public void nextFrame() {
		if (finish)
			return;
		if (frame < frames[ani][type].length - 1)
			frame++;
		else if (--loop > 0)
			frame = 0;
		else
			finish = true;
	}

	/** As many frames on as the time holds. */
	public void nextFrame(long millis) {
		for (time += millis; time >= FRAME_TIME; time -= FRAME_TIME)
			nextFrame();
	}

	public boolean isActionFinish() {
		return finish;
	}

	/** True holds the animation on its frame; false lets it go on. */
	public void setActionFinish(boolean f) {
		finish = f;
	}

	public int getFrameIndex() {
		return frame;
	}

	public void setFrameIndex(int f) {
		frame = f;
	}

	public void paintFrams(Canvas canvas, float x, float y) {
		paintFrams(canvas, x, y, 0);
	}

	/** Transform 2 mirrors the frame about x. */
	public void paintFrams(Canvas canvas, float x, float y, int transform) {
		int[] parts = frames[ani][type][frame];
		canvas.save();
		if (transform == 2)
			canvas.scale(-1, 1, x, 0);
		for (int i = 0; i < parts.length; i += 3)
			canvas.drawBitmap(Tools.getImage(parts[i]), x + Tools.scaleSzieX(parts[i + 1]),
					y + Tools.scaleSzieY(parts[i + 2]), null);
		canvas.restore();
	}
}
