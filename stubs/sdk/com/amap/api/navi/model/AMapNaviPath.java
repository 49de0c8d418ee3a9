// Stand-in for AMap's navigation SDK (com.amap.api.navi; it needs a device's GPS and the vendor's renderer); own code.
package com.amap.api.navi.model;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

/** A calculated route: a straight line from its start to its end, as no road network is known. */
public class AMapNaviPath {
    private final NaviLatLng startPoint;
    private final NaviLatLng endPoint;

    public AMapNaviPath(NaviLatLng startPoint, NaviLatLng endPoint) {
        this.startPoint = startPoint;
        this.endPoint = endPoint;
    }

    public NaviLatLng getStartPoint() {
        return startPoint;
    }

    public NaviLatLng getEndPoint() {
        return endPoint;
    }

    /** In metres. */
    public int getAllLength() {
        return Math.round(AMapUtils.calculateLineDistance(
                new LatLng(startPoint.getLatitude(), startPoint.getLongitude()),
                new LatLng(endPoint.getLatitude(), endPoint.getLongitude())));
    }
}
