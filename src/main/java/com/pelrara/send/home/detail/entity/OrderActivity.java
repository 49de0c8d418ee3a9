/*
 * Serializable record of one activity entry attached to an order, filled by Gson; every value,
 * including minNum, is kept as a raw string.
 */
package com.pelrara.send.home.detail.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class OrderActivity implements Serializable{

    @Expose
    public String id;
    @Expose
    public String allId;
    @Expose
    public String value;
    @Expose
    public String type;
    @Expose
    public String minNum;
    @Expose
    public String name;
    @Expose
    public String orderNumber;
}
