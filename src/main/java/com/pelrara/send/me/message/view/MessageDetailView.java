/*
 * View contract for message detail: it shows a link in a web view and supplies its Activity.
 */
package com.pelrara.send.me.message.view;

import android.app.Activity;

import com.ixvatro.android.common.IBaseView;

/**
 * 实现层
 */

public interface MessageDetailView extends IBaseView {

    /**
     * 实现方法的跳转
     * @param link
     */
    void showWebView(String link);

    Activity getCurrentActivity();
}
