/*
 * Returns the device model name exactly as the platform's Build.MODEL reports it.
 */
package com.pelrara.send.utils;

import android.os.Build;

/**
 * 系统信息工具类
 */

public class SystemUtil {
    /*手机型号*/
    public static String getSystemModel() {
        return Build.MODEL;
    }
}
