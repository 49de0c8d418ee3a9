/*
 * Tells whether a click repeats the same button within a time window, using shared static state
 * that holds the last accepted click's id and elapsed-realtime timestamp.
 */
package com.pelrara.send.utils;

import android.os.SystemClock;

/**
 * 防止按钮重复点击
 */

public class ButtonUtils {
    private static long lastClickTime;
    private static int lastButtonId = -1;

    /*同一个按钮在 diff 毫秒内再次点击时返回 true*/
    public static boolean isFastDoubleClick(int buttonId, long diff) {
        long time = SystemClock.elapsedRealtime();
        // A click on another id always resets the record. A fast repeat returns true without
        // updating the time, so the window counts from the last accepted click. Example: with diff
        // 500, clicks at 0, 300 and 600 ms give false, true, false.
        if (lastButtonId == buttonId && time - lastClickTime < diff) {
            return true;
        }
        lastClickTime = time;
        lastButtonId = buttonId;
        return false;
    }
}
