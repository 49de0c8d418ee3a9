/*
 * Lists the orders of one day as rows showing order name, company address, company order id and
 * goods address, and reports a tap on a row through OperaCallback. OrderAdapter creates one
 * adapter per date group, gives it that group's list with setData and sets the callback. Each view
 * holder gets its views by ButterKnife binding when it is created, and onBindViewHolder fills them
 * from the HomeData at that position.
 */
package com.pelrara.send.me.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrara.send.R;
import com.pelrara.send.common.AppDiskCache;
import com.pelrara.send.home.fragment.entity.HomeData;
import com.pelrara.send.login.entity.LoginData;

import java.util.ArrayList;
import java.util.List;

public class OrderRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    private Context mContext;
    private String[] phones = null;
    private List<HomeData> mList = new ArrayList<>();
    private LoginData loginData = new LoginData();


    public OrderRvAdapter(Context context){
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
        // The stored login is read once here; without one, the empty LoginData stays.
        if(AppDiskCache.getLogin()!=null){
            loginData = AppDiskCache.getLogin();
        }
    }

    /**
     * Keeps the given list itself rather than a copy, so addData later appends into the caller's
     * list and getItemCount reads that list's size.
     */
    public void setData(List<HomeData> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    /**
     * A null list is ignored; otherwise the items are appended and the whole list is redrawn.
     */
    public void addData(List<HomeData> mList){
        if(mList!=null){
            this.mList.addAll(mList);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderRvViewHolder(mInflater.inflate(R.layout.item_order_rv,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderRvViewHolder viewHolder = (OrderRvViewHolder) holder;
        final HomeData mData = mList.get(position);

        viewHolder.itemHomeShopName.setText(mData.orderName);
        viewHolder.itemHomeOrderShopAddress.setText(mData.companyAddress);
        viewHolder.itemHomeOrderTvPrice.setText(mData.companyOrderId);
        viewHolder.itemHomeOrderShopDistance.setText(mData.goodsAddress);
        // mData is final, so the listener keeps the item of this bind; operaCallback must be set
        // before a row is tapped.
        viewHolder.itemHomeOrderAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operaCallback.startToDetailAty(mData);
            }
        });
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    class OrderRvViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_home_order_tv_price)
        TextView itemHomeOrderTvPrice;
        @BindView(R.id.item_home_order_tv_state)
        TextView itemHomeOrderTvState;
        @BindView(R.id.item_home_shop_name)
        TextView itemHomeShopName;
        @BindView(R.id.item_home_order_shop_address)
        TextView itemHomeOrderShopAddress;
        @BindView(R.id.item_home_order_shop_distance)
        TextView itemHomeOrderShopDistance;
        @BindView(R.id.item_home_order_all)
        LinearLayout itemHomeOrderAll;

        public OrderRvViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView once per holder, so onBindViewHolder only
            // has to set text and the listener.
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OperaCallback{
        void startToDetailAty(HomeData data);
    }

    private OperaCallback operaCallback;

    public void setOperaCallback(OperaCallback operaCallback){
        this.operaCallback = operaCallback;
    }
}
