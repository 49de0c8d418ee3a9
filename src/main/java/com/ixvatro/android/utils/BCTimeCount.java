/*
 * Wraps CountDownTimer behind a factory and a chainable listener setter, forwarding each tick and
 * the finish to the listener when one is set. Usual order: create, setListener, start, and destroy
 * to stop early.
 */
package com.ixvatro.android.utils;

import android.os.CountDownTimer;

/**
 * 倒计时
 */
public class BCTimeCount {

    private CountDownTimer mTimer;
    private TimeCountListener mListener;

    private BCTimeCount(long total, long interval) {
        mTimer = new CountDownTimer(total, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The listener may be set after creation or never; ticks then go nowhere.
                if (mListener != null) {
                    mListener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                if (mListener != null) {
                    mListener.onFinish();
                }
            }
        };
    }

    /**
     * Both values are milliseconds; create(60000, 1000) ticks about once a second for a minute.
     */
    public static BCTimeCount create(long total, long interval) {
        return new BCTimeCount(total, interval);
    }

    public BCTimeCount setListener(TimeCountListener listener) {
        mListener = listener;
        return this;
    }

    public void start() {
        mTimer.start();
    }

    /**
     * Cancels pending ticks; onFinish is not called after a cancel.
     */
    public void destroy() {
        mTimer.cancel();
    }

    public interface TimeCountListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
