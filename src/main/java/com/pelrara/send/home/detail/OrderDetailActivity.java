/*
 * Shows one order on a screen: a list, labels, buttons and a map with markers and a driving route.
 * onCreate binds the views, builds the loading dialog and registers on EventBus. initView then
 * reads the order passed in the intent and the cached location, and creates the presenter. Each
 * onStart asks the presenter to reload and shows the dialog. The presenter fills the screen
 * through the setter callbacks and addMark, which starts an asynchronous driving-route search.
 * onDriveRouteSearched draws the first returned path and closes the dialog. Clicks are sent back
 * to the presenter, and many of them are chosen by the text the presenter last put on a button.
 */
package com.pelrara.send.home.detail;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.ixvatro.android.common.BaseEventData;
import com.ixvatro.android.utils.BCDialogUtil;
import com.ixvatro.android.widget.roundedimageview.RoundedImageView;
import com.pelrara.send.R;
import com.pelrara.send.common.AppDiskCache;
import com.pelrara.send.common.CommonActivity;
import com.pelrara.send.common.Flag;
import com.pelrara.send.common.LocationData;
import com.pelrara.send.home.detail.present.OrderDetailPresent;
import com.pelrara.send.home.detail.present.impl.OrderDetailPresentImpl;
import com.pelrara.send.home.detail.view.OrderDetailView;
import com.pelrara.send.home.fragment.entity.ReturnStateData;
import com.pelrara.send.home.transfer.TransferActivity;
import com.pelrara.send.map.GPSNavData;
import com.pelrara.send.map.GPSNavRouteCalculateActivity;
import com.pelrara.send.utils.AMapUtil;
import com.pelrara.send.utils.ButtonUtils;
import com.pelrara.send.utils.DrivingRouteOverlay;
import com.pelrara.send.utils.ImageLoadUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as the listener for its own RouteSearch and as the map's info-window adapter, though
 * both adapter methods return null.
 */
