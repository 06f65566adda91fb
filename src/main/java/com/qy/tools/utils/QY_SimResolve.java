/*
 * Static holder for two device identifiers shared across the process.
 */
package com.qy.tools.utils;

/**
 * 设备标识，由QY_DataFromAssets解析
 */
public class QY_SimResolve {
	public static String mobile_id;
	public static String imei;
}
