/*
 * Global mutable settings: apart from the version, each field stays null or false until
 * QY_GameInit or appInit sets it.
 */
package com.qy.tools.utils;

/**
 * QY配置，由QY_GameInit从清单读入
 */
public class QY_Constants {
	public static final String QY_SDK_VERSION = "1.0.0";
	public static String CHANNEL_CODE;
	public static String CHANNEL_ID;
	public static String APP_ID;
	public static String PLAN_ID;
	/** 是否横屏，appInit时设置 */
	public static boolean mIsLandscape;
	public static String URL_LOGIN;
	public static String URL_PAY;
	/** 角色信息上报 */
	public static String URL_ROLE;
}
