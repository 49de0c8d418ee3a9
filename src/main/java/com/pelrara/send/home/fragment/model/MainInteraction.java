/*
 * Fetches one page of orders in a given state near a position, and reports either the list or an
 * error to a listener.
 */
package com.pelrara.send.home.fragment.model;

import com.ixvatro.android.common.IBaseInteraction;
import com.pelrara.send.home.fragment.entity.HomeData;

import java.util.List;

public interface MainInteraction extends IBaseInteraction{
    void findOrderByState(String sendId,String orderState,int nowPage,String dlat,String dlng, BaseListener<List<HomeData>> listener);
}
