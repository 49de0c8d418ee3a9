/*
 * Contract for cancelling a task by id, plus a success/error callback pair for results.
 */
package com.ixvatro.android.common;

public interface IBaseInteraction {

    void cancel(int taskId);

    interface BaseListener<T> {
        void success(T data);

        void error(String error);
    }
}
