/*
 * Value holder for a latitude/longitude pair kept as strings, compared on both fields with null
 * equal to null.
 */
package com.pelrara.send.common;

import java.io.Serializable;

/**
 * 配送员当前位置；经纬度相同即为同一位置
 */
public class LocationData implements Serializable {

    public String uLat;
    public String uLng;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LocationData)) {
            return false;
        }
        LocationData that = (LocationData) o;
        return (uLat == null ? that.uLat == null : uLat.equals(that.uLat))
                && (uLng == null ? that.uLng == null : uLng.equals(that.uLng));
    }

    @Override
    public int hashCode() {
        // Agrees with equals: equal pairs hash alike, and a missing coordinate counts as 0, so a
        // pair with both values null hashes to 0.
        return 31 * (uLat == null ? 0 : uLat.hashCode()) + (uLng == null ? 0 : uLng.hashCode());
    }
}
