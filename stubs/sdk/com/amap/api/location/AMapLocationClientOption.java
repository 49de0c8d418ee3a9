// Stand-in for AMap's location SDK (com.amap.api.location; it needs the vendor's device services); own code.
package com.amap.api.location;

public class AMapLocationClientOption {
    private long interval = 2000;

    /** The shortest time between two reported positions, in milliseconds. */
    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }
}
