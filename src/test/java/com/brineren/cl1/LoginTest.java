/*
 * Checks the login flow end to end. A successful login hands the game the token the server issued.
 * A refusal from the channel SDK, from the server or from a missing network shows a toast and
 * sends the game nothing. A notice URL from the server opens QY_Notice, and switching accounts
 * logs in again with the same userId.
 */
package com.brineren.cl1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.qy.game.handle.XiaoMi_ChannelManager;
import com.qy.tools.manager.QY_Notice;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends GameTestBase {

	@Test
	public void loginSendsTheGameTheUserAndTokenThatTheServerIssued() throws Exception {
		JSONObject message = login();
		// The token in the game's message must equal the one the server keeps for that userId.
		assertEquals(server.getToken(message.getString("userId")), message.getString("token"));
	}

	@Test
	public void failedLoginsShowTheirToastAndSendNoLogin() throws Exception {
		// Each pair is a MiCommplatform login answer code and the toast expected for it; -102 and
		// 7 both expect the general failure text.
		Object[][] cases = {{-12, "取消登录"}, {-102, "登录失败"}, {7, "登录失败"}};
		for (Object[] c : cases) {
			xiaomi().setLoginAnswer((Integer) c[0], null);
			MainActivity.onLogin("");
			idleUntil(() -> c[1].equals(ShadowToast.getTextOfLatestToast()));
			// Reset so that the next case cannot pass on the previous toast.
			ShadowToast.reset();
		}
		// the server refuses an account without a session
		xiaomi().setLoginAnswer(0, new MiAccountInfo("u1", "", "n1"));
		MainActivity.onLogin("");
		// The toast joins the server's code and message: code 1, message 缺少ChannelToken.
		idleUntil(() -> "登录失败:1#缺少ChannelToken".equals(ShadowToast.getTextOfLatestToast()));
		// no server at all
		server.stop();
		MainActivity.onLogin("");
		idleUntil(() -> "网络异常,请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
		// None of the failed attempts reaches the game, and the activity stays open.
		assertEquals(0, count("loginCallBack"));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void noticeOpensItsPageAndSwitchingAccountLogsInAgain() throws Exception {
		server.stop();
		// A new server replaces the first one, this time with a notice URL.
		server = AppStart.startServer("http://127.0.0.1/notice.html");
		JSONObject first = login();
		// The login started QY_Notice as the next activity, and its intent carries the URL that
		// the page then loads.
		Intent notice = shadowOf(activity).getNextStartedActivity();
		assertEquals(QY_Notice.class.getName(), notice.getComponent().getClassName());
		QY_Notice page = Robolectric.buildActivity(QY_Notice.class, notice).setup().get();
		WebView web = (WebView) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("http://127.0.0.1/notice.html", shadowOf(web).getLastLoadedUrl());

		// The account-switch path, after which the test waits for a second loginCallBack.
		XiaoMi_ChannelManager.getInstance().onGotTokenInfo(activity, 1);
		idleUntil(() -> count("loginCallBack") == 2);
		JSONObject second = gameMessages("loginCallBack").get(1);
		assertEquals(first.getString("userId"), second.getString("userId"));
		// The test expects the server to issue a different token for the second login of the same
		// user.
		assertNotEquals(first.getString("token"), second.getString("token"));
	}
}
