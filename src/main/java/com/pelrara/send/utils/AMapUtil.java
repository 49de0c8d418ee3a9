/*
 * Turns an AMap search-service LatLonPoint into the map library's LatLng by copying its latitude
 * and longitude; a null point throws NullPointerException.
 */
package com.pelrara.send.utils;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

/**
 * 高德地图坐标转换
 */
public class AMapUtil {

    /**
     * 把搜索服务的坐标转成地图的坐标
     */
    public static LatLng convertToLatLng(LatLonPoint latLonPoint) {
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }
}
