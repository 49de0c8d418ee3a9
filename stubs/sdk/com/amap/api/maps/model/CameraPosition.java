// Stand-in for AMap's 3D map SDK (com.amap.api.maps; it needs the vendor's native renderer); own code.
package com.amap.api.maps.model;

public class CameraPosition {
    /** The point at the centre of the map. */
    public final LatLng target;

    public CameraPosition(LatLng target) {
        this.target = target;
    }
}
