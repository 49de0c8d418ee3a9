/*
 * View-side contract for a progress indicator and showing a message.
 */
package com.ixvatro.android.common;

public interface IBaseView {

    void showProgressBar();

    void hideProgressBar();

    void showMsg(String msg);
}
