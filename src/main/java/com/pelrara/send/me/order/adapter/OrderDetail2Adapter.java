/*
 * Binds one line of an order's goods: the name with its spec, a discount icon, the count and the
 * line total.
 */
package com.pelrara.send.me.order.adapter;

import android.content.Context;
import android.view.View;

import com.ixvatro.android.widget.recycleView.RecyclerViewAdapter;
import com.ixvatro.android.widget.recycleView.ViewHolder;
import com.pelrara.send.R;
import com.pelrara.send.home.fragment.entity.HomeData;
import com.pelrara.send.utils.SpecJsonParserUtil;

import java.text.DecimalFormat;

public class OrderDetail2Adapter extends RecyclerViewAdapter<HomeData.Goods> {

    public OrderDetail2Adapter(Context context) {
        super(R.layout.item_me_bill_layout);
    }

    @Override
    protected void setItemData(ViewHolder mHolder, HomeData.Goods mData, int position) {
        // A spec of "[]" means no spec, so only the name shows; any other value is parsed by
        // SpecJsonParserUtil and put in parentheses after the name.
        if (mData.goodsSpec.equals("[]")) {
            mHolder.setTextView(R.id.item_order_detail_name,mData.goodsName);
        } else {
            mHolder.setTextView(R.id.item_order_detail_name,mData.goodsName + "(" + SpecJsonParserUtil.getSpec(mData.goodsSpec) + ")");
        }
        // Only "0" hides the discount icon; any other value shows it.
        if (mData.isDiscount.equals("0")) {
           mHolder.setVisibility(R.id.item_order_detail_iv, View.GONE);
        } else {
            mHolder.setVisibility(R.id.item_order_detail_iv,View.VISIBLE);
        }
        mHolder.setTextView(R.id.item_order_detail_num,"x "+ mData.count);
        DecimalFormat df = new DecimalFormat("0.00");
        // Both fields are strings; the total is unit price times count, so "12.5" and "3" give
        // 37.5, shown as "¥ 37.50", and a value that is not a number throws NumberFormatException.
        double sumPrice = Double.valueOf(mData.univalent) * Double.valueOf(mData.count);
        mHolder.setTextView(R.id.item_order_detail_price,"¥ " + df.format(sumPrice));
    }

}
