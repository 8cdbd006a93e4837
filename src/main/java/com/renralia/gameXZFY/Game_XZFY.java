/*
 * Main activity of the game. It hosts the render view, which begins on the XZFY_kaiji screen,
 * loads sounds, sets up GameInterface, and sets music and sound from that library's music setting.
 * It also keeps a static instance that other screens use for billing and saving. Progress lives in
 * static fields of XZFY_chengjiu, XZFYPlay and XZFY_caidan and is stored in the private file
 * save1.txt. readFileData and writeFileData must keep the same field order and types.
 */
package com.renralia.gameXZFY;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.kxyfyh.tool.KxyActivity;
import com.kxyfyh.tool.MyRenderBase;
import com.kxyfyh.tool.Tools;

import game.data.GD;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class Game_XZFY extends KxyActivity {

	MyRenderBase renderBase;
	private Handler handlerOS;
	public static Activity context;
	public static Game_XZFY instan;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		instan=this;
		renderBase = new MyView(this);

		FrameLayout frameLayout = new FrameLayout(this);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		frameLayout.addView(renderBase, FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);

		setContentView(frameLayout);

		// On first launch there is no file yet, so the exception is caught and any fields not yet
		// read keep their current values.
		readFileData("save1.txt");

		Tools.sound_load(GD.按钮);
		Tools.sound_load(GD.背景);
		Tools.sound_load(GD.狼死亡);
		Tools.sound_load(GD.炮弹击中或落地);
		Tools.sound_load(GD.投石车上弦);
		Tools.sound_load(GD.投掷);

		GameInterface.initializeApp(context);
		handlerOS = new Handler();
		// Music and sound are both turned off when GameInterface reports music disabled, and both
		// turned on otherwise.
		if (!GameInterface.isMusicEnabled()) {
			Tools.music_open = false;
			Tools.music_open(Tools.music_open);
			if (Tools.music_open == true) {
				Tools.music_resume();
			} else {
				Tools.music_pause();
			}
			Tools.sound_open = false;
			Tools.sound_open(false);
		} else {
			Tools.music_open = true;
			Tools.music_open(Tools.music_open);
			if (Tools.music_open == true) {
				Tools.music_resume();
			} else {
				Tools.music_pause();
			}
			Tools.sound_open = true;
			Tools.sound_open(true);
		}
	}

	public void moreGame() {
		GameInterface.viewMoreGames(this);
	}

	/**
	 * 退出游戏
	 */
	public void exitGame() {
		GameInterface.exit(this, new GameInterface.GameExitCallback() {

			public void onConfirmExit() {
				Game_XZFY.this.finish();
				System.exit(0);
			}

			public void onCancelExit() {
				Toast.makeText(Game_XZFY.this, "取消退出", Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Posts to handlerOS, which was created on the main thread in onCreate, so the billing call
	 * runs there whichever thread calls this. Result code 1 reports success, codes 2 and 3 report
	 * failure, and any other code never calls handler.
	 */
	public void doBilling(final String billingIndex1,final PayHandler handler) {
		handlerOS.post(new Runnable() {
			@Override
			public void run() {
				GameInterface.doBilling(Game_XZFY.this, 2, 2, billingIndex1,
						null, new GameInterface.IPayCallback() {
							@Override
							public void onResult(int resultCode,
									String billingIndex, Object obj) {
								switch (resultCode) {
								case 1:
									handler.handler(true, billingIndex);
									break;
								case 2:
									handler.handler(false, billingIndex);
									break;
								case 3:
									handler.handler(false, billingIndex);
									break;
								}
							}
						});
			}
		});
	}

	/**
	 * Layout: one byte per achievement flag, one short per acm entry, score and max score as ints,
	 * hasThreeTime, then one boolean per isbuy entry.
	 */
	public void readFileData(String fileName) {
		try (FileInputStream fin = this.openFileInput(fileName);
				DataInputStream dis = new DataInputStream(fin)) {
			for (int i = 0; i < XZFY_chengjiu.flag.length; i++) {
				XZFY_chengjiu.flag[i] = dis.readByte();
			}
			for (int i = 0; i < XZFYPlay.acm.length; i++) {
				XZFYPlay.acm[i] = dis.readShort();
			}
			XZFYPlay.Score = dis.readInt();
			XZFY_chengjiu.MaxScore = dis.readInt();
			XZFY_caidan.hasThreeTime = dis.readBoolean();
			for (int i = 0; i < XZFYPlay.isbuy.length; i++) {
				XZFYPlay.isbuy[i] = dis.readBoolean();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void writeFileData() {
		FileOutputStream fos = null;
		DataOutputStream dos = null;
		try {
			String fileName = "save1.txt";
			fos = this.openFileOutput(fileName, MODE_PRIVATE);
			dos = new DataOutputStream(fos);
			// Writes the whole flag array as raw bytes, which readFileData reads back one byte at
			// a time.
			dos.write(XZFY_chengjiu.flag);
			for (int i = 0; i < XZFYPlay.acm.length; i++) {
				dos.writeShort(XZFYPlay.acm[i]);
			}
			dos.writeInt(XZFYPlay.Score);
			dos.writeInt(XZFY_chengjiu.MaxScore);
			dos.writeBoolean(XZFY_caidan.hasThreeTime);
			for (int i = 0; i < XZFYPlay.isbuy.length; i++) {
				dos.writeBoolean(XZFYPlay.isbuy[i]);
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				dos.close();
				fos.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
	}

	@Override
	protected MyRenderBase getMyRenderBase() {
		return renderBase;
	}

	public static class MyView extends MyRenderBase {
		public MyView(KxyActivity context, AttributeSet attrs, int defStyle) {
			super(context, attrs, defStyle);
		}

		public MyView(KxyActivity context, AttributeSet attrs) {
			super(context, attrs);
		}

		public MyView(KxyActivity context) {
			super(context);
		}

		@Override
		protected void start() {
			super.start();
			change(XZFY_kaiji.getInstance(this));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Gaining or losing focus calls onResume or onPause directly, so the activity's resume and
		// pause logic also runs on every focus change.
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			onResume();
		} else {
			onPause();
		}
	}

	@Override
	protected void onDestroy() {
		// Ends the whole process after destroy, so static game state never carries over into a
		// later launch in the same process.
		super.onDestroy();
		Log.e("------------", "destory");
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
