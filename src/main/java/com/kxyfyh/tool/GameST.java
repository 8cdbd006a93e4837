package com.kxyfyh.tool;

import android.graphics.Canvas;

import hll.kxyfyh.yk.YKKeyEvent;
import hll.kxyfyh.yk.YKTouchEvent;

/**
 * A screen: MyRenderBase runs the shown one's logic and draw in its loop and hands it touches,
 * keys and pauses. Each hook does nothing unless the screen overrides it.
 */
public abstract class GameST {

	private final ChangeSTListener changeSTListener;

	public GameST(ChangeSTListener changeSTListener) {
		this.changeSTListener = changeSTListener;
	}

	/** The int names the kind of screen; every kind is run alike here. */
	public GameST(ChangeSTListener changeSTListener, int kind) {
		this(changeSTListener);
	}

	protected void creat() {
	}

	public void draw(Canvas g) {
	}

	public void logic(long elapsedMillis) {
	}

	public void onTouchEvent(YKTouchEvent event) {
	}

	public void onKeyEvent(YKKeyEvent event) {
	}

	public void pause() {
	}

	public ChangeSTListener getChangeSTListener() {
		return changeSTListener;
	}
}
