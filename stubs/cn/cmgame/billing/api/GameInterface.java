package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for the operator's billing SDK, which is not rebuilt here: only the calls the game
 * makes. Billing answers unpaid; only a test's own call to setPaid makes it answer paid.
 */
public class GameInterface {

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	/** Result codes of onResult. */
	public static final int BILLING_SUCCESS = 1, BILLING_FAIL = 2;

	private static boolean paid;

	/** For tests only: whether billing requests answer paid. */
	public static void setPaid(boolean pays) {
		paid = pays;
	}

	/** The SDK sets itself up here; the stand-in has nothing to set up. */
	public static void initializeApp(Activity activity) {
	}

	/** Sound and music start on. */
	public static boolean isMusicEnabled() {
		return true;
	}

	/** The SDK opens the operator's store; there is none here. */
	public static void viewMoreGames(Context context) {
	}

	/** Asks whether to leave the game. */
	public static void exit(Context context, final GameExitCallback callback) {
		AlertDialog dialog = new AlertDialog.Builder(context).create();
		dialog.setTitle("退出游戏");
		dialog.setMessage("确定要退出游戏吗?");
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确认", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				callback.onConfirmExit();
			}
		});
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				callback.onCancelExit();
			}
		});
		dialog.show();
	}

	/** Answers the request at once: unpaid unless a test set it to pay. */
	public static void doBilling(Context context, int a, int b, String billingIndex, String cpParam,
			IPayCallback callback) {
		callback.onResult(paid ? BILLING_SUCCESS : BILLING_FAIL, billingIndex, null);
	}
}
