/*
 * Event payload identified either by an arbitrary key or by an int type with a value; type stays
 * -1 for key-only events.
 */
package com.ixvatro.android.common;

/**
 * EventBus 事件：按 key 或按 type 区分
 */
public class BaseEventData<T> {

    public Object key;
    public int type = -1;
    public T value;

    public BaseEventData(Object key) {
        this.key = key;
    }

    public BaseEventData(int type, T value) {
        this.type = type;
        this.value = value;
    }
}
