/*
 * Starts the app under Robolectric after bringing up the local QY_Server. The other tests reuse
 * startServer and launch so that they begin from the same state.
 */
package com.brineren.cl1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.qy.server.QY_Server;
import com.qy.tools.manager.QY_Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app under Robolectric, the host here, as Android does: Robolectric creates the
 * Application that the manifest names, then this starts the manifest's launcher activity. The QY
 * server stand-in comes up first, at the address that the app's setting names. Run with
 * -Drobolectric.logging=stdout to see the log.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	static QY_Server startServer(String notice) throws Exception {
		// The server listens at the manifest's QY_SERVER_URL, the same value QY_GameInit turns
		// into endpoint URLs; notice may be null.
		return new QY_Server(QY_Utils.getManifestMeta(RuntimeEnvironment.getApplication(), "QY_SERVER_URL"), notice);
	}

	static ActivityController<? extends Activity> launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The launcher activity is found from the manifest rather than named here, so the test
		// follows whatever the manifest declares.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> main = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() runs create, start, postCreate, resume and visible, as a real launch does.
		return Robolectric.buildActivity(main, intent).setup();
	}

	@Test
	public void start() throws Exception {
		QY_Server server = startServer(null);
		try {
			launch();
			// Runs the tasks that start-up posted to the main looper before the server stops.
			shadowOf(Looper.getMainLooper()).idle();
		} finally {
			// The server stops even when launch throws.
			server.stop();
		}
	}
}
