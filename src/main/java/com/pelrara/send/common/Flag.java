/*
 * Tags for EventBus events; the order detail screen posts SELECT_TAB and SELECT_TAB2 after
 * successful actions.
 */
package com.pelrara.send.common;

/**
 * EventBus 事件标识
 */
public class Flag {

    public enum Event {
        LOCATION, REFRESH, SELECT_TAB, SELECT_TAB2, SELECT_TAB3, GOME, VISIBLE, SHOP_NUMBER, DELIVERYID, DELIVERYNAME
    }
}
