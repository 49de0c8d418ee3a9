// Stand-in for AMap's location SDK (com.amap.api.location; it needs the vendor's device services); own code.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Reports the device's own position, taken from Android's LocationManager (GPS and network
 * providers): the last known one on start, then each update, on the main thread.
 */
public class AMapLocationClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final Context mContext;
    private final LocationManager mLocationManager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private AMapLocationListener mListener;

    private final LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(toAMapLocation(location));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        mContext = context.getApplicationContext();
        mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    /**
     * Reports the newest last known position, or an error when none is known, and listens for
     * updates no more often than the option's interval.
     */
    public void startLocation() {
        AMapLocation result;
        try {
            Location last = null;
            List<String> providers = mLocationManager.getAllProviders();
            for (String provider : PROVIDERS) {
                if (!providers.contains(provider)) {
                    continue;
                }
                Location location = mLocationManager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
                mLocationManager.requestLocationUpdates(provider, mOption.getInterval(), 0,
                        mLocationListener, Looper.getMainLooper());
            }
            if (last != null) {
                result = toAMapLocation(last);
            } else {
                result = error(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "定位失败，暂无可用的位置");
            }
        } catch (SecurityException e) {
            result = error(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限");
        }
        final AMapLocation location = result;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                deliver(location);
            }
        });
    }

    public void stopLocation() {
        mLocationManager.removeUpdates(mLocationListener);
    }

    public void onDestroy() {
        stopLocation();
        mListener = null;
    }

    private void deliver(AMapLocation location) {
        if (mListener != null) {
            mListener.onLocationChanged(location);
        }
    }

    private AMapLocation error(int errorCode, String errorInfo) {
        AMapLocation location = new AMapLocation("");
        location.setErrorCode(errorCode);
        location.setErrorInfo(errorInfo);
        return location;
    }

    /** The address comes from Android's Geocoder where the device has one. */
    private AMapLocation toAMapLocation(Location location) {
        AMapLocation aMapLocation = new AMapLocation(location);
        // Where the device has no Geocoder or the lookup fails, country, province, city and
        // district stay empty strings in this stub. The AMap SDK fills them from its own reverse
        // geocoding when an address is asked for.
        if (Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(mContext, Locale.getDefault())
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    aMapLocation.setCountry(address.getCountryName());
                    aMapLocation.setProvince(address.getAdminArea());
                    aMapLocation.setCity(address.getLocality());
                    aMapLocation.setDistrict(address.getSubLocality());
                }
            } catch (IOException e) {
                // no address: the position alone is reported
            }
        }
        return aMapLocation;
    }
}
