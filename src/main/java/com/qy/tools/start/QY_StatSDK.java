/*
 * Lazy singleton of QY_StatBaseSDK: the first getInstance call creates it, and later calls return
 * the same object.
 */
package com.qy.tools.start;

/**
 * QY_StatBaseSDK的单例
 */
public class QY_StatSDK extends QY_StatBaseSDK {
	private static QY_StatSDK instance;

	public static QY_StatSDK getInstance() {
		if (instance == null) {
			instance = new QY_StatSDK();
		}
		return instance;
	}
}
