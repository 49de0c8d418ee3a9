/*
 * Serializable Gson model of an order's details, holding every scalar value as a string, including
 * coordinates, distances, times and flags. Nested Goods entries supply the item rows that
 * OrderDetailAdapter renders, while OrderActivity entries hold the activities attached to the
 * order.
 */
package com.pelrara.send.home.detail.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderDetailData implements Serializable {
    @Expose
    public String id;
    @Expose
    public String orderState;
    @Expose
    public String bussName;
    @Expose
    public String companyAddress;
    @Expose
    public String userAddress;
    @Expose
    public String distace;
    @Expose
    public String udistace;
    @Expose
    public String userName;
    @Expose
    public String userPhone;
    @Expose
    public String dispatching;
    @Expose
    public String remark;
    @Expose
    public String isReminderState;
    @Expose
    public String isRemind;
    @Expose
    public String userPic;
    @Expose
    public String fee;
    @Expose
    public String bussPhone;
    @Expose
    public String changeOrderState;
    @Expose
    public String sendTime;
    /**
     * Latitude and longitude arrive as strings, so callers must parse them before using them as
     * coordinates.
     */
    @Expose
    public String bussLat;
    @Expose
    public String bussLng;
    @Expose
    public String userLat;
    @Expose
    public String userLng;
    @Expose
    public String planToTime;
    @Expose
    public String plannedDeliveryTime;
    @Expose
    public String buss_tel;//联系商家电话
    @Expose
    public String receiverPhone;//联系用户电话


    /**
     * univalent and count must hold numeric text, because the adapter multiplies them. A goodsSpec
     * of "[]" means there is no spec to show.
     */
    public class Goods implements Serializable{
        @Expose
        public String goodsName;
        @Expose
        public String goodsSpec;
        @Expose
        public String isDiscount;
        @Expose
        public String orderNumber;
        @Expose
        public String univalent;
        @Expose
        public String count;
        @Expose
        public String price;
    }

    /**
     * No default here, so this stays null when the JSON has no goods key.
     */
    @Expose
    public List<Goods> goods;

    /**
     * Starts as an empty list, so it is non-null when the key is absent; Gson replaces it when the
     * key is present.
     */
    @Expose
    public List<OrderActivity> activity = new ArrayList<OrderActivity>();
}
