package com.renralia.gameXZFY;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import cn.cmgame.billing.api.GameInterface;

import com.kxyfyh.tool.GameST;
import com.kxyfyh.tool.MyRenderBase;

import java.lang.reflect.Field;
import java.security.Permission;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives the app under Robolectric as a person would: started from the manifest's launcher
 * activity, touches and keys through the activity, time through the main looper, dialogs
 * through their buttons, screenshots of the window.
 */
public class Device {

	/** What the app's own System.exit throws here, so the JVM lives on. */
	public static class Exit extends SecurityException {
		Exit(int status) {
			super("the app ended (exit " + status + ")");
		}
	}

	static {
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkPermission(Permission perm, Object context) {
			}

			@Override
			public void checkExit(int status) {
				for (StackTraceElement e : new Throwable().getStackTrace())
					if (e.getClassName().startsWith("com.renralia.")
							&& !e.getClassName().startsWith(Device.class.getName()))
						throw new Exit(status);
			}
		});
	}

	/** The display's frame time, in milliseconds. */
	private static final long FRAME_TIME = 40;

	public final Activity activity;
	private AlertDialog seenDialog;
	private int seenToasts;
	private long downTime;

	/** Starts the app as a new process would: nothing kept from an earlier run, nothing paid. */
	public Device() throws ClassNotFoundException {
		XZFYPlay.Score = 0;
		XZFYPlay.得分 = 0;
		XZFYPlay.acm = new short[10];
		XZFYPlay.isbuy = new boolean[3];
		XZFY_chengjiu.flag = new byte[10];
		XZFY_chengjiu.MaxScore = 0;
		XZFY_caidan.hasThreeTime = false;
		GameInterface.setPaid(false);
		// Frames come at the game's own pace: redrawing does not move the clock on.
		ShadowChoreographer.setFrameDelay(Duration.ZERO);
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		activity = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_TIME));
	}

	/** Lets the game run for that long, drawing the window every frame as a display would. */
	public void idle(long millis) {
		do {
			long step = Math.min(FRAME_TIME, millis);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
			shot();
			millis -= step;
		} while (millis > 0);
	}

	private void touch(int action, float x, float y) {
		if (action == MotionEvent.ACTION_DOWN)
			downTime = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
		activity.dispatchTouchEvent(e);
		e.recycle();
	}

	public void hold(float x, float y, long millis) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		idle(millis);
		touch(MotionEvent.ACTION_UP, x, y);
		idle(0);
	}

	public void tap(float x, float y) {
		hold(x, y, 50);
	}

	/** Ten moves from the first point to the second, 20 ms apart. */
	public void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= 10; i++) {
			idle(20);
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		idle(0);
	}

	public void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle(0);
	}

	/** The dialog on show, or null. */
	public AlertDialog dialog() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		return d != null && d.isShowing() ? d : null;
	}

	public void confirm() {
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(0);
	}

	/** The dialog's cancel button, or closing it where it has none. */
	public void cancel() {
		Button b = dialog().getButton(DialogInterface.BUTTON_NEGATIVE);
		if (b != null && b.getVisibility() == View.VISIBLE)
			b.performClick();
		else
			dialog().cancel();
		idle(0);
	}

	public String title() {
		return String.valueOf(shadowOf(dialog()).getTitle());
	}

	public String message() {
		return String.valueOf(shadowOf(dialog()).getMessage());
	}

	/** The screen the render view shows. */
	public GameST screen() throws ReflectiveOperationException {
		Field current = MyRenderBase.class.getDeclaredField("current");
		current.setAccessible(true);
		return (GameST) current.get(((Game_XZFY) activity).renderBase);
	}

	public Bitmap shot() {
		View v = activity.getWindow().getDecorView();
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		return b;
	}

	/** The screen, and the dialog or toast that came up since the last report. */
	public String report() throws ReflectiveOperationException {
		String r = "screen " + screen().getClass().getSimpleName();
		AlertDialog d = dialog();
		if (d != null && d != seenDialog)
			r += "\ndialog: " + title() + (shadowOf(d).getMessage() == null ? "" : "\n" + message());
		seenDialog = d;
		if (ShadowToast.shownToastCount() > seenToasts)
			r += "\ntoast: " + ShadowToast.getTextOfLatestToast();
		seenToasts = ShadowToast.shownToastCount();
		return r;
	}
}
