/*
 * Presenter contract for the message list: it binds a RecyclerView and reloads on demand.
 */
package com.pelrara.send.me.message.present;

import android.support.v7.widget.RecyclerView;

import com.ixvatro.android.common.IBasePresent;

public interface MessagePresent extends IBasePresent {
    void attachRecyclerView(RecyclerView mRecyclerView);
    void refresh();
}
