/*
 * Lets the second child slide right over the first, between 0 and mRange, using ViewDragHelper.
 * Touches go to the helper, and its callback clamps the position, stores it in mContentLeft and
 * reports drag progress. On release the content settles fully open or fully closed. Settling runs
 * through computeScroll, and once the helper is idle the listener hears onOpen or onClose from the
 * final position. mRange is 60% of the layout width and is set in onSizeChanged, so dragging needs
 * a measured layout.
 */
package com.pelrara.send.utils;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 侧滑菜单容器：第一个子 View 为菜单，第二个为内容，内容可向右拖出菜单
 */

public class DragLayout extends FrameLayout {
    private ViewDragHelper mDragHelper;
    private View mContent;
    /**
     * How far right the content moves when the menu is open, and where it is now.
     */
    private int mRange;
    private int mContentLeft;
    private boolean isOpen;
    private boolean isDrag = true;
    private OnLayoutDragingListener mListener;

    public interface OnLayoutDragingListener {
        void onOpen();

        void onClose();

        void onDraging(float percent);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Only the content child can be grabbed, and nothing can be grabbed while
                // setDrag(false) is in effect.
                return isDrag && child == mContent;
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                // A range above zero lets the helper capture drags that start over clickable
                // children.
                return mRange;
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Example: with mRange 600, a left of 700 becomes 600 and a left of -50 becomes 0.
                return Math.max(0, Math.min(left, mRange));
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                mContentLeft = left;
                if (mListener != null) {
                    // percent runs from 0 when closed to 1 when open; for example, left 300 with
                    // mRange 600 gives 0.5.
                    mListener.onDraging((float) left / mRange);
                }
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                // A rightward fling opens and a leftward fling closes. With no fling, the content
                // opens only past half the range; with mRange 600, left must be above 300. &&
                // binds tighter than ||.
                if (xvel > 0 || xvel == 0 && mContentLeft > mRange / 2) {
                    open();
                } else {
                    close();
                }
            }

            @Override
            public void onViewDragStateChanged(int state) {
                // If the helper goes idle anywhere between the two ends, neither callback fires.
                if (state == ViewDragHelper.STATE_IDLE && mListener != null) {
                    if (mContentLeft == mRange) {
                        mListener.onOpen();
                    } else if (mContentLeft == 0) {
                        mListener.onClose();
                    }
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child 0 is the menu. The layout needs at least two children, or mContent stays null and
        // later calls fail.
        mContent = getChildAt(1);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: a width of 1000 gives mRange 600.
        mRange = (int) (w * 0.6f);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // 重新布局时保持内容已拖动的位置
        mContent.offsetLeftAndRight(mContentLeft);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mDragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here, so the helper sees the whole
        // drag.
        return true;
    }

    @Override
    public void computeScroll() {
        // Advances one frame of settling; posting another frame keeps the animation going until it
        // ends.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public void open() {
        slideTo(mRange);
        // isOpen changes at once, before the slide finishes, so MainContentLayout starts or stops
        // blocking touches straight away.
        isOpen = true;
    }

    public void close() {
        slideTo(0);
        isOpen = false;
    }

    private void slideTo(int left) {
        if (mDragHelper.smoothSlideViewTo(mContent, left, 0)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setDrag(boolean drag) {
        isDrag = drag;
    }

    public void setOnLayoutDragingListener(OnLayoutDragingListener listener) {
        mListener = listener;
    }
}
