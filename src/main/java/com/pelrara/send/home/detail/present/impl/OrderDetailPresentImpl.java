/*
 * Presenter for one order's detail screen. onStart fetches the order with the rider's id and the
 * view's coordinates; showOrder then pushes the fields to the view and fills the goods adapter,
 * and setOrderState picks the state label and which buttons show. Most action methods first check
 * that the rider has started work, then build the order/rider parameter map and go through send.
 * On a true reply send reports success, optionally posts a tab event, and calls onStart again so
 * the screen reloads. All requests sit in one CompositeSubscription, which onDestroy cancels
 * before dropping the view.
 */
package com.pelrara.send.home.detail.present.impl;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.ixvatro.android.common.BaseEventData;
import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.utils.BCDialogUtil;
import com.ixvatro.android.utils.BCStringUtil;
import com.ixvatro.android.utils.BCToolsUtil;
import com.pelrara.send.R;
import com.pelrara.send.common.APIWrapper;
import com.pelrara.send.common.AppDiskCache;
import com.pelrara.send.common.Flag;
import com.pelrara.send.common.LocationData;
import com.pelrara.send.home.detail.adapter.OrderDetailAdapter;
import com.pelrara.send.home.detail.entity.OrderActivity;
import com.pelrara.send.home.detail.entity.OrderDetailData;
import com.pelrara.send.home.detail.present.OrderDetailPresent;
import com.pelrara.send.home.detail.view.OrderDetailView;
import com.pelrara.send.login.entity.LoginData;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * 订单详情：按订单状态与 getOrderType()（申请状态）布局，操作与首页列表（HomeAdapter）一致，成功后重新加载
 */
public class OrderDetailPresentImpl implements OrderDetailPresent {

    private OrderDetailView mView;
    private OrderDetailAdapter mAdapter;
    /**
     * Copied once in the constructor; it stays a fresh LoginData if nobody is logged in, and later
     * logins are not seen here.
     */
    private LoginData mLoginData = new LoginData();
    /**
     * Holds every request, so onDestroy can cancel them together.
     */
    private CompositeSubscription mSubscriptions = new CompositeSubscription();
    /**
     * 由逗号分隔的联系电话拆分而来，为空时为 null
     */
    private String[] userPhones;
    /**
     * Same as userPhones, but for the shop's numbers.
     */
    private String[] bussPhones;

    public OrderDetailPresentImpl(OrderDetailView view) {
        mView = view;
        if (AppDiskCache.getLogin() != null) {
            mLoginData = AppDiskCache.getLogin();
        }
        // Created once; only its data changes on reload, so attachRecyclerView can run before any
        // data arrives.
        mAdapter = new OrderDetailAdapter(mView.getCurrentActivity());
    }

