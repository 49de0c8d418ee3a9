/*
 * Feeds a RecyclerView of feedback photos from a private copy of the image list. While fewer than
 * maxImgCount images are held, it also shows one add cell at the end. Binding picks the cell kind
 * by position: it loads the image path with Glide, or it clears the image and shows the add icon.
 * Each holder reports taps by adapter position to one listener, split into delete taps and all
 * other taps. Callers decide what a tap does and pass the new list back through setImages.
 */
package com.pelrara.send.setUp.feedBack.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelrara.send.R;
import com.pelrara.send.setUp.feedBack.entity.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 反馈图片列表：每张图片一格（带删除），未满 maxImgCount 张时最后一格为添加
 */

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.ViewHolder> {
    private Context mContext;
    private List<ImageItem> mImages;
    private int maxImgCount;
    private OnRecyclerViewItemClickListener mListener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(int position);

        void onDeleteItemClick(int position);
    }

    public PhotoAdapter(Context context, List<ImageItem> images, int maxImgCount) {
        this.mContext = context;
        this.maxImgCount = maxImgCount;
        setImages(images);
    }

    public void setOnItemDetailClickListener(OnRecyclerViewItemClickListener listener) {
        mListener = listener;
    }

    public void setImages(List<ImageItem> images) {
        // Copying means later changes to the caller's list do not show until setImages is called
        // again. A null list throws NullPointerException.
        mImages = new ArrayList<>(images);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own copy, so changing it changes what is shown, but the list only
     * redraws after a notify call.
     */
    public List<ImageItem> getImages() {
        return mImages;
    }

    @Override
    public int getItemCount() {
        // Example: with maxImgCount 3, two images give 3 cells with the last one as the add cell,
        // and three images give 3 cells with no add cell.
        return mImages.size() < maxImgCount ? mImages.size() + 1 : mImages.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_feedback_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (position < mImages.size()) {
            Glide.with(mContext).load(mImages.get(position).getPath()).into(holder.ivImg);
            holder.tvDelete.setVisibility(View.VISIBLE);
        } else {
            // 添加格
            Glide.with(mContext).clear(holder.ivImg);
            holder.ivImg.setImageResource(android.R.drawable.ic_input_add);
            holder.tvDelete.setVisibility(View.GONE);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView ivImg;
        TextView tvDelete;

        ViewHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_img);
            tvDelete = itemView.findViewById(R.id.tv_delete);
            itemView.setOnClickListener(this);
            tvDelete.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener == null) {
                return;
            }
            // The delete view is shown only on image cells. An item tap at the position equal to
            // the image count is the add cell. getAdapterPosition can be RecyclerView.NO_POSITION
            // (-1) while the list is changing, and the listener receives it unchanged.
            if (v == tvDelete) {
                mListener.onDeleteItemClick(getAdapterPosition());
            } else {
                mListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
