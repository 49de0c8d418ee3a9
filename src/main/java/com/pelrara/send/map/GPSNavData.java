package com.pelrara.send.map;

import java.io.Serializable;

/**
 * Extra for the navigation screen: where the route starts (the rider) and where it ends (the shop
 * or the customer).
 */
public class GPSNavData implements Serializable {

    public double startLat;
    public double startLng;
    public double endLat;
    public double endLng;
}
