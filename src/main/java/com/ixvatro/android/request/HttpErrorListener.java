/*
 * Receives the Throwable of a failed request from HttpSubscriber.
 */
package com.ixvatro.android.request;

public interface HttpErrorListener {
    void error(Throwable throwable);
}
