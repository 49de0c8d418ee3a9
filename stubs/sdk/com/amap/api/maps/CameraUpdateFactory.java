// Stand-in for AMap's 3D map SDK (com.amap.api.maps; it needs the vendor's native renderer); own code.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdateFactory {

    /** The padding is in screen pixels, which a map that draws nothing does not have. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(bounds);
    }
}
