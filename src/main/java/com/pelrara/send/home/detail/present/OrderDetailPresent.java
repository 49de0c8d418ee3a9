/*
 * Contract the order detail view uses to drive its presenter: attach the goods list, then trigger
 * the order actions and the two phone dialogs; loading and teardown come from IBasePresent.
 */
package com.pelrara.send.home.detail.present;

import android.support.v7.widget.RecyclerView;

import com.ixvatro.android.common.IBasePresent;

/**
 * 订单详情：加载订单并执行与首页列表相同的订单操作
 */
public interface OrderDetailPresent extends IBasePresent {

    void attachRecyclerView(RecyclerView recyclerView);

    void updateReminderState();

    void shopPhone();

    void userPhone();

    void errorMsgReport();

    void getChangeOrder();

    void upShopReport();

    void pickupOrder();

    void refuseChangeOrder();

    void deliveredOrder();
}
