/*
 * Logging helpers gated by the constant DEBUG flag. logErrorObject renders an object as its simple
 * class name, a colon and its toString text, and, like logErrorText, hands the text to
 * printMessage, which writes it at Log.ERROR under the caller's tag. logException prints a stack
 * trace by way of an exception it throws and catches at once.
 */
package com.lg.common.utils;

import android.util.Log;

public class LogUtils2 {

	private static final String TAG = "UtilsLog";
	private static final boolean DEBUG = true;

	private static void printObject(int level, String tag, Object object) {
		if (DEBUG) {
			StringBuilder message = new StringBuilder();
			message.append(object.getClass().getSimpleName()).append(":").append(object.toString());
			Log.println(level, tag, message.toString());
		}
	}

	private static void printMessage(int level, String tag, String message) {
		if (DEBUG) {
			Log.println(level, tag, message);
		}
	}

	public static void logObject(Object object) {
		if (DEBUG) {
			StringBuilder message = new StringBuilder();
			message.append(object.getClass().getSimpleName()).append(":").append(object.toString());
		}
	}

	public static void logErrorObject(String tag, Object object) {
		if (DEBUG) {
			StringBuilder message = new StringBuilder();
			message.append(object.getClass().getSimpleName()).append(":").append(object.toString());
			printMessage(Log.ERROR, tag, message.toString());
		}
	}

	public static void logErrorText(String tag, String message) {
		if (DEBUG) {
			printMessage(Log.ERROR, tag, message);
		}
	}

	public static void logException(String message) {
		if (DEBUG) {
			try {
				// Throwing and catching in place makes printStackTrace show the call path that
				// reached here, headed by the given message.
				throw new RuntimeException(message);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	public static void logDebug(String message) {
	}
}
