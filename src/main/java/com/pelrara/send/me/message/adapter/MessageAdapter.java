/*
 * RecyclerView adapter for message rows: setData swaps the backing list, addData appends to it,
 * and onBindViewHolder fills each row's date, title, summary and image, then plays a slide-in
 * animation. The detail button on each row forwards its MessageData to the listener set through
 * setOnItemDetailClickListener. Row views are found by MessageViewHolder through ButterKnife.
 */
package com.pelrara.send.me.message.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrara.send.R;
import com.pelrara.send.me.message.entity.MessageData;
import com.pelrara.send.utils.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MessageData> mList=new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;
    private onItemDetailClickListener listener;
    /**
     * Highest position animated so far; rows at or below it are not animated again when they
     * rebind.
     */
    private int lastAnimatedPosition = -1;
    /**
     * Set true when any enter animation ends, after which no row animates at all.
     */
    private boolean animationsLocked = false;
    /**
     * When true, each row's start delay grows with its position.
     */
    private boolean delayEnterAnimation = true;

    public MessageAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    public void setData(List<MessageData> data) {
        // The list is kept by reference, so addData later appends into the caller's list; passing
        // null makes getItemCount throw NullPointerException.
        mList = data;
        notifyDataSetChanged();
    }

    public void addData(List<MessageData> moreMessages) {
        if (moreMessages!=null){
            mList.addAll(moreMessages);
            notifyDataSetChanged();
        }
    }
    private void runEnterAnimation(View view, int position) {
        if (animationsLocked) return;

        // Example: a first bind at position 3 sets lastAnimatedPosition to 3 and starts the row
        // 500 pixels lower and transparent, rising over 700 ms after a 60 ms delay (20 × 3).
        if (position > lastAnimatedPosition) {
            lastAnimatedPosition = position;
            view.setTranslationY(500);
            view.setAlpha(0.f);
            view.animate()
                    .translationY(0)
                    .alpha(1.f)
                    .setStartDelay(delayEnterAnimation ? 20 * (position) : 0)
                    .setInterpolator(new DecelerateInterpolator(0.5f))
                    .setDuration(700)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            animationsLocked = true;
                        }
                    })
                    .start();
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageViewHolder(mInflater.inflate(R.layout.item_message_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageViewHolder viewHolder = (MessageViewHolder) holder;
        // data is final so the click listener below can capture this row's item.
        final MessageData data = mList.get(position);
        runEnterAnimation(holder.itemView, position);
        viewHolder.itemMessageTvCreated.setText(data.createTime);
        viewHolder.itemMessageTvTitle.setText(data.title);
        viewHolder.itemMessageTvSummary.setText(data.remark);
        ImageLoadUtils.initImageLoad(mContext, data.picture, R.mipmap.img_default, viewHolder.itemMessageIvImage);
        // A new listener is set on each bind, replacing the one from the holder's previous row;
        // while the adapter's listener field is null the click does nothing.
        viewHolder.itemMessageTvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.detailOnClick(data);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MessageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_message_tv_created)
        TextView itemMessageTvCreated;
        @BindView(R.id.item_message_tv_title)
        TextView itemMessageTvTitle;
        @BindView(R.id.item_message_iv_image)
        ImageView itemMessageIvImage;
        @BindView(R.id.item_message_tv_summary)
        TextView itemMessageTvSummary;
        @BindView(R.id.item_message_tv_detail)
        TextView itemMessageTvDetail;

        public MessageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemDetailClickListener(onItemDetailClickListener listener){
        this.listener=listener;
    }
    public interface onItemDetailClickListener{
        public void detailOnClick(MessageData data);
    }
}