public class OrderDetailActivity extends CommonActivity implements OrderDetailView, RouteSearch.OnRouteSearchListener, AMap.InfoWindowAdapter {
    @BindView(R.id.order_detail_mapView)
    MapView mMapView;
    @BindView(R.id.item_home_order_name)
    TextView itemHomeOrderName;
    @BindView(R.id.item_home_order_tv_serial_name)
    TextView itemHomeOrderTvSerialName;
    @BindView(R.id.item_home_order_tv_serial_num)
    TextView itemHomeOrderTvSerialNum;
    @BindView(R.id.item_home_order_tv_state)
    TextView itemHomeOrderTvState;
    @BindView(R.id.item_home_order_shop_address)
    TextView itemHomeOrderShopAddress;
    @BindView(R.id.item_home_order_user_address)
    TextView itemHomeOrderUserAddress;
    @BindView(R.id.item_home_order_shop_tv_phone)
    TextView itemHomeOrderShopTvPhone;
    @BindView(R.id.item_home_order_user_tv_phone)
    TextView itemHomeOrderUserTvPhone;
    @BindView(R.id.item_home_order_shop_distance)
    TextView itemHomeOrderShopDistance;
    @BindView(R.id.item_home_order_user_distance)
    TextView itemHomeOrderUserDistance;
    @BindView(R.id.view_onClick)
    View view_onClick;
    @BindView(R.id.item_home_order_three_all)
    LinearLayout itemHomeOrderThreeAll;
    @BindView(R.id.tv_add_address)
    TextView itemHomeOrderBtn;
    @BindView(R.id.item_home_order_phone)
    LinearLayout itemHomeOrderPhone;
    @BindView(R.id.item_home_order_tv_state2)
    TextView itemHomeOrderTvState2;
    @BindView(R.id.item_home_order_rv_urge)
    RelativeLayout itemHomeOrderRvUrge;
    @BindView(R.id.order_detail_rv)
    RecyclerView orderDetailRv;
    @BindView(R.id.order_detail_tv_biz_name)
    TextView orderDetailTvBizName;
    @BindView(R.id.order_detail_tv_user_name)
    TextView orderDetailTvUserName;
    @BindView(R.id.order_detail_iv_user_image)
    RoundedImageView orderDetailIvUserImage;
    @BindView(R.id.order_detail_tv_remark)
    TextView orderDetailTvRemark;
    @BindView(R.id.order_detail_tv_abnormal)
    TextView orderDetailTvAbnormal;
    @BindView(R.id.order_detail_tv_go_shop)
    TextView orderDetailTvGoShop;
    @BindView(R.id.order_detail_tv_change)
    TextView orderDetailTvChange;
    @BindView(R.id.submit_ll_zeng)
    LinearLayout submitLlZeng;
    @BindView(R.id.submit_tv_zeng)
    TextView submitTvZeng;
    /**
     * Only created in initView, so onStart, onDestroy and every click handler rely on onCreate
     * having run first.
     */
    private OrderDetailPresent mPresent;
    /**
     * Holds the last value given to setAbnormalBg, as a string. The abnormal label only reports on
     * click when this is "3". With the empty default, a click does nothing until the presenter
     * sets it.
     */
    private String type = "";
    /**
     * Holds the last value given to setChangeBg, as a string. A "2" here stops the transfer screen
     * from opening.
     */
    private String change = "";
    /**
     * Progress dialog shown on every onStart. Every outcome of onDriveRouteSearched dismisses it,
     * and onDestroy dismisses it too.
     */
    private SweetAlertDialog pDialog;
    /**
     * Replaced by the cached location in initView when one exists. addMark parses this object's
     * uLat and uLng in either case.
     */
    private LocationData mLocationData = new LocationData();
    private AMap aMap;
    /**
     * Stay 0.0 when there is no cached location, so getLat and getLng then return "0.0".
     */
    private double lat, lon;
    private RouteSearch mRouteSearch;
    private DriveRouteResult mDriveRouteResult;
    /**
     * The only route type that searchRouteResult acts on.
     */
    private final int ROUTE_TYPE_DRIVE = 2;
    /**
     * Start is the cached location, end is the customer, and the pass point is the shop when the
     * shop has a nonzero latitude. All three are set in addMark.
     */
    private LatLonPoint mStartPoint;
    private LatLonPoint mEndPoint;
    private LatLonPoint mPassPoint;
    private String id;
    /**
     * Filled in addMark with the cached location as start, and the shop or the customer as end. It
     * is handed to the navigation screen when the map overlay is tapped.
     */
    GPSNavData mGPSNavData = new GPSNavData();
    @BindView(R.id.submit_tv_box_price)
    TextView submit_tv_box_price;

