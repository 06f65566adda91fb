/*
 * Shared fixture: each test gets a fresh server and a started MainActivity, and reads what the app
 * sent the game from Robolectric's captured log. A message to the game is a log line with tag
 * Unity that starts with GAME_MESSAGE and is followed by a JSON object with a callback field.
 * gameMessages filters these lines, and count and login build on it.
 */
package com.brineren.cl1;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.qy.server.QY_Server;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the QY server stand-in and the app as AppStart does, and reads what the game was sent.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	/**
	 * The trailing space belongs to the prefix; the JSON starts right after it.
	 */
	private static final String GAME_MESSAGE = "main.onExternalInterface: ";
	QY_Server server;
	ActivityController<MainActivity> controller;
	MainActivity activity;

	@Before
	@SuppressWarnings("unchecked")
	public void startApp() throws Exception {
		// The server starts before launch, so requests sent during start-up find it.
		server = AppStart.startServer(null);
		// The unchecked cast holds only while the launcher activity is MainActivity.
		controller = (ActivityController<MainActivity>) AppStart.launch();
		activity = controller.get();
	}

	@After
	public void stopServer() {
		// This also runs after tests that already stopped the server themselves, so stop is then
		// called twice.
		server.stop();
	}

	static MiCommplatform xiaomi() {
		return MiCommplatform.getInstance();
	}

	/** Runs the main looper until done, for at most five seconds. */
	static void idleUntil(BooleanSupplier done) throws InterruptedException {
		// 500 rounds with a 10 ms sleep give about five seconds; the sleep lets work on other
		// threads, such as an HTTP reply, land before the next idle.
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			// Checked after idling, so a condition that is already true returns after one round.
			if (done.getAsBoolean()) {
				return;
			}
			Thread.sleep(10);
		}
		// fail throws AssertionError, so a flow that hangs fails the test instead of blocking it.
		fail("timed out");
	}

	/** The game's messages with this callback, in the order sent. */
	static List<JSONObject> gameMessages(String callback) {
		List<JSONObject> messages = new ArrayList<>();
		// The whole log is read each time, so earlier messages from the same test are included;
		// callers compare against a count taken beforehand.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
			if (item.msg.startsWith(GAME_MESSAGE)) {
				try {
					JSONObject json = new JSONObject(item.msg.substring(GAME_MESSAGE.length()));
					if (callback.equals(json.getString("callback"))) {
						messages.add(json);
					}
				} catch (JSONException e) {
					// A malformed game message fails the test instead of being skipped.
					throw new AssertionError(e);
				}
			}
		}
		return messages;
	}

	static int count(String callback) {
		return gameMessages(callback).size();
	}

	static int logCount(String text) {
		int count = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			// Counts lines across all tags, not occurrences, so a line holding the text twice
			// counts once.
			count += item.msg.contains(text) ? 1 : 0;
		}
		return count;
	}

	/** Logs in as the game does and returns the game's loginCallBack message. */
	static JSONObject login() throws Exception {
		// Counting first lets a repeat login wait for a new message: with one loginCallBack
		// already logged, it waits for the second and returns that one.
		int before = count("loginCallBack");
		MainActivity.onLogin("");
		idleUntil(() -> count("loginCallBack") > before);
		List<JSONObject> logins = gameMessages("loginCallBack");
		return logins.get(logins.size() - 1);
	}
}
