/*
 * One ranking row read by Gson: an id, an avatar path, a display name and the order count as text.
 */
package com.pelrara.send.me.ranking.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class MeRankingData implements Serializable {

    @Expose
    public String id;
    @Expose
    public String headPic;
    @Expose
    public String name;
    @Expose
    public String orderNumber;


}
