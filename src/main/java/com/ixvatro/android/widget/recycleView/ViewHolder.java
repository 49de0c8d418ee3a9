/*
 * Row holder that finds child views by id on each call, with shortcuts to set text, visibility and
 * click listeners.
 */
package com.ixvatro.android.widget.recycleView;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }

    public View getView(int id) {
        // No lookup is cached; an unknown id returns null.
        return itemView.findViewById(id);
    }

    /**
     * The view under id must be a TextView, or the cast throws ClassCastException.
     */
    public void setTextView(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
    }

    public void setVisibility(int id, int visibility) {
        getView(id).setVisibility(visibility);
    }

    public void setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
    }
}
