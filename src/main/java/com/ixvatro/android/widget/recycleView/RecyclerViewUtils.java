/*
 * Tells whether the adapter's last item is on screen.
 */
package com.ixvatro.android.widget.recycleView;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerViewUtils {

    /**
     * 最后一项已显示时为 true
     */
    public static boolean isScrollBottom(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // No layout manager or no attached children means nothing is shown, so false.
        if (manager == null || manager.getChildCount() == 0) {
            return false;
        }
        // The last attached child is taken as the bottom row; with 20 items and that child at
        // position 19, the result is true.
        View last = manager.getChildAt(manager.getChildCount() - 1);
        return manager.getPosition(last) == manager.getItemCount() - 1;
    }
}
