/*
 * Keeps the most recent role the game reported in static fields shared by all instances, so the
 * role reporter and later payments read the same values. getRoleInfo copies a map of strings into
 * those fields and returns this for chaining.
 */
package com.qy.tools.manager;

import java.util.Map;

/**
 * 角色信息。字段是静态的：保存最后一次上报的角色，支付时从这里取
 */
public class QY_GameRoleInfo {
	/** 0其他，1创建角色，2升级 */
	public static int typeId;
	public static String roleId;
	public static String roleName;
	public static String roleLevel;
	public static String zoneId;
	public static String zoneName;
	public static String balance;
	public static String vip;
	public static String partyId;
	public static String partyName;
	public static String createTime;
	public static int urId;

	/**
	 * 从游戏的角色信息填入，键为TypeId、RoleId、RoleName、RoleLevel、ZoneId、ZoneName、Balance、Vip、
	 * PartyId、PartyName、CreateTime
	 */
	public QY_GameRoleInfo getRoleInfo(Map<String, String> roleInfo) {
		// parseInt throws NumberFormatException when TypeId is missing or not numeric, and then
		// none of the later fields change; "2" gives 2.
		typeId = Integer.parseInt(roleInfo.get("TypeId"));
		// A missing key becomes null rather than keeping the old value, because Map.get returns
		// null.
		roleId = roleInfo.get("RoleId");
		roleName = roleInfo.get("RoleName");
		roleLevel = roleInfo.get("RoleLevel");
		zoneId = roleInfo.get("ZoneId");
		zoneName = roleInfo.get("ZoneName");
		balance = roleInfo.get("Balance");
		vip = roleInfo.get("Vip");
		partyId = roleInfo.get("PartyId");
		partyName = roleInfo.get("PartyName");
		createTime = roleInfo.get("CreateTime");
		return this;
	}

	public String getRoleId() {
		return roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public String getZoneId() {
		return zoneId;
	}

	public String getZoneName() {
		return zoneName;
	}
}
