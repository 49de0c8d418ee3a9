/*
 * Lists what the bill screen asks of its presenter: wire the list, reload it, and open the day
 * picker.
 */
package com.pelrara.send.me.bill.present;

import android.support.v7.widget.RecyclerView;

import com.ixvatro.android.common.IBasePresent;

public interface MeBillPresent extends IBasePresent {
    void attachRecyclerView(RecyclerView mRv);

    void refresh();

    void getDialog();
}
