/*
 * Holds one reply of the bill request as Gson reads it: the day's total money and count, plus one
 * page of bill entries.
 */
package com.pelrara.send.me.bill.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class MeBillData implements Serializable {

    @Expose
    public String allmoney;
    @Expose
    public String allCount;
    @Expose
    public List<BillList> list;


    /**
     * An inner, non-static class. Each field is a String, so amounts and times arrive as text and
     * are shown without parsing.
     */
    public class BillList {

        @Expose
        public String id;
        @Expose
        public String deliveryId;
        @Expose
        public String balance;
        @Expose
        public String balanceState;
        @Expose
        public String created;
        @Expose
        public String allMoney;
        @Expose
        public String orderNumber;
    }


}
