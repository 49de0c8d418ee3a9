// Stand-in for AMap's location SDK (com.amap.api.location; it needs the vendor's device services); own code.
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation amapLocation);
}
