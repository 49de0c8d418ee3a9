/*
 * Keeps one shared AMap location client in a static field. initLocation destroys any earlier
 * client, then starts a new one that reports to the given listener every INTERVAL milliseconds.
 * stopLocation pauses the client and destroyLocation releases it. Because the client is static,
 * the latest initLocation wins and earlier listeners stop getting updates.
 */
package com.pelrara.send.utils;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 高德定位：一个定位客户端，连续定位，把位置报给传入的监听
 */
public class AmapLocationUils {
    /**
     * 连续定位的间隔，毫秒
     */
    private static final long INTERVAL = 5 * 1000;
    private static AMapLocationClient mLocationClient;

    /**
     * 每次调用都重新初始化定位，之前的客户端先销毁
     */
    public static void initLocation(Context context, AMapLocationListener listener) {
        destroyLocation();
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setInterval(INTERVAL);
        // The application context is used so the static client does not hold on to an activity.
        mLocationClient = new AMapLocationClient(context.getApplicationContext());
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(listener);
        mLocationClient.startLocation();
    }

    public static void stopLocation() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    public static void destroyLocation() {
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }
}
