/*
 * Interface for an order-list view: it supplies its Activity and a type string, and opens the
 * detail screen for a chosen HomeData.
 */
package com.pelrara.send.me.order.view;

import android.app.Activity;

import com.ixvatro.android.common.IBaseView;
import com.pelrara.send.home.fragment.entity.HomeData;

public interface OrderLvView extends IBaseView {
    Activity getCurrentActivity();

    String getType();

    void startToDetailActivity(HomeData homeDataEntity);

}
