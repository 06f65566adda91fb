/*
 * Checks under Robolectric what the app's start leaves behind: the first game log, the channel
 * manager that was installed and the Xiaomi app id, and that resource ids map back to their names.
 */
package com.brineren.cl1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.qy.game.handle.XiaoMi_ChannelManager;
import com.qy.tools.start.QY_StatBaseSDK;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class StartTest extends GameTestBase {

	@Test
	public void startInitsTheChannelThatTheSettingsName() {
		// Index 0 means the init message must be the first one logged under this tag.
		assertEquals("初始化成功", ShadowLog.getLogsForTag("[GAME]").get(0).msg);
		assertSame(XiaoMi_ChannelManager.getInstance(), QY_StatBaseSDK.mUserManager);
		assertEquals("cl1-xiaomi-appid", xiaomi().getAppInfo().getAppId());
	}

	@Test
	public void resourceIdsResolveToTheirNames() {
		android.content.res.Resources res = RuntimeEnvironment.getApplication().getResources();
		assertEquals("app_name", res.getResourceEntryName(R.string.app_name));
		assertEquals("app_icon", res.getResourceEntryName(R.drawable.app_icon));
		assertEquals("UnityThemeSelector", res.getResourceEntryName(R.style.UnityThemeSelector));
	}
}
