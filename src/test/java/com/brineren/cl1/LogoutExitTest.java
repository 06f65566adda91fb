/*
 * Covers logout, back-key exit, and the forwarding of keys and lifecycle events. Logout reaches
 * the game once and is followed by a new login, and a pay in between is refused. The back key
 * exits only when the channel's exit answer is 10001. Every lifecycle step shows up in the log,
 * and a login whose activity was destroyed never reaches the game.
 */
package com.brineren.cl1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

public class LogoutExitTest extends GameTestBase {

	@Test
	public void logoutTellsTheGameAndLogsInAgain() throws Exception {
		login();
		MainActivity.loginOut("");
		// loginOutCallBack is logged at once, so no idling is needed before counting.
		assertEquals(1, count("loginOutCallBack"));
		// between the logout and the new login a pay starts no order
		MainActivity.onPay(PayTest.payJson(6));
		// The refusal is logged before any idling, and the server gets no order from it.
		assertEquals(1, logCount("用户已经登出"));
		// The app starts the second login by itself after logout.
		idleUntil(() -> count("loginCallBack") == 2);
		assertEquals(0, server.getOrders().size());
	}

	@Test
	public void backKeyExitsOnlyWhenXiaomiSaysSo() throws Exception {
		xiaomi().setExitAnswer(0);
		// onKeyDown returns false for back, and answer 0 leaves the activity running once
		// doExitQuit has run.
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		idleUntil(() -> logCount("已经执行doExitQuit") == 1);
		assertFalse(activity.isFinishing());

		xiaomi().setExitAnswer(10001);
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// With answer 10001 the activity finishes, shows 退出成功 and kills its own process.
		idleUntil(activity::isFinishing);
		assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void keysAndTheLifecycleReachUnityAndTheChannel() throws Exception {
		UnityPlayer player = (UnityPlayer) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// The UnityPlayer is the content view's first child; its listener claims only KEYCODE_A,
		// and onKeyDown is expected to pass that answer back: true for A, false for B.
		player.setOnKeyListener((view, keyCode, event) -> keyCode == KeyEvent.KEYCODE_A);
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_B, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B)));

		Bundle state = new Bundle();
		// Drives each lifecycle callback once so that each can be found in the log below.
		controller.pause().stop().saveInstanceState(state).restart().start().restoreInstanceState(state).resume()
				.newIntent(new Intent());
		activity.onRequestPermissionsResult(100, new String[0], new int[0]);
		activity.onActivityResult(1, 0, null);
		// onActivityResult shows this toast even with a null intent.
		assertEquals("onActivityResult 回调正常", ShadowToast.getTextOfLatestToast());
		// a login still waiting for the server when the activity goes is cancelled
		MainActivity.onLogin("");
		synchronized (server) { // the server answers once the activity is gone
			// One 请求url: line shows that the login request has been sent.
			idleUntil(() -> logCount("请求url:") == 1);
			controller.pause().stop().destroy();
		}
		String[] lines = {"ChannelManager-->onPause", "ChannelManager-->onStop", "onSaveInstanceState--",
				"ChannelManager-->onRestart", "ChannelManager-->onStart", "onRestoreInstanceState--",
				"ChannelManager-->onResume", "ChannelManager-->onNewIntent", "requestCode:100",
				"ChannelManager-->onDestroy", "onMainActivityDestory"};
		for (String line : lines) {
			assertTrue(line, logCount(line) > 0);
		}
		// The sleep and the last idle let the late reply arrive and be handled, and it must still
		// produce no loginCallBack.
		Thread.sleep(300);
		idleUntil(() -> true);
		assertEquals(0, count("loginCallBack"));
	}
}
