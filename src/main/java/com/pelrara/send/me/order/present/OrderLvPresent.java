/*
 * Declares the order list presenter's calls: attach the list view, reload the first page and open
 * the date picker dialog.
 */
package com.pelrara.send.me.order.present;

import android.support.v7.widget.RecyclerView;

import com.ixvatro.android.common.IBasePresent;

public interface OrderLvPresent extends IBasePresent{

    void attachRecyclerView(RecyclerView mRecyclerView);

    void refresh();
    void dialog();
}
