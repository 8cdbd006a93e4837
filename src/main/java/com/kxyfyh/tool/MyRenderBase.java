package com.kxyfyh.tool;

import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import hll.kxyfyh.yk.YKKeyEvent;
import hll.kxyfyh.yk.YKTouchEvent;

/**
 * The view that shows the current screen. Once it has its size it starts a loop on the main
 * looper that runs the screen's logic with the time gone by and redraws it, until the activity
 * pauses.
 */
public class MyRenderBase extends View implements ChangeSTListener, Runnable {

	/** Time between frames, in milliseconds. */
	private static final int FRAME_TIME = 40;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private GameST current;
	private boolean started, running;
	private long last;

	public MyRenderBase(KxyActivity context) {
		super(context);
	}

	public MyRenderBase(KxyActivity context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyRenderBase(KxyActivity context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/** Starts the loop; called once, when the view has its size. */
	protected void start() {
		started = true;
		resume();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		if (!started)
			start();
	}

	public void change(GameST st) {
		current = st;
		invalidate();
	}

	@Override
	public Handler getHandler() {
		return handler;
	}

	public void run() {
		long now = SystemClock.uptimeMillis();
		if (current != null)
			current.logic(now - last);
		last = now;
		invalidate();
		if (running)
			handler.postDelayed(this, FRAME_TIME);
	}

	/** Goes on with the loop after a pause. */
	public void resume() {
		if (!started || running)
			return;
		running = true;
		last = SystemClock.uptimeMillis();
		handler.post(this);
	}

	/** Stops the loop and tells the screen. */
	public void pause() {
		running = false;
		handler.removeCallbacks(this);
		if (current != null)
			current.pause();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(Color.BLACK);
		if (current != null) {
			Tools.canvas = canvas;
			int saved = canvas.save();
			current.draw(canvas);
			canvas.restoreToCount(saved);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (current != null)
			current.onTouchEvent(new YKTouchEvent(event.getX(), event.getY(), event.getActionMasked()));
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (current != null)
			current.onKeyEvent(new YKKeyEvent(keyCode));
		return true;
	}
}
