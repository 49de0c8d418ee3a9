/*
 * Sends the bill request through the shared API wrapper. The user id, day and page number go as
 * text in a form map. The reply is scheduled against the given activity, and either the parsed
 * data or the error message reaches the caller's listener. No state is kept between calls.
 */
package com.pelrara.send.me.bill.model.impl;

import android.app.Activity;

import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.pelrara.send.common.APIWrapper;
import com.pelrara.send.me.bill.entity.MeBillData;
import com.pelrara.send.me.bill.model.MeBillInteraction;

import java.util.HashMap;
import java.util.Map;

public class MeBillInteractionImpl implements MeBillInteraction {

    /**
     * Does nothing with the code given, so a request runs until it answers.
     */
    @Override
    public void cancel(int code) {

    }

    @Override
    public void getMeBillLv(String disId, int nowPage, String time, Activity mActivity, BaseListener<MeBillData>listener) {
        Map<String, String> map = new HashMap<>();
        map.put("disId", disId);
        map.put("time", time);
        // The map holds only strings, so the page goes as its decimal text; page 1 becomes "1".
        map.put("nowPage", String.valueOf(nowPage));
        // applySchedulers ties the request to mActivity. A failure passes on only the exception
        // message.
        APIWrapper.getInstance().getMeBillLv(map)
                .compose(HttpSubscriber.applySchedulers(mActivity))
                .subscribe(new HttpSubscriber<MeBillData>(new HttpSuccessListener<MeBillData>() {
                    @Override
                    public void success(MeBillData data) {
                        listener.success(data);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable t) {
                        listener.error(t.getMessage());
                    }
                }));
    }



}
