/*
 * Binds each Goods entry to one `item_me_bill_layout` row. Each row shows the goods name, with a
 * parsed spec in parentheses when one is present, plus a discount icon when the item is
 * discounted. It also shows the count and the line total, which is the unit price times the count,
 * formatted to two decimals.
 */
package com.pelrara.send.home.detail.adapter;

import android.content.Context;
import android.view.View;

import com.ixvatro.android.widget.recycleView.RecyclerViewAdapter;
import com.ixvatro.android.widget.recycleView.ViewHolder;
import com.pelrara.send.R;
import com.pelrara.send.home.detail.entity.OrderDetailData;
import com.pelrara.send.utils.SpecJsonParserUtil;

import java.text.DecimalFormat;

public class OrderDetailAdapter extends RecyclerViewAdapter<OrderDetailData.Goods> {
    public OrderDetailAdapter(Context context) {
        super(R.layout.item_me_bill_layout);
    }

    @Override
    protected void setItemData(ViewHolder viewHolder, OrderDetailData.Goods goods, int position) {

        // "[]" is treated as an empty spec list, so the name is shown alone; goodsSpec must be
        // non-null, since `equals` is called on it.
        if (goods.goodsSpec.equals("[]")) {
            viewHolder.setTextView(R.id.item_order_detail_name, goods.goodsName);
        } else {
            viewHolder.setTextView(R.id.item_order_detail_name, goods.goodsName + "(" + SpecJsonParserUtil.getSpec(goods.goodsSpec) + ")");
        }

        // Only the exact string "0" hides the icon; any other value, including an empty string,
        // shows it.
        if (goods.isDiscount.equals("0")) {
            viewHolder.setVisibility(R.id.item_order_detail_iv, View.GONE);
        } else {
            viewHolder.setVisibility(R.id.item_order_detail_iv, View.VISIBLE);
        }

        viewHolder.setTextView(R.id.item_order_detail_num, "x " + goods.count);
        // Both strings are parsed as doubles, and a non-numeric value throws
        // NumberFormatException; for example, univalent "12.5" and count "3" give 37.5.
        double numberPrice = Double.valueOf(goods.univalent) * Double.valueOf(goods.count);
        // The "0.00" pattern always prints two decimals and at least one integer digit, so 37.5
        // becomes "37.50" and 0.5 becomes "0.50".
        DecimalFormat df = new DecimalFormat("0.00");
        String allPrice = df.format(numberPrice);
        viewHolder.setTextView(R.id.item_order_detail_price, "¥ " + allPrice);
    }
}
