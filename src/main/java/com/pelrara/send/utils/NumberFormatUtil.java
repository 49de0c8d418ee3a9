/*
 * Converts an int to its decimal text using String.valueOf, nothing more.
 */
package com.pelrara.send.utils;

/**
 * 数字格式化工具类
 */

public class NumberFormatUtil {
    /*整数转显示文字，如 3 显示为 "3"*/
    public static String formatInteger(int num) {
        return String.valueOf(num);
    }
}
