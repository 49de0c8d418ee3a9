/*
 * Binds MeRankingData rows into item_ranking_layout. The rank comes from the row position: the
 * first three rows show a badge image, and all others show the rank as text. Each row also shows
 * the order count with a "单" suffix and the name, and loads the avatar with Glide from a fixed
 * base path joined with headPic, using a default image when the load fails.
 */
package com.pelrara.send.me.ranking.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ixvatro.android.widget.recycleView.RecyclerViewAdapter;
import com.ixvatro.android.widget.recycleView.ViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelrara.send.R;
import com.pelrara.send.me.ranking.entity.MeRankingData;

public class MeRankingAdapter extends RecyclerViewAdapter<MeRankingData> {
    /**
     * The context is used only as the Glide request owner.
     */
    private Context mContext;

    public MeRankingAdapter(Context mContext) {
        super(R.layout.item_ranking_layout);
        this.mContext = mContext;
    }

    @Override
    protected void setItemData(ViewHolder holder, MeRankingData item, int layoutPosition) {
        // The rank is the adapter position plus one, so position 0 is rank 1 and position 3 is
        // rank 4. It follows the order in which rows were added.
        int rankingNum = layoutPosition + 1;
        // Both views are set in every branch because holders are recycled. A holder that once
        // showed a badge must show the text again when it is reused for a lower rank.
        if (rankingNum == 1) {
            holder.setVisibility(R.id.item_ranking_tv_num, View.GONE);
            holder.setVisibility(R.id.item_ranking_iv_num, View.VISIBLE);
            ((ImageView) holder.getView(R.id.item_ranking_iv_num)).setImageResource(R.mipmap.ranking_lable_first);
        } else if (rankingNum == 2) {
            holder.setVisibility(R.id.item_ranking_tv_num, View.GONE);
            holder.setVisibility(R.id.item_ranking_iv_num, View.VISIBLE);
            ((ImageView) holder.getView(R.id.item_ranking_iv_num)).setImageResource(R.mipmap.ranking_lable_second);
        } else if (rankingNum == 3) {
            holder.setVisibility(R.id.item_ranking_tv_num, View.GONE);
            holder.setVisibility(R.id.item_ranking_iv_num, View.VISIBLE);
            ((ImageView) holder.getView(R.id.item_ranking_iv_num)).setImageResource(R.mipmap.ranking_lable_third);
        } else {
            holder.setVisibility(R.id.item_ranking_tv_num, View.VISIBLE);
            holder.setVisibility(R.id.item_ranking_iv_num, View.GONE);
            // The rank is shown as plain text, for example position 9 gives "10".
            holder.setTextView(R.id.item_ranking_tv_num, String.valueOf(rankingNum));
        }
        holder.setTextView(R.id.item_ranking_tv_order_num, item.orderNumber + "单");
        // A null headPic is joined as the text "null", so the load fails and the error image is
        // shown.
        Glide.with(mContext).load("http://app.example:80/images/" + item.headPic)
                .apply(new RequestOptions()
                        .error(R.mipmap.head_portrait_default2)
                )
                .into((ImageView) holder.getView(R.id.item_ranking_iv_icon));

        holder.setTextView(R.id.item_ranking_tv_name, item.name);
    }
}
