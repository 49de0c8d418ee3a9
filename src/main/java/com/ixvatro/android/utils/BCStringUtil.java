/*
 * Null-safe emptiness check: true for null or zero length, while whitespace counts as content.
 */
package com.ixvatro.android.utils;

public class BCStringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
