/*
 * Wraps android.util.Log.println. The untagged methods use the UtilsLog tag, the object variants
 * prefix the simple class name and a colon, and every public method except debug logs at ERROR
 * priority.
 */
package com.belrofen.sdk.log;

import android.util.Log;

public class LogUtils2 {

    private static final String TAG = "UtilsLog";

    /**
     * Constant true, so every public method logs.
     */
    private static final boolean enabled = true;

    private static void printObject(int type, String tag, Object obj) {
        Log.println(type, tag, obj.getClass().getSimpleName() + ":" + obj.toString());
    }

    private static void printMessage(int type, String tag, String message) {
        Log.println(type, tag, message);
    }

    public static void logObject(Object object) {
        if (enabled) {
            // A null object throws NullPointerException from getClass before anything is logged.
            logMessageWithTag(TAG, object.getClass().getSimpleName() + ":" + object.toString());
        }
    }

    public static void logMessage(String msg) {
        if (enabled) {
            logMessageWithTag(TAG, msg);
        }
    }

    public static void logObjectWithTag(String tag, Object obj) {
        if (enabled) {
            // Same null rule as logObject; here the caller's tag replaces UtilsLog.
            printMessage(Log.ERROR, tag, obj.getClass().getSimpleName() + ":" + obj.toString());
        }
    }

    public static void logMessageWithTag(String tag, String message) {
        if (enabled) {
            printMessage(Log.ERROR, tag, message);
        }
    }

    public static void error(String message) {
        if (enabled) {
            printMessage(Log.ERROR, TAG, message);
        }
    }

    public static void debug(String message) {
        if (enabled) {
            printMessage(Log.DEBUG, TAG, message);
        }
    }
}
