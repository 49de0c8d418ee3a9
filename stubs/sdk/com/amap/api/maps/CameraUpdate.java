// Stand-in for AMap's 3D map SDK (com.amap.api.maps; it needs the vendor's native renderer); own code.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLngBounds;

/** A camera move, made by CameraUpdateFactory. */
public class CameraUpdate {
    final LatLngBounds bounds;

    CameraUpdate(LatLngBounds bounds) {
        this.bounds = bounds;
    }
}
