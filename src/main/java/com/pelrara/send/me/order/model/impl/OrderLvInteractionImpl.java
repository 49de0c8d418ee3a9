/*
 * Sends the order list request: getOrderByIdAndTime builds a parameter map, passes it to
 * APIWrapper's getOrderListByOrderStateAndTime and relays the returned date groups or the error
 * message to the given listener.
 */
package com.pelrara.send.me.order.model.impl;

import com.ixvatro.android.common.IBaseInteraction;
import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.pelrara.send.common.APIWrapper;
import com.pelrara.send.me.order.entity.OrderData;
import com.pelrara.send.me.order.model.OrderLvInteraction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderLvInteractionImpl implements OrderLvInteraction {

    @Override
    public void getOrderByIdAndTime(String deliveryId, int nowPage, String date, final IBaseInteraction.BaseListener<List<OrderData>> listener) {
        Map<String,String> map = new HashMap<>();
        map.put("deliveryId",deliveryId);
        // The page number is sent as text; the presenter starts it at 1.
        map.put("nowPage",String.valueOf(nowPage));
        // Start and end time are the same date, so the request covers that one day.
        map.put("startTime",date);
        map.put("endTime",date);
        // A failure passes on only the exception message.
        APIWrapper.getInstance()
                .getOrderListByOrderStateAndTime(map)
                .compose(HttpSubscriber.<List<OrderData>>applySchedulers())
                .subscribe(new HttpSubscriber<List<OrderData>>(new HttpSuccessListener<List<OrderData>>() {
                    @Override
                    public void success(List<OrderData> datas) {
                        listener.success(datas);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable t) {
                        listener.error(t.getMessage());
                    }
                }));
    }

    @Override
    public void cancel(int requestId) {

    }
}
