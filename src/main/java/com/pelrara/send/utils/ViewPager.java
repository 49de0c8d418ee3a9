/*
 * Extends the support-library ViewPager to record touch state in shared App fields: each press
 * stores its x coordinate, and a rightward move on the first page sets App.isCanControlMenu. Every
 * event still goes to the parent handler, whose result is returned.
 */
package com.pelrara.send.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.pelrara.send.common.App;

/**
 * 记录按下时的横坐标；在第一页向右滑动时，设置 App.isCanControlMenu，允许控制菜单
 */

public class ViewPager extends android.support.v4.view.ViewPager {
    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean res = false;

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                App.downXPosition = ev.getX();
                res = super.onTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                // Press at x=100, then move to x=140 on page 0: the flag is set, and nothing here
                // resets it.
                if (getCurrentItem() == 0
                        && App.downXPosition < ev.getX()) {

                    App.isCanControlMenu = true;

                    res = super.onTouchEvent(ev);
                } else {

                    res = super.onTouchEvent(ev);
                }
                break;
            default:
                res = super.onTouchEvent(ev);
                break;
        }


        return res;
    }
}
