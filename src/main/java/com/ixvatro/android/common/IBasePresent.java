/*
 * Lifecycle hooks a presenter exposes: begin its work and release it.
 */
package com.ixvatro.android.common;

public interface IBasePresent {

    void onStart();

    void onDestroy();
}
