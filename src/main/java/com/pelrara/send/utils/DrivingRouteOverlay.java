/*
 * Draws one driving route from an AMap route search on a map. addToMap adds markers for the start,
 * the end and any through points, an optional marker at the start of each step after the first,
 * and one polyline through all step points. removeFromMap takes all of these off again, and
 * zoomToSpan fits the camera to the endpoints and the route. The two setters only take effect if
 * called before addToMap.
 */
package com.pelrara.send.utils;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.pelrara.send.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线图层：起点、终点、途经点的标记和路线
 */
public class DrivingRouteOverlay {
    /**
     * 路线颜色；按路况着色时没有拥堵数据，整条路线按畅通着色
     */
    private static final int COLOR_ROUTE = Color.parseColor("#537EDC");
    /**
     * This colour is used when isColorfulline is true, which is the default.
     */
    private static final int COLOR_SMOOTH = Color.parseColor("#4CAF50");
    /**
     * 地图边缘留白，像素
     */
    private static final int SPAN_PADDING = 100;

    private AMap mAMap;
    private DrivePath drivePath;
    private LatLng startPoint;
    private LatLng endPoint;
    private List<LatLonPoint> throughPointList;
    private boolean nodeIconVisible = true;
    private boolean isColorfulline = true;
    /**
     * Every marker this overlay added, so removeFromMap can remove them all.
     */
    private List<Marker> markers = new ArrayList<>();
    private Polyline polyline;

    public DrivingRouteOverlay(Context context, AMap amap, DrivePath path, LatLonPoint start,
                               LatLonPoint target, List<LatLonPoint> throughPointList) {
        this.mAMap = amap;
        this.drivePath = path;
        // Endpoints are converted once here; a null start or target throws.
        this.startPoint = AMapUtil.convertToLatLng(start);
        this.endPoint = AMapUtil.convertToLatLng(target);
        this.throughPointList = throughPointList;
    }

    /**
     * 是否显示路线中间节点的标记
     */
    public void setNodeIconVisibility(boolean visible) {
        this.nodeIconVisible = visible;
    }

    /**
     * 是否用颜色展示交通拥堵情况
     */
    public void setIsColorfulline(boolean isColorfulline) {
        this.isColorfulline = isColorfulline;
    }

    /**
     * 起点、终点、途经点（和节点）的标记，再画路线
     */
    public void addToMap() {
        markers.add(mAMap.addMarker(new MarkerOptions().position(startPoint)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_location))));
        markers.add(mAMap.addMarker(new MarkerOptions().position(endPoint)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_location_user))));
        // Through points are optional, and null means there are none.
        if (throughPointList != null) {
            for (LatLonPoint point : throughPointList) {
                markers.add(mAMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(point))
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_location_store))));
            }
        }
        List<DriveStep> steps = drivePath.getSteps();
        // Starts at step 1, so no node marker goes on the first step's opening point. The
        // nodeIconVisible test in the condition ends the loop at once when node icons are off.
        for (int i = 1; nodeIconVisible && i < steps.size(); i++) {
            markers.add(mAMap.addMarker(new MarkerOptions()
                    .position(AMapUtil.convertToLatLng(steps.get(i).getPolyline().get(0)))
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_location_store))));
        }
        // A second addToMap adds another set of markers and replaces the stored polyline, so
        // removeFromMap then removes only the newest line.
        polyline = mAMap.addPolyline(new PolylineOptions().addAll(getPathPoints())
                .color(isColorfulline ? COLOR_SMOOTH : COLOR_ROUTE));
    }

    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
        // The null check lets removeFromMap run before addToMap, or a second time, without error.
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
    }

    /**
     * 移动地图，使起点、终点和整条路线都在视野内
     */
    public void zoomToSpan() {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        builder.include(startPoint);
        builder.include(endPoint);
        // Builds the point list again from the path instead of reusing the drawn polyline.
        for (LatLng point : getPathPoints()) {
            builder.include(point);
        }
        // moveCamera jumps without animation; SPAN_PADDING keeps 100 pixels between the bounds and
        // the map edge.
        mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), SPAN_PADDING));
    }

    /**
     * 路线上各段的点，依次相连
     */
    private List<LatLng> getPathPoints() {
        List<LatLng> points = new ArrayList<>();
        // Points are appended step by step in route order, so one step's last point and the next
        // step's first point can both appear.
        for (DriveStep step : drivePath.getSteps()) {
            for (LatLonPoint point : step.getPolyline()) {
                points.add(AMapUtil.convertToLatLng(point));
            }
        }
        return points;
    }
}
