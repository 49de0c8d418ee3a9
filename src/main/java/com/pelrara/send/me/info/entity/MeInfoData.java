/*
 * Serializable holder for a courier's profile and delivery counts, with every field a String
 * marked @Expose so Gson can read or write it.
 */
package com.pelrara.send.me.info.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class MeInfoData implements Serializable {
    @Expose
    public String todayCount;
    @Expose
    public String name;
    @Expose
    public String account;
    @Expose
    public String headPic;
    @Expose
    public String isCertificate;
    @Expose
    public String isOpen;
    @Expose
    public String isCertification;
    @Expose
    public String monthCount;
    @Expose
    public String allCount;
}
