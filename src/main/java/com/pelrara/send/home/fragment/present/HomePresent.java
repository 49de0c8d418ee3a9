/*
 * Presenter for one order-list tab: attachRecyclerView wires up the adapter and paging, and
 * refresh reloads from page one.
 */
package com.pelrara.send.home.fragment.present;

import android.support.v7.widget.RecyclerView;

import com.ixvatro.android.common.IBasePresent;

public interface HomePresent extends IBasePresent{

    void attachRecyclerView(RecyclerView recyclerView);

    void refresh();
}
