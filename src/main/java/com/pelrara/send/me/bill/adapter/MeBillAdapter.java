/*
 * Binds each bill entry to one row of item_me_bill_layout by putting three of its text fields into
 * three text views; the list itself is handed in from outside.
 */
package com.pelrara.send.me.bill.adapter;

import android.content.Context;

import com.ixvatro.android.widget.recycleView.RecyclerViewAdapter;
import com.ixvatro.android.widget.recycleView.ViewHolder;
import com.pelrara.send.R;
import com.pelrara.send.me.bill.entity.MeBillData;

public class MeBillAdapter extends RecyclerViewAdapter<MeBillData.BillList> {

    public MeBillAdapter(Context context) {
        super(R.layout.item_me_bill_layout);
    }

    @Override
    protected void setItemData(ViewHolder holder, MeBillData.BillList data, int position) {
        // The view ids carry order-detail names but show bill fields: name gets the order number,
        // num the created time and price the balance.
        holder.setTextView(R.id.item_order_detail_name, data.orderNumber);
        holder.setTextView(R.id.item_order_detail_num, data.created);
        holder.setTextView(R.id.item_order_detail_price, data.balance);
    }
}
