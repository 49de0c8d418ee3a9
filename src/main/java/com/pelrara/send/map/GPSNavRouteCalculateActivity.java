/*
 * Plans a route between two points from the launching intent, shows the route length on the start
 * button and starts GPS navigation when asked. initView reads the points and asks the navigation
 * engine for a driving route. The engine answers through the listener callbacks here, which set
 * the button text or show the error. The radio buttons recompute the same start and end points
 * with another travel mode.
 */
package com.pelrara.send.map;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.NaviLatLng;
import com.pelrara.send.R;
import com.pelrara.send.common.CommonActivity;
import com.pelrara.send.map.util.ToastUtil;

import java.text.DecimalFormat;

/**
 * 导航：按驾车、骑行或步行规划到商家或顾客的路线，再开始导航
 */
public class GPSNavRouteCalculateActivity extends CommonActivity implements AMapNaviListener {
    @BindView(R.id.map_nav)
    AMapNaviView mAMapNaviView;
    @BindView(R.id.tv_gps_nav)
    TextView tvGpsNav;
    private AMapNavi mAMapNavi;
    private NaviLatLng mStartLatLng;
    private NaviLatLng mEndLatLng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gps_nav_route_calculate);
        // Must come after setContentView so the annotated views exist; the map view then receives
        // the saved state.
        ButterKnife.bind(this);
        mAMapNaviView.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // Without an extra the route runs between two zero points.
        GPSNavData data = new GPSNavData();
        if (getIntentData() != null) {
            // Any non-null extra of another type fails this cast with a ClassCastException.
            data = (GPSNavData) getIntentData();
        }
        mStartLatLng = new NaviLatLng(data.startLat, data.startLng);
        mEndLatLng = new NaviLatLng(data.endLat, data.endLng);
        mAMapNavi = AMapNavi.getInstance(getApplicationContext());
        // Registered before any calculation is requested, so the callbacks below receive its
        // result.
        mAMapNavi.addAMapNaviListener(this);
        // 默认驾车
        mAMapNavi.calculateDriveRoute(mStartLatLng, mEndLatLng);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAMapNaviView.onDestroy();
        // Releases the engine instance obtained in initView.
        mAMapNavi.destroy();
    }

    @OnClick({R.id.tv_gps_nav, R.id.rb_cal_car, R.id.rb_cal_ride, R.id.rb_cal_walk})
    public void allOnClick(View view) {
        switch (view.getId()) {
            case R.id.rb_cal_car://驾车
                mAMapNavi.calculateDriveRoute(mStartLatLng, mEndLatLng);
                break;
            case R.id.rb_cal_ride://骑行
                mAMapNavi.calculateRideRoute(mStartLatLng, mEndLatLng);
                break;
            case R.id.rb_cal_walk://步行
                mAMapNavi.calculateWalkRoute(mStartLatLng, mEndLatLng);
                break;
            case R.id.tv_gps_nav://开始导航，路线规划好之前不起作用
                mAMapNavi.startNavi(NaviType.GPS);
                break;
        }
    }

    /**
     * 路线长度，两位小数的公里数，如 "开始导航（3.46km）"
     */
    @Override
    public void onCalculateRouteSuccess() {
        DecimalFormat df = new DecimalFormat("0.00");
        // getAllLength is divided by 1000.0 and formatted with exactly two decimals: 12500 becomes
        // "12.50" and 800 becomes "0.80".
        String distance = df.format(mAMapNavi.getNaviPath().getAllLength() / 1000.0);
        tvGpsNav.setText("开始导航（" + distance + "km）");
    }

    @Override
    public void onCalculateRouteFailure(int errorCode) {
        ToastUtil.showerror(this, errorCode);
    }

    @Override
    public void onStartNavi(int naviType) {
        tvGpsNav.setText("导航中");
    }
}
