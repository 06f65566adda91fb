/*
 * Tells the game which exit path to take: the channel's own exit screen or the game's own.
 */
package com.qy.tools.manager;

/**
 * 退出回调：渠道有退出界面时走onChannelExit，否则由游戏自己的退出框处理
 */
public interface QY_ExitCallback {
	public void onGameExit();

	public void onChannelExit();
}
