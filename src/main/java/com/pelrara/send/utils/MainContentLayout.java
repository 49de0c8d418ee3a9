/*
 * While the linked DragLayout is open, this layout takes every touch away from its children and
 * closes the menu when a finger lifts. Otherwise it behaves as a normal RelativeLayout.
 * setDragLayout must be called first, or no touches are ever blocked.
 */
package com.pelrara.send.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 主界面内容区：菜单打开时拦截触摸，点击即关闭菜单
 */

public class MainContentLayout extends RelativeLayout {
    private DragLayout mDragLayout;

    public MainContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDragLayout(DragLayout dragLayout) {
        mDragLayout = dragLayout;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mDragLayout != null && mDragLayout.isOpen()) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDragLayout != null && mDragLayout.isOpen()) {
            // Only the lift closes the menu; down and move events are still consumed, so children
            // never see them while the menu is open.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                mDragLayout.close();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
