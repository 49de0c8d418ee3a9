/*
 * Declares the request for one page of orders for a delivery id on a date, with the list or an
 * error message given to a BaseListener.
 */
package com.pelrara.send.me.order.model;

import com.ixvatro.android.common.IBaseInteraction;
import com.pelrara.send.me.order.entity.OrderData;

import java.util.List;

public interface OrderLvInteraction extends IBaseInteraction {

    void getOrderByIdAndTime(String deliveryId,int nowPage,String date,BaseListener<List<OrderData>> baseListener);
}
