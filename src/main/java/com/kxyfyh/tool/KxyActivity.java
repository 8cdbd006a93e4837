package com.kxyfyh.tool;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * Sets the screen's size and scales before any screen is made, and hands the render view the
 * touches, the keys (back too: the screens handle it) and the activity's pause and resume.
 */
public abstract class KxyActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		Tools.init(this, dm.widthPixels, dm.heightPixels);
	}

	protected abstract MyRenderBase getMyRenderBase();

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return getMyRenderBase().onTouchEvent(ev);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return getMyRenderBase().onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		getMyRenderBase().resume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		getMyRenderBase().pause();
	}
}
