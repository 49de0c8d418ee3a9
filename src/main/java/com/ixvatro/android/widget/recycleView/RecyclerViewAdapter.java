/*
 * Generic adapter that inflates every row from one layout and keeps its own copy of the items.
 * setData replaces them and addData appends, both refreshing the whole list, and subclasses fill
 * each row in setItemData.
 */
package com.ixvatro.android.widget.recycleView;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 每行从 layoutId 生成，由子类填充数据
 */
public abstract class RecyclerViewAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    private final int mLayoutId;
    /**
     * Incoming lists are copied in, so later changes to the caller's list show only after another
     * setData or addData.
     */
    private final List<T> mData = new ArrayList<>();

    public RecyclerViewAdapter(int layoutId) {
        mLayoutId = layoutId;
    }

    public void setData(List<T> data) {
        mData.clear();
        // A null list leaves the adapter empty rather than failing.
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent still
        // supplies layout params.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        setItemData(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    protected abstract void setItemData(ViewHolder holder, T item, int position);
}
