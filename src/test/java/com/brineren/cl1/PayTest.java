/*
 * Checks payments: the order the server receives, what the channel SDK is asked to charge, the
 * toast for each channel answer, and the cases where no order or no channel payment starts.
 * payJson builds the game's pay request, and pay sends it and waits for the expected toast.
 */
package com.brineren.cl1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PayTest extends GameTestBase {

	static String payJson(int price) throws Exception {
		// price is in yuan, so 6 reaches the server as Amount "600".
		return new JSONObject().put("price", price).put("productId", "p1").put("productName", "gems")
				.put("desc", "60 gems").put("orderId", "game-order-1").put("zoneid", 2).put("channel", 3)
				.put("roleId", "r1").put("url", "http://127.0.0.1/cb").toString();
	}

	static void pay(String json, String toast) throws Exception {
		// Reset so that the wait matches this pay's toast and not an older one.
		ShadowToast.reset();
		MainActivity.onPay(json);
		idleUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void payOrdersOnTheServerThenXiaomiAnswersUnpaid() throws Exception {
		String userId = login().getString("userId");
		// The product name holds &, =, % and +, so the test checks that form encoding brings it to
		// the server unchanged; no pay answer is set, and 支付失败 is expected.
		pay(new JSONObject(payJson(6)).put("productName", "gems & more=10%+").toString(), "支付失败");
		Map<String, String> order = server.getOrders().get(0);
		assertEquals("600", order.get("Amount"));
		assertEquals("p1", order.get("ProductId"));
		assertEquals("gems & more=10%+", order.get("ProductName"));
		assertEquals("game-order-1", order.get("AppOrderId"));
		assertEquals(new JSONObject().put("zoneid", 2).put("price", 6).put("channel", 3).put("roleId", "r1")
				.put("productId", "p1").put("url", "http://127.0.0.1/cb").toString(), order.get("AppExt"));
		MiBuyInfo buy = xiaomi().getBuyInfo();
		// The channel gets the server's OrderId as its CP order id and the QY userId as its CP
		// user info.
		assertEquals(order.get("OrderId"), buy.getCpOrderId());
		assertEquals(userId, buy.getCpUserInfo());
		// The channel amount is 6, not the 600 the server got.
		assertEquals(6, buy.getAmount());
	}

	@Test
	public void payAnswersRefusalsAndBadJson() throws Exception {
		login();
		// Pairs of channel pay answer and expected toast.
		Object[][] answers = {{0, "支付成功"}, {-18004, "支付取消"}, {-18006, "支付进行中"}};
		for (Object[] answer : answers) {
			xiaomi().setPayAnswer((Integer) answer[0]);
			pay(payJson(6), (String) answer[1]);
		}
		MiBuyInfo last = xiaomi().getBuyInfo();
		// the server refuses an amount of 0, and no Xiaomi payment starts
		pay(payJson(0), "支付失败");
		assertSame(last, xiaomi().getBuyInfo());
		// no price: no order
		MainActivity.onPay(new JSONObject(payJson(6)).put("price", (Object) null).toString());
		idleUntil(() -> true);
		List<Map<String, String>> orders = server.getOrders();
		assertEquals(3, orders.size());
		assertSame(last, xiaomi().getBuyInfo());
		// no server: the pay hears the failure
		server.stop();
		pay(payJson(6), "支付失败");
	}

	@Test
	public void payWorksAfterTheLoginDialogWasCancelled() throws Exception {
		MainActivity.onLogin("");
		synchronized (server) { // the server answers once the dialog is cancelled
			idleUntil(() -> logCount("请求url:") == 1);
			// The login's progress dialog is cancelled while its request is still unanswered.
			ShadowDialog.getLatestDialog().cancel();
		}
		// The game still gets one loginCallBack, and a later pay places exactly one order.
		idleUntil(() -> count("loginCallBack") == 1);
		pay(payJson(6), "支付失败");
		assertEquals(1, server.getOrders().size());
	}
}
