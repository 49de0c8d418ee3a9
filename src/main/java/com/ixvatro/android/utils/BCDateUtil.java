/*
 * Formats the current time with a caller pattern in the default locale; an invalid pattern makes
 * SimpleDateFormat throw IllegalArgumentException.
 */
package com.ixvatro.android.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BCDateUtil {

    /**
     * 按格式返回当前日期，如 "yyyy-MM"
     */
    public static String getCurrentDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }
}
