/*
 * Declares what an order-detail screen offers to the code that drives it. It hands out the order
 * id, the order type and a latitude and longitude as strings, and places shop and customer markers
 * from four doubles. It can also start location, and each setter takes one value for the screen,
 * some as text and some as ints.
 */
package com.pelrara.send.home.detail.view;

import android.app.Activity;

import com.ixvatro.android.common.IBaseView;

public interface OrderDetailView extends IBaseView {

    String getOrderId();

    String getLat();

    String getLng();

    void addMark(double shopLat, double shopLng, double userLat, double userLng);

    void startLocation();

    void setState(String string);

    void setRemark(String remark);

    void setUrgeV(int urge);

    void setGoShop(String goShop);

    void setPhoneV(int i);

    void setAbnormal(String s);

    void setDispatching(String s);

    void setButton(String s);

    void setButtonV(int i);

    void setChange(String change);

    void setChangeBg(int changeBg);

    void setAbnormalBg(int i);

    void setDistance2(String distance2);

    void setDistance(String distance);

    void setUserName(String userName);

    void setUserPhone(String userPhone);

    void setUserPic(String userPic);

    void setUserAddress(String userAddress);

    void setBussName(String bussName);

    void setBussPhone(String bussPhone);

    void setBussAddress(String bussAddress);

    void setBot(int i);

    Activity getCurrentActivity();

    String getOrderType();

    void setDeliveryTime(String deliveryTime);

    void setZengV(int visibility);

    void setZengName(String zengName);
}
