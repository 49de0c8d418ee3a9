/*
 * Declares the bill request: one page of bills for the user id and day given, answered later
 * through the listener.
 */
package com.pelrara.send.me.bill.model;

import android.app.Activity;

import com.ixvatro.android.common.IBaseInteraction;
import com.pelrara.send.me.bill.entity.MeBillData;

public interface MeBillInteraction extends IBaseInteraction {

    void getMeBillLv(String disId,int nowPage,String time, Activity mActivity, BaseListener<MeBillData> baseListener);

}
