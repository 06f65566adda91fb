/*
 * Stand-in for the Unity engine's player view (the engine is not rebuilt here). It logs each
 * message sent to the game, under the tag "Unity", so that a run can read what the game received.
 */
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
	private static final String TAG = "Unity";

	public UnityPlayer(Context context) {
		super(context);
		// The player view takes the game's input.
		setFocusable(true);
		setFocusableInTouchMode(true);
	}

	/**
	 * Logged as "gameObject.method: message".
	 */
	public static void UnitySendMessage(String gameObject, String method, String message) {
		// This stub only logs; the real UnityPlayer passes the message into the running engine.
		Log.i(TAG, gameObject + "." + method + ": " + message);
	}

	/**
	 * Hands the key to the player view; the answer is whether the view handled it.
	 */
	public boolean injectEvent(KeyEvent event) {
		Log.i(TAG, "injectEvent: " + event.getKeyCode());
		return dispatchKeyEvent(event);
	}
}
