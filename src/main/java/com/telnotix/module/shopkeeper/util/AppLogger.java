/*
 * Static log helpers that write under one fixed tag and put the calling class and method in front
 * of each message.
 */
package com.telnotix.module.shopkeeper.util;

import android.util.Log;

public class AppLogger {
	final private static String APP_TAG = "多商户掌柜";

	/**
	 * info 日志
	 */
	public static void info(String msg) {
		Log.i(APP_TAG, formatMessage(msg));
	}

	/**
	 * error 日志
	 */
	public static void error(String msg) {
		Log.e(APP_TAG, formatMessage(msg));
	}

	/**
	 * 格式化打印的日志，包含class/method/msg
	 */
	protected static String formatMessage(String msg) {
		// Index 2 skips formatMessage and then info or error, landing on their caller; calling
		// formatMessage from any other path shifts this by one frame.
		StackTraceElement caller = new Throwable().fillInStackTrace()
				.getStackTrace()[2];
		StringBuilder formatedMsg = new StringBuilder();
		formatedMsg.append(caller.getClassName());
		formatedMsg.append(".");
		formatedMsg.append(caller.getMethodName());
		formatedMsg.append("(): ");
		formatedMsg.append(msg);
		return formatedMsg.toString();
	}
}
