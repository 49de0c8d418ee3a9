// Stand-in for AMap's navigation SDK (com.amap.api.navi; it needs a device's GPS and the vendor's renderer); own code.
package com.amap.api.navi;

public interface AMapNaviListener {

    /** The route is in AMapNavi.getNaviPath(). */
    void onCalculateRouteSuccess();

    void onCalculateRouteFailure(int errorCode);

    void onStartNavi(int naviType);
}
