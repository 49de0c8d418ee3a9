// Stand-in for AMap's 3D map SDK (com.amap.api.maps; it needs the vendor's native renderer); own code.
package com.amap.api.maps;

import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The map of a MapView: keeps its markers, lines and camera.
 */
public class AMap {
    private final List<Marker> mMarkers = new ArrayList<>();
    private final List<Polyline> mPolylines = new ArrayList<>();
    private CameraPosition mCameraPosition = new CameraPosition(new LatLng(0, 0));
    private InfoWindowAdapter mInfoWindowAdapter;

    public interface InfoWindowAdapter {

        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, mMarkers);
        mMarkers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, mPolylines);
        mPolylines.add(polyline);
        return polyline;
    }

    /** Removes every marker and line. */
    public void clear() {
        mMarkers.clear();
        mPolylines.clear();
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        mInfoWindowAdapter = adapter;
    }

    /** Centres the camera on the update's bounds. */
    public void moveCamera(CameraUpdate update) {
        // Only the centre of the bounds is kept in this stub; AMap also zooms so the bounds fit
        // the screen.
        LatLngBounds bounds = update.bounds;
        mCameraPosition = new CameraPosition(new LatLng(
                (bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                (bounds.southwest.longitude + bounds.northeast.longitude) / 2));
    }

    public CameraPosition getCameraPosition() {
        return mCameraPosition;
    }

    /**
     * Gives every marker added and not removed in this stub, whereas AMap gives only those on the
     * visible screen.
     */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(mMarkers);
    }

    public List<Polyline> getPolylines() {
        return new ArrayList<>(mPolylines);
    }
}
