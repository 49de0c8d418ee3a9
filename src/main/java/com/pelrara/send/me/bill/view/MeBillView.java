/*
 * Lists what the bill presenter needs from its screen: the activity, and where the day's count and
 * money are shown.
 */
package com.pelrara.send.me.bill.view;

import android.app.Activity;

import com.ixvatro.android.common.IBaseView;

public interface MeBillView extends IBaseView {

    Activity getCurrentActivity();

    void setAllCount(String allCount);

    void setAllMoney(String allmoney);
}