    /**
     * Starts empty and is replaced by the intent extra. getOrderId, getOrderType and the transfer
     * screen all read from it.
     */
    private ReturnStateData data = new ReturnStateData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，创建地图
        mMapView.onCreate(savedInstanceState);
        pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#FACA28"));
        pDialog.setTitleText("加载中....");
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(true);
        // Needed for event() to receive posts. It is balanced by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Must come after ButterKnife.bind and the map's onCreate, because initView reads mMapView
        // and orderDetailRv.
        initView();
    }
    @Override
    protected void onStart() {
        super.onStart();
        // The presenter reloads every time the screen comes to the front. The dialog shown after
        // it is closed in onDriveRouteSearched, or with the page.
        mPresent.onStart();
        pDialog.show();
    }

    /**
     * Closes this screen when a SELECT_TAB3 event is posted. Events with any other key are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventData data) {
        if (data.key == Flag.Event.SELECT_TAB3) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog so it does not stay attached to a window that is going away.
        pDialog.dismiss();
        this.mPresent.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        mMapView.onDestroy();
        EventBus.getDefault().unregister(this);
        mMapView = null;
    }

    private void initView() {
        // If no extra was passed, data keeps its empty default, and getOrderId returns that
        // object's id.
        if (getIntentData() != null) {
            data = (ReturnStateData) getIntentData();
        }
        // Double.parseDouble turns the cached strings into numbers. For example, "30.25" becomes
        // 30.25. A non-numeric string throws NumberFormatException here.
        if (AppDiskCache.getLocation() != null){
            mLocationData = AppDiskCache.getLocation();
            lat = Double.parseDouble(mLocationData.uLat);
            lon = Double.parseDouble(mLocationData.uLng);
        }
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        // The presenter gets this activity as its view, so every setter below is called back from
        // it.
        mPresent = new OrderDetailPresentImpl(this);
        mPresent.attachRecyclerView(orderDetailRv);
        // Routes the asynchronous results of calculateDriveRouteAsyn back to onDriveRouteSearched.
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);
        aMap.setInfoWindowAdapter(this);
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    @Override
    public String getOrderId() {
        return data.id;
    }

    @Override
    public String getOrderType() {
        return data.type;
    }

    @Override
    public String getLat() {
        return String.valueOf(lat);
    }

    @Override
    public String getLng() {
        return String.valueOf(lon);
    }

    @Override
    public void setAbnormal(String abnormal) {
        orderDetailTvAbnormal.setText(abnormal);
    }

    @Override
    public void setChange(String change) {
        orderDetailTvChange.setText(change);
    }

    @Override
    public void setGoShop(String goShop) {
        orderDetailTvGoShop.setText(goShop);
    }

    @Override
    public void setState(String state) {
        itemHomeOrderTvState.setText(state);
    }

    @Override
    public void setUrgeV(int i) {
        itemHomeOrderRvUrge.setVisibility(i);
    }

    @Override
    public void setBussName(String bussName) {
        itemHomeOrderName.setText(bussName);
        orderDetailTvBizName.setText(bussName);
    }

    @Override
    public void setBussAddress(String bussAddress) {
        itemHomeOrderShopAddress.setText(bussAddress);
    }

    @Override
    public void setUserAddress(String userAddress) {
        itemHomeOrderUserAddress.setText(userAddress);
    }

    @Override
    public void setUserPhone(String userPhone) {
        itemHomeOrderUserTvPhone.setText(userPhone);
    }

    @Override
    public void setBussPhone(String bussPhone) {
        itemHomeOrderShopTvPhone.setText(bussPhone);
    }

    @Override
    public void setButton(String button) {
        itemHomeOrderBtn.setText(button);
    }

    @Override
    public void setPhoneV(int i) {
        itemHomeOrderPhone.setVisibility(i);
        if (itemHomeOrderPhone.getVisibility() == View.GONE) {
        }
    }

    @Override
    public void addMark(double shopLatitude, double shopLongtitude, double userLatitude, double userLongtitude) {
        // Parses mLocationData again rather than using lat and lon. A non-numeric cached value
        // throws here as well.
        mStartPoint = new LatLonPoint(Double.parseDouble(mLocationData.uLat),
                Double.parseDouble(mLocationData.uLng));
        mEndPoint = new LatLonPoint(userLatitude, userLongtitude);
        aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(mStartPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_location)));
        aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(mEndPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_location_user)));
        // Compares the latitude with exactly 0, so a real zero latitude would also be treated as
        // having no shop.
        if (shopLatitude == 0) {
            // The customer coordinates are passed as the single waypoint.
            searchRouteResult(ROUTE_TYPE_DRIVE, 0, userLatitude, userLongtitude);
        } else {
            mPassPoint = new LatLonPoint(shopLatitude, shopLongtitude);
            aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(mPassPoint))
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_location_store)));
            searchRouteResult(ROUTE_TYPE_DRIVE, 0, shopLatitude, shopLongtitude);
        }
        if (shopLatitude == 0) {
            mGPSNavData.startLat = Double.parseDouble(mLocationData.uLat);
            mGPSNavData.startLng = Double.parseDouble(mLocationData.uLng);
            mGPSNavData.endLat = userLatitude;
            mGPSNavData.endLng = userLongtitude;
        } else {
            mGPSNavData.startLat = Double.parseDouble(mLocationData.uLat);
            mGPSNavData.startLng = Double.parseDouble(mLocationData.uLng);
            mGPSNavData.endLat = shopLatitude;
            mGPSNavData.endLng = shopLongtitude;
        }
    }

    /**
     * 路径搜索
     *
     * @param routeType 路线类型，仅处理驾车模式（2）
     * @param mode      驾车路径规划策略
     */
    public void searchRouteResult(int routeType, int mode, double shopLatitude, double shopLongtitude) {
        if (mStartPoint == null) {
            Log.d("", "定位中，稍后再试...");
            return;
        }
        // A missing end point is only logged. The query is still built, with a null destination.
        if (mEndPoint == null) {
            Log.d("", "终点未设置");
        }
        List<LatLonPoint> passedByPoints = new ArrayList<>();
        passedByPoints.add(new LatLonPoint(shopLatitude, shopLongtitude));
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                mStartPoint, mEndPoint);

        if (routeType == ROUTE_TYPE_DRIVE) {// 驾车路径规划
            // The arguments are the start and end, the strategy mode, the waypoint list, no
            // avoid-areas (null) and an empty avoid-road name.
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode, passedByPoints,
                    null, "");
            // The result arrives later in onDriveRouteSearched, which is where the loading dialog
            // closes.
            mRouteSearch.calculateDriveRouteAsyn(query);
        }
    }

    @Override
    public void setDistance(String juli1) {
        DecimalFormat df = new DecimalFormat("0.00");
        String distance = df.format(Double.valueOf(juli1));
        itemHomeOrderShopDistance.setText(distance + "km");
    }

    @Override
    public void setDistance2(String juli2) {
        DecimalFormat df = new DecimalFormat("0.00");
        String distance = df.format(Double.valueOf(juli2));
        itemHomeOrderUserDistance.setText(distance + "km");
    }

    @Override
    public void setBot(int i) {
        itemHomeOrderThreeAll.setVisibility(i);
    }

    @Override
    public void setAbnormalBg(int i) {
        type = String.valueOf(i);
        if (i == 2) {
            orderDetailTvAbnormal.setBackground(getAty().getResources().getDrawable(R.drawable.button_white));
        } else if (i == 3) {
            orderDetailTvAbnormal.setBackground(getAty().getResources().getDrawable(R.drawable.draw_talk_biz4));
            orderDetailTvAbnormal.setTextColor(getAty().getResources().getColor(R.color.colorAccent));
        }
    }

    @Override
    public void setChangeBg(int i) {
        change = String.valueOf(i);
        if (i == 2) {
            orderDetailTvChange.setBackground(getAty().getResources().getDrawable(R.drawable.draw_talk_biz));
            orderDetailTvChange.setTextColor(getAty().getResources().getColor(R.color.cm_tv_black3));
        }
    }

    @Override
    public void setButtonV(int visible) {
        itemHomeOrderBtn.setVisibility(visible);
    }

    @Override
    public void setDeliveryTime(String plannedDeliveryTime) {
        // Wraps the planned time in a fixed prefix and suffix.
        itemHomeOrderTvState2.setText("要求送达：" + plannedDeliveryTime + "前");
    }

    @Override
    public void setDispatching(String dispatching) {
        DecimalFormat df = new DecimalFormat("0.00");
        String mDispatching = df.format(Double.valueOf(dispatching));
        submit_tv_box_price.setText("¥ " + mDispatching);
    }

    @Override
    public void startLocation() {
        EventBus.getDefault().post(new BaseEventData(Flag.Event.SHOP_NUMBER));
    }

    @Override
    public void setZengName(String name) { submitTvZeng.setText(name); }

    @Override
    public void setZengV(int visible) { submitLlZeng.setVisibility(visible); }

    @Override
    public void setUserName(String userName) { orderDetailTvUserName.setText(userName); }

    @Override
    public void setUserPic(String userPic) {
        ImageLoadUtils.initImageLoad(this, userPic, R.mipmap.head_portrait_default, orderDetailIvUserImage);
    }

    @Override
    public void setRemark(String remark) {
        if (remark.isEmpty()){
            orderDetailTvRemark.setVisibility(View.GONE);
        }else {
            orderDetailTvRemark.setVisibility(View.VISIBLE);
            orderDetailTvRemark.setText("备注：" + remark);
        }
    }

    @Override
    public void showProgressBar() {
    }

    @Override
    public void hideProgressBar() {
    }

    @Override
    public void showMsg(String s) {
        showMessage(s);
    }

    @OnClick({R.id.item_home_order_shop_lin_phone, R.id.tv_add_address,
            R.id.item_home_order_user_lin_phone, R.id.order_detail_tv_abnormal,
            R.id.order_detail_tv_go_shop, R.id.order_detail_tv_change, R.id.view_onClick, R.id.item_home_order_tv_know})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_home_order_tv_know:
                mPresent.updateReminderState();
                break;
                case R.id.view_onClick:
                // Opens navigation only when ButtonUtils.isFastDoubleClick returns false for this
                // id with the value 10000.
                if (!ButtonUtils.isFastDoubleClick(R.id.view_onClick, 10000)) {
                    // Sends the mGPSNavData from addMark. Before addMark runs, its coordinates are
                    // still the object's defaults.
                    startAct(this, GPSNavRouteCalculateActivity.class, mGPSNavData);
                }
                break;
            case R.id.item_home_order_shop_lin_phone:
                mPresent.shopPhone();
                break;
            case R.id.item_home_order_user_lin_phone:
                mPresent.userPhone();
                break;
            case R.id.order_detail_tv_abnormal:
                // Only reports when setAbnormalBg last received 3.
                if (type.equals("3")) {
                    mPresent.errorMsgReport();
                }
                break;
            case R.id.order_detail_tv_change:
                // "转单" opens the transfer screen with the order id unless setChangeBg last
                // received 2. "同意" asks for confirmation before accepting.
                if (orderDetailTvChange.getText().equals("转单")) {
                    if (!change.equals("2"))
                        startAct(getAty(), TransferActivity.class, data.id);
                } else if (orderDetailTvChange.getText().equals("同意")) {
                    BCDialogUtil.showDialog(this, "提示", "确认接单？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mPresent.getChangeOrder();
                        }
                    }, null);
                }
                break;
            case R.id.order_detail_tv_go_shop:
                // Three label states lead to three different presenter actions, each behind its
                // own confirmation.
                if (orderDetailTvGoShop.getText().equals("上店报到")) {
                    BCDialogUtil.showDialog(this, "提示", "上店报道？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mPresent.upShopReport();
                        }
                    }, null);
                } else if (orderDetailTvGoShop.getText().equals("确认取货")) {
                    BCDialogUtil.showDialog(this, "提示", "确认取货？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mPresent.pickupOrder();
                        }
                    }, null);
                } else if (orderDetailTvGoShop.getText().equals("拒绝")) {
                    BCDialogUtil.showDialog(this, "提示", "确认拒单？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mPresent.refuseChangeOrder();
                        }
                    }, null);
                }
                break;
            case R.id.tv_add_address:
                // The same button either confirms delivery or accepts the order, depending on its
                // current label.
                if (itemHomeOrderBtn.getText().equals("确认送达")) {
                    BCDialogUtil.showDialog(this, "提示", "确认送达？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mPresent.deliveredOrder();
                        }
                    }, null);
                } else if (itemHomeOrderBtn.getText().equals("接单")) {
                    BCDialogUtil.showDialog(this, "提示", "确认接单？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mPresent.getChangeOrder();
                        }
                    }, null);
                }
                break;
        }
    }
    @Override
    public void onBusRouteSearched(BusRouteResult result, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // Clearing the map also removes the markers placed in addMark. What remains is what the
        // overlay draws from the result's start and target positions.
        aMap.clear();
        // 1000 is the AMap success code. Any other code is only logged.
        if (errorCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mDriveRouteResult = result;
                    // Only the first returned path is drawn, even when several come back.
                    DrivePath drivePath = mDriveRouteResult.getPaths().get(0);
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            this, aMap, drivePath,
                            mDriveRouteResult.getStartPos(),
                            mDriveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    drivingRouteOverlay.setIsColorfulline(false);//是否用颜色展示交通拥堵情况
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                    pDialog.dismiss();
                } else {
                    Log.d("", "无数据");
                    pDialog.dismiss();
                }

            } else {
                Log.d("", "无数据");
                pDialog.dismiss();
            }
        } else {
            Log.d("", "错误码》》》》" + errorCode);
            pDialog.dismiss();
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
