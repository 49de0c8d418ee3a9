/*
 * Pairs an order id with a type string; HomePresentImpl fills type from HomeData.returnState
 * before opening the detail screen.
 */
package com.pelrara.send.home.fragment.entity;

import java.io.Serializable;

public class ReturnStateData implements Serializable {

    public String type;
    public String id;

    public ReturnStateData() {
    }

    public ReturnStateData(String type, String id) {
        this.type = type;
        this.id = id;
    }
}
