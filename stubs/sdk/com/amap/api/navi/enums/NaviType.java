// Stand-in for AMap's navigation SDK (com.amap.api.navi; it needs a device's GPS and the vendor's renderer); own code.
package com.amap.api.navi.enums;

public class NaviType {
    /** Navigation that follows the device's position. */
    public static final int GPS = 1;
}
