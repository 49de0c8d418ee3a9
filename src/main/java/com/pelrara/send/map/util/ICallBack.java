/*
 * Callback reporting completion with an integer status code.
 */
package com.pelrara.send.map.util;

public interface ICallBack {

    void onCompleted(int status);
}
