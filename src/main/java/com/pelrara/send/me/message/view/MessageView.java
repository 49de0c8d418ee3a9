/*
 * View contract for the message list: it supplies its Activity and opens a message's detail.
 */
package com.pelrara.send.me.message.view;

import android.app.Activity;

import com.ixvatro.android.common.IBaseView;

public interface MessageView extends IBaseView {
    Activity getCurrentActivity();

    void gotoDetail(String id);
}
