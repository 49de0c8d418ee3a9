/*
 * Receives each item HttpSubscriber gets from a request.
 */
package com.ixvatro.android.request;

public interface HttpSuccessListener<T> {
    void success(T t);
}
