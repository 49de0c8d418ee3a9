/*
 * Shows orders grouped by date: each OrderData row sets its date text and fills a nested
 * RecyclerView with a new OrderRvAdapter over that day's orders. A tap on an order inside the
 * nested list goes through OrderRvAdapter's OperaCallback to this adapter's
 * onItemDetailClickListener. That listener must be set with setOnItemDetailClickListener before
 * rows are bound and tapped.
 */
package com.pelrara.send.me.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.ixvatro.android.widget.recycleView.RecyclerViewAdapter;
import com.ixvatro.android.widget.recycleView.ViewHolder;
import com.pelrara.send.R;
import com.pelrara.send.home.fragment.entity.HomeData;
import com.pelrara.send.me.order.entity.OrderData;

public class OrderAdapter extends RecyclerViewAdapter<OrderData> {

    private Context mContext;

    public OrderAdapter(Context context){
        super(R.layout.item_order_layout);
        this.mContext = context;
    }

    @Override
    protected void setItemData(ViewHolder mHolder, final OrderData mData, int position) {
        mHolder.setTextView(R.id.item_order_tv_time,mData.date);
        // A new inner adapter is made on every bind, so a recycled row never keeps another day's
        // orders.
        final OrderRvAdapter pAdapte = new OrderRvAdapter(mContext);
        pAdapte.setData(mData.orders);
        RecyclerView recyclerView = (RecyclerView) mHolder.getView(R.id.item_order_rv);
        recyclerView.setAdapter(pAdapte);
        pAdapte.setOperaCallback(new OrderRvAdapter.OperaCallback() {
            @Override
            public void startToDetailAty(HomeData data) {
                listener.detailOnClick(data);
            }
        });
    }

    public interface onItemDetailClickListener{
        void detailOnClick(HomeData data);
    }

    private onItemDetailClickListener listener;

    public void setOnItemDetailClickListener(onItemDetailClickListener listener){
        this.listener = listener;
    }
}