    @Override
    public void attachRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Also the reload path: send calls it after each successful action, so the progress bar shows
     * again and the whole order is re-rendered.
     */
    @Override
    public void onStart() {
        mView.showProgressBar();
        // The detail request sends the rider under deliveryId and adds the view's current
        // coordinates as dlat and dlng.
        Map<String, String> map = orderMap("deliveryId");
        map.put("dlat", mView.getLat());
        map.put("dlng", mView.getLng());
        mSubscriptions.add(APIWrapper.getInstance().getOrderDetail(map)
                .compose(HttpSubscriber.<OrderDetailData>applySchedulers(mView.getCurrentActivity()))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<OrderDetailData>() {
                    @Override
                    public void success(OrderDetailData data) {
                        mView.hideProgressBar();
                        showOrder(data);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable throwable) {
                        mView.hideProgressBar();
                        mView.showMsg(throwable.getMessage());
                    }
                })));
    }

    @Override
    public void onDestroy() {
        // Cancelling first stops pending callbacks that would otherwise reach the nulled view. An
        // unsubscribed CompositeSubscription also cancels anything added afterwards, so the
        // presenter can't be started again.
        mSubscriptions.unsubscribe();
        mView = null;
    }

    private void showOrder(OrderDetailData data) {
        mView.setBussName(data.bussName);
        mView.setBussAddress(data.companyAddress);
        mView.setUserAddress(data.userAddress);
        mView.setUserName(data.userName);
        mView.setUserPic(data.userPic);
        mView.setRemark(data.remark);
        mView.setDispatching(data.dispatching);
        mView.setDeliveryTime(data.plannedDeliveryTime);
        mView.setDistance(data.distace);
        mView.setDistance2(data.udistace);

        //多个商家手机号
        bussPhones = null;
        if (!BCStringUtil.isEmpty(data.buss_tel)) {
            bussPhones = data.buss_tel.split(",");
            mView.setBussPhone(bussPhones[0]);
        }
        //多个用户手机号
        userPhones = null;
        if (!BCStringUtil.isEmpty(data.receiverPhone)) {
            userPhones = data.receiverPhone.split(",");
            mView.setUserPhone(userPhones[0]);
        }
        // The phone row is shown even when both lists are null; tapping then opens nothing.
        mView.setPhoneV(View.VISIBLE);

        //活动（赠品）
        if (data.activity != null && data.activity.size() > 0) {
            // Names are joined with single spaces, so activities named A and B give "A B".
            StringBuilder names = new StringBuilder();
            for (OrderActivity activity : data.activity) {
                if (names.length() > 0) {
                    names.append(" ");
                }
                names.append(activity.name);
            }
            mView.setZengName(names.toString());
            mView.setZengV(View.VISIBLE);
        } else {
            mView.setZengV(View.GONE);
        }

        mAdapter.setData(data.goods);

        // 催单：与列表相同，提醒且未确认查看时显示
        if (data.isRemind.equals("0")) {
            mView.setUrgeV(View.GONE);
        } else {
            // isRemind "1" with isReminderState "0" shows the mark, and isReminderState "1" hides
            // it; isRemind "0" hides it whatever the other value is.
            if (data.isReminderState.equals("0")) {
                mView.setUrgeV(View.VISIBLE);
            } else {
                mView.setUrgeV(View.GONE);
            }
        }

        setOrderState(data);

        // All four strings must parse as doubles; the shop pair comes first, then the customer
        // pair.
        mView.addMark(Double.parseDouble(data.bussLat), Double.parseDouble(data.bussLng),
                Double.parseDouble(data.userLat), Double.parseDouble(data.userLng));
    }

    /**
     * 与 HomeAdapter.onBindViewHolder 相同的规则：申请状态非空且不为 "6" 时，系统转单与指定转单另行布局
     */
    private void setOrderState(OrderDetailData data) {
        // An empty order state becomes "1". None of the order-state checks below match "1", so
        // with changeOrderState 1 to 3 and no request state, this method sets nothing.
        String finalState;
        if (BCStringUtil.isEmpty(data.orderState)) {
            finalState = "1";
        } else {
            finalState = data.orderState;
        }
        // Taken from the view rather than from the fetched order.
        String returnState = mView.getOrderType();
        // True for any non-empty value other than "6": "3" gives true, while "6" or empty gives
        // false.
        boolean isReturn = !BCStringUtil.isEmpty(returnState) && !returnState.equals("6");

        // States 4 and 5 are checked first and win regardless of isReturn or the order state; both
        // hide every button.
        if (data.changeOrderState.equals("4")) {//接受转单
            mView.setButtonV(View.GONE);
            mView.setBot(View.GONE);
            mView.setState("接受转单");
        } else if (data.changeOrderState.equals("5")) {//拒绝转单
            mView.setButtonV(View.GONE);
            mView.setBot(View.GONE);
            mView.setState("拒绝转单");
        } else if (isReturn && data.changeOrderState.equals("1")) {//系统转单
            mView.setBot(View.GONE);
            mView.setButton("接单");
            mView.setState("系统转单");
            mView.setButtonV(View.VISIBLE);
        } else if (isReturn && data.changeOrderState.equals("2")) {//指定转单
            mView.setButtonV(View.GONE);
            mView.setBot(View.VISIBLE);
            mView.setState("指定转单");
            // The abnormal label is blanked in this layout, while the other two bottom buttons
            // read refuse and accept.
            mView.setAbnormal("");
            mView.setAbnormalBg(2);
            mView.setGoShop("拒绝");
            mView.setChange("同意");
        } else if (data.changeOrderState.equals("1") || data.changeOrderState.equals("2")
                || data.changeOrderState.equals("3")) {
            if (finalState.equals("6")) {
                mView.setButtonV(View.GONE);
                mView.setBot(View.VISIBLE);
                setPlanToTime(data);
                mView.setGoShop("上店报到");
                mView.setChange("转单");
                mView.setChangeBg(1);
                mView.setAbnormal("异常报备");
                mView.setAbnormalBg(1);
            } else if (finalState.equals("7")) {
                mView.setButtonV(View.GONE);
                mView.setBot(View.VISIBLE);
                mView.setAbnormal("异常报备");
                mView.setAbnormalBg(3);
                mView.setChange("转单");
                mView.setChangeBg(2);
                setPlanToTime(data);
                mView.setGoShop("确认取货");
            } else if (finalState.equals("9")) {
                setPlanToTime(data);
                mView.setButtonV(View.VISIBLE);
                mView.setBot(View.GONE);
                mView.setButton("确认送达");
            }
        }
    }

    /**
     * The label is left alone when planToTime is empty. substring(10, 16) takes six characters, so
     * the value needs at least 16; for text laid out as yyyy-MM-dd HH:mm:ss these are the space at
     * index 10 plus HH:mm.
     */
    private void setPlanToTime(OrderDetailData data) {
        if (!BCStringUtil.isEmpty(data.planToTime)) {
            mView.setState("预计" + data.planToTime.substring(10, 16) + " 送达");
        }
    }

    /**
     * 未开工时提示并返回 false
     */
    private boolean isOpen() {
        // Reads the stored login afresh on each call, unlike mLoginData, so a work state saved
        // after construction is seen. "2" is the only value treated as not started.
        if (AppDiskCache.getLogin().isOpen.equals("2")) {
            mView.showMsg("您还未开工");
            return false;
        }
        return true;
    }

    /**
     * 订单操作的请求参数：订单 id 与骑手 id（各接口的骑手键名不同）
     */
    private Map<String, String> orderMap(String riderKey) {
        // Builds a new map on each call, so callers can add keys without touching other requests;
        // the rider id comes from the constructor's copy.
        Map<String, String> map = new HashMap<>();
        map.put("orderId", mView.getOrderId());
        map.put(riderKey, mLoginData.id);
        return map;
    }

    /**
     * 发送订单操作：成功时（tab 不为 null 则先切换首页列表）提示并重新加载，否则提示失败
     */
    private void send(Observable<Boolean> request, final String done, final String failed, final Flag.Event tab) {
        // Added to mSubscriptions, so onDestroy also cancels an action that is still in flight.
        mSubscriptions.add(request
                .compose(HttpSubscriber.<Boolean>applySchedulers(mView.getCurrentActivity()))
                .subscribe(new HttpSubscriber<>(new HttpSuccessListener<Boolean>() {
                    @Override
                    public void success(Boolean aBoolean) {
                        // A non-zero code never reaches here, because unwrap has already turned it
                        // into an error; a false payload shows the failure text and does not
                        // reload.
                        if (aBoolean) {
                            if (tab != null) {
                                // The event is posted before the success message and the reload.
                                EventBus.getDefault().post(new BaseEventData<>(tab));
                            }
                            mView.showMsg(done);
                            // Re-runs the detail request, so the new state and buttons come from
                            // the server.
                            onStart();
                        } else {
                            mView.showMsg(failed);
                        }
                    }
                })));
    }

    /**
     * 列出电话，拨打所选的一个；没有电话时不做什么
     */
    private void call(final String[] phones) {
        if (phones != null) {
            BCDialogUtil.getDialogItem(mView.getCurrentActivity(), R.color.cm_wait_color, "", phones, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // which is the tapped row's index into the same phones array the dialog lists.
                    BCToolsUtil.call(mView.getCurrentActivity(), phones[which]);
                }
            });
        }
    }

    @Override
    public void updateReminderState() {
        // Nothing is sent until the user confirms, and unlike the other actions this one does not
        // check isOpen.
        BCDialogUtil.showDialog(mView.getCurrentActivity(), "提示", "催单信息确认查看？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                send(APIWrapper.getInstance().updateReminderState(orderMap("disId")), "确认催单信息", "确认催单信息失败", null);
            }
        }, null);
    }

    @Override
    public void shopPhone() {
        call(bussPhones);
    }

    @Override
    public void userPhone() {
        call(userPhones);
    }

    @Override
    public void errorMsgReport() {
        // The update_user_name layout supplies the text box for the reason.
        View viewDialog = LayoutInflater.from(mView.getCurrentActivity()).inflate(R.layout.update_user_name, null);
        final EditText etName = viewDialog.findViewById(R.id.et_name);
        if (etName.length() > 0) {
            etName.setSelection(etName.length());
        }
        BCDialogUtil.getInputDialog(mView.getCurrentActivity(), R.color.colorAccent, viewDialog, "异常报备", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String name = etName.getText().toString();
                // An empty reason is rejected before the work check, so no request goes out.
                if (BCStringUtil.isEmpty(name)) {
                    mView.showMsg("异常原因不能为空");
                } else if (isOpen()) {
                    Map<String, String> map = orderMap("deliveryId");
                    map.put("errorMsg", name);
                    send(APIWrapper.getInstance().errorMsgReport(map), "异常报备成功", "异常报备失败", null);
                }
            }
        }, null);
    }

    @Override
    public void getChangeOrder() {
        if (isOpen()) {
            // Taking a transferred order posts SELECT_TAB before the reload.
            send(APIWrapper.getInstance().getChangeOrder(orderMap("deliveryId")), "接单成功", "接单失败", Flag.Event.SELECT_TAB);
        }
    }

    @Override
    public void upShopReport() {
        if (isOpen()) {
            // Uses the last stored location, not the view's coordinates that onStart sends, and
            // passes its uLat and uLng as deliveryLat and deliveryLng.
            LocationData locationData = AppDiskCache.getLocation();
            Map<String, String> map = orderMap("deliveryId");
            map.put("deliveryLat", locationData.uLat);
            map.put("deliveryLng", locationData.uLng);
            send(APIWrapper.getInstance().upShopReport(map), "上店报到成功", "上店报到失败", null);
        }
    }

    @Override
    public void pickupOrder() {
        if (isOpen()) {
            // Pickup sends the rider under disId and posts SELECT_TAB2.
            send(APIWrapper.getInstance().pickupOrder(orderMap("disId")), "确认取货成功", "确认取货失败", Flag.Event.SELECT_TAB2);
        }
    }

    @Override
    public void refuseChangeOrder() {
        if (isOpen()) {
            send(APIWrapper.getInstance().refuseChangeOrder(orderMap("deliveryId")), "拒单成功", "拒单失败", null);
        }
    }

    @Override
    public void deliveredOrder() {
        if (isOpen()) {
            // Confirming delivery posts no tab event; it only shows the message and reloads.
            send(APIWrapper.getInstance().deliveredOrder(orderMap("disId")), "确认送达成功", "确认送达失败", null);
        }
    }
}
