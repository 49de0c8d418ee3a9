// Stand-in for AMap's navigation SDK (com.amap.api.navi; it needs a device's GPS and the vendor's renderer); own code.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Calculates a route between two points by car, ride or walk, and starts navigation along it.
 * With no road network each route is the straight line between its points. Results come on the
 * main thread.
 */
public class AMapNavi {
    /** The error code of a route whose points are not coordinates. */
    public static final int ERROR_INVALID_PARAMETER = 1200;

    private static AMapNavi sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> mListeners = new ArrayList<>();
    private AMapNaviPath mNaviPath;

    private AMapNavi() {
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AMapNavi();
        }
        return sInstance;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public boolean calculateDriveRoute(NaviLatLng from, NaviLatLng to) {
        return calculateRoute(from, to);
    }

    public boolean calculateRideRoute(NaviLatLng from, NaviLatLng to) {
        return calculateRoute(from, to);
    }

    public boolean calculateWalkRoute(NaviLatLng from, NaviLatLng to) {
        return calculateRoute(from, to);
    }

    public AMapNaviPath getNaviPath() {
        return mNaviPath;
    }

    /** Starts navigation along the calculated route; false while there is none. */
    public boolean startNavi(int naviType) {
        if (mNaviPath == null) {
            return false;
        }
        for (AMapNaviListener listener : new ArrayList<>(mListeners)) {
            listener.onStartNavi(naviType);
        }
        return true;
    }

    /** Ends navigation and forgets the route and the listeners. */
    public void destroy() {
        mListeners.clear();
        mNaviPath = null;
        synchronized (AMapNavi.class) {
            if (sInstance == this) {
                sInstance = null;
            }
        }
    }

    private boolean calculateRoute(NaviLatLng from, NaviLatLng to) {
        mNaviPath = null;
        final boolean valid = isCoordinate(from) && isCoordinate(to);
        final AMapNaviPath path = valid ? new AMapNaviPath(from, to) : null;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mNaviPath = path;
                for (AMapNaviListener listener : new ArrayList<>(mListeners)) {
                    if (valid) {
                        listener.onCalculateRouteSuccess();
                    } else {
                        listener.onCalculateRouteFailure(ERROR_INVALID_PARAMETER);
                    }
                }
            }
        });
        return valid;
    }

    private static boolean isCoordinate(NaviLatLng point) {
        return Math.abs(point.getLatitude()) <= 90 && Math.abs(point.getLongitude()) <= 180;
    }
}
