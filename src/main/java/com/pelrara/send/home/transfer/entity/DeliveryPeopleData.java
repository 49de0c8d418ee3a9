/*
 * Holds a list of delivery people mapped from JSON, each with account, name, picture, open flag
 * and today, month and total counts, all kept as strings, so callers must parse any numbers
 * themselves.
 */
package com.pelrara.send.home.transfer.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class DeliveryPeopleData implements Serializable{

    @Expose
    public List<DeliveryList> deliveryList;


    public class DeliveryList implements Serializable{
        @Expose
        public String account;
        @Expose
        public String allCount;
        @Expose
        public String headPic;
        @Expose
        public String isOpen;
        @Expose
        public String monthCount;
        @Expose
        public String name;
        @Expose
        public String todayCount;


    }
}
