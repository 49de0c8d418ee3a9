/*
 * One date group of the order list reply: a date string and the orders under that date.
 */
package com.pelrara.send.me.order.entity;

import com.pelrara.send.home.fragment.entity.HomeData;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class OrderData implements Serializable {

    @Expose
    public String date;
    @Expose
    public List<HomeData> orders;

}
