/*
 * Builds the parameter map for one page of orders and sends it through APIWrapper's order-list
 * call. The result goes back to the listener: the list on success, or the throwable's message on
 * error.
 */
package com.pelrara.send.home.fragment.model.impl;

import com.ixvatro.android.common.IBaseInteraction;
import com.ixvatro.android.request.HttpErrorListener;
import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.pelrara.send.common.APIWrapper;
import com.pelrara.send.home.fragment.entity.HomeData;
import com.pelrara.send.home.fragment.model.MainInteraction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainInteractionImpl implements MainInteraction {


    @Override
    public void findOrderByState(String userId, String type, int nowPage,
                                 String lat, String lng,
                                 final IBaseInteraction.BaseListener<List<HomeData>> listener) {

        // The map keys are the server's parameter names.
        Map<String, String> map = new HashMap<>();
        // The caller's userId goes out as deliveryId and its type goes out as orderState.
        map.put("deliveryId", userId);
        map.put("orderState", type);
        map.put("dlng", lng);
        // lat and lng go out as dlat and dlng; HomePresentImpl passes its cached uLat and uLng
        // here.
        map.put("dlat", lat);
        // The page number travels as decimal text, so page 2 becomes "2".
        map.put("nowPage", String.valueOf(nowPage));

        APIWrapper.getInstance()
                .getOrderListByOrderState(map)
                .compose(HttpSubscriber.applySchedulers())
                .subscribe(new HttpSubscriber<List<HomeData>>(new HttpSuccessListener<List<HomeData>>() {
                    @Override
                    public void success(List<HomeData> list) {
                        listener.success(list);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable throwable) {
                        // Only the message reaches the listener, so a throwable that has no
                        // message gives the listener null.
                        listener.error(throwable.getMessage());
                    }
                })
                );
    }

    @Override
    public void cancel(int taskId) {

    }
}
