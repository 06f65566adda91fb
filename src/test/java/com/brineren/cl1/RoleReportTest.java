/*
 * Checks role reporting. The role reaches both the channel SDK and the server, and the type sent
 * depends on upType and on the level. Refusals and bad JSON leave earlier data alone, and a later
 * pay carries the role in the channel's extra info.
 */
package com.brineren.cl1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;

import com.qy.tools.manager.QY_GameRoleInfo;
import com.xiaomi.gamecenter.sdk.RoleData;

import org.json.JSONObject;
import org.junit.Test;

public class RoleReportTest extends GameTestBase {

	/**
	 * Builds the game's role JSON; only upType, level and roleId change between tests.
	 */
	static JSONObject role(String upType, int level) throws Exception {
		return new JSONObject().put("upType", upType).put("level", level).put("roleId", "r1")
				.put("roleName", "hero").put("zoneid", 2).put("zonename", "s2").put("roleBalance", 50)
				.put("vipLv", 1).put("createTime", 1700000000L);
	}

	static void report(JSONObject role, String outcome) throws Exception {
		// Counting first lets repeated reports with the same outcome text each be waited for.
		int before = logCount(outcome);
		MainActivity.onUpdateRole(role.toString());
		idleUntil(() -> logCount(outcome) > before);
	}

	@Test
	public void createRoleReachesXiaomiAndTheServer() throws Exception {
		String userId = login().getString("userId");
		report(role("createRole", 1), "角色信息上报成功");
		RoleData data = xiaomi().getRoleData();
		assertEquals("r1", data.getRoleId());
		assertEquals("hero", data.getRoleName());
		assertEquals("1", data.getLevel());
		assertEquals("2", data.getZoneId());
		assertEquals("s2", data.getZoneName());
		// createRole is sent as TypeId "1".
		assertEquals("1", server.getRole(userId).get("TypeId"));
		assertEquals("r1", server.getRole(userId).get("RoleId"));
	}

	@Test
	public void typeIsEnterServerAfterLoginAndOnTheSameLevelElseLevelUp() throws Exception {
		login();
		// Pairs of level and expected typeId: the first report after login gives 0, the same level
		// again stays 0, and a higher level gives 2.
		int[][] levelAndType = {{5, 0}, {5, 0}, {6, 2}};
		for (int[] c : levelAndType) {
			report(role("levelUp", c[0]), "角色信息上报成功");
			assertEquals(c[1], QY_GameRoleInfo.typeId);
		}
		// A new login starts over, so level 7 right after it gives 0 again.
		login();
		report(role("levelUp", 7), "角色信息上报成功");
		assertEquals(0, QY_GameRoleInfo.typeId);
	}

	@Test
	public void refusalsAndBadJsonGoOnAndAPayCarriesTheRole() throws Exception {
		login();
		// An empty roleId is refused by the server with code 1.
		report(role("createRole", 3).put("roleId", ""), "角色信息上报失败--->code:1");
		RoleData refused = xiaomi().getRoleData();
		// A null vipLv makes the JSON unusable, so the channel's role data stays the same object.
		MainActivity.onUpdateRole(role("levelUp", 4).put("vipLv", (Object) null).toString());
		assertSame(refused, xiaomi().getRoleData());

		report(role("levelUp", 4), "角色信息上报成功");
		PayTest.pay(PayTest.payJson(6), "支付失败");
		Bundle extra = xiaomi().getBuyInfo().getExtraInfo();
		// partyName is absent from the role JSON and expected as 无; serverName comes from zonename
		// and lv from level.
		String[][] expected = {{"balance", "50"}, {"vip", "1"}, {"lv", "4"}, {"partyName", "无"},
				{"roleName", "hero"}, {"roleId", "r1"}, {"serverName", "s2"}};
		for (String[] e : expected) {
			assertEquals(e[1], extra.getString(e[0]));
		}
	}
}
