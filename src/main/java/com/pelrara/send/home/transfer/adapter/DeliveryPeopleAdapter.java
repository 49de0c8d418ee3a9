/*
 * Fills each delivery-person row with name, account and head picture, passing a default image
 * resource to the loader. A tap on the name area is forwarded to the registered listener along
 * with that row's data.
 */
package com.pelrara.send.home.transfer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ixvatro.android.widget.recycleView.RecyclerViewAdapter;
import com.ixvatro.android.widget.recycleView.ViewHolder;
import com.pelrara.send.R;
import com.pelrara.send.home.transfer.entity.DeliveryPeopleData;
import com.pelrara.send.utils.ImageLoadUtils;

public class DeliveryPeopleAdapter extends RecyclerViewAdapter<DeliveryPeopleData.DeliveryList> {

    private Context mContext;
    /**
     * Must be set through setOnItemDetailClickListener before a row is tapped, because the click
     * handler calls it without a null check.
     */
    private onItemDetailClickListener listener;

    public DeliveryPeopleAdapter(Context context) {
        super(R.layout.item_delivery_people);
        mContext = context;
    }

    @Override
    protected void setItemData(ViewHolder viewHolder, final DeliveryPeopleData.DeliveryList data, final int position) {
        viewHolder.setTextView(R.id.tv_people_name, data.name);
        viewHolder.setTextView(R.id.tv_people_phone, data.account);
        ImageLoadUtils.initImageLoad(mContext, data.headPic, R.mipmap.head_portrait_default, ((ImageView) viewHolder.getView(R.id.iv_people_image)));
        // data is final, so the handler reports the item bound at this moment; binding the row
        // again sets a new handler for the new item.
        viewHolder.setOnClickListener(R.id.ll_people_name, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.detailOnClick(data);
            }
        });
    }

    /**
     * Implemented by DeliveryPeopleActivity to receive the person chosen from the list.
     */
    public interface onItemDetailClickListener {
        void detailOnClick(DeliveryPeopleData.DeliveryList data);
    }

    public void setOnItemDetailClickListener(onItemDetailClickListener listener) {
        this.listener = listener;
    }
}
