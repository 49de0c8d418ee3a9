/*
 * Application subclass that runs once per process before any activity: it opens the
 * preferences-backed AppDiskCache, then starts JPush and Bugly.
 */
package com.pelrara.send.common;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.tencent.bugly.Bugly;

/**
 * 应用入口：初始化本地缓存、推送与升级
 */
public class App extends Application {

    private static final String BUGLY_APP_ID = "pelrara-send";

    /**
     * 首页 ViewPager 按下时的横坐标
     */
    public static float downXPosition;
    /**
     * 在第一页向右滑动时为 true，侧滑菜单据此响应
     */
    public static boolean isCanControlMenu;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first, because AppDiskCache's static preferences handle stays null until init,
        // and every get or set depends on it.
        AppDiskCache.init(this);
        JPushInterface.init(this);
        Bugly.init(getApplicationContext(), BUGLY_APP_ID, false);
    }
}
