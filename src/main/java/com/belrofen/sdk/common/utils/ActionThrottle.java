/*
 * Suppresses repeated actions through static state: a call counts as a repeat when its key matches
 * the last key within the interval, 800 ms by default.
 */
package com.belrofen.sdk.common.utils;

public class ActionThrottle {
    private static long lastTime = 0;
    private static long intervalMs = 800;

    private static int lastKey = -1;

    public static boolean isRepeated() {
        return checkRepeat(-1, intervalMs);
    }

    public static boolean isRepeatedFor(int key) {
        return checkRepeat(key, intervalMs);
    }


    /**
     * A repeat does not update lastTime: key 5 at 1000 ms and again at 1500 ms repeats, but at
     * 1900 ms it does not.
     */
    public static boolean checkRepeat(int key, long intervalMs) {
        long now = System.currentTimeMillis();
        long last = lastTime;
        int lk = lastKey;
        if (lk == key && last > 0 && now - last < intervalMs) {
            return true;
        }
        lastTime = now;
        lastKey = key;
        return false;
    }

    public static void reset() {
        lastKey = 0;
    }
}
