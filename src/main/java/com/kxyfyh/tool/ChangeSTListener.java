package com.kxyfyh.tool;

import android.content.Context;
import android.os.Handler;

/** Switches the shown screen; the screens post their dialogs to its handler. */
public interface ChangeSTListener {
	public void change(GameST st);

	public Handler getHandler();

	public Context getContext();
}
