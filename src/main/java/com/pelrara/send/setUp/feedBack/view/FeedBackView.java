/*
 * View contract that gives the presenter the typed feedback text and the host Activity.
 */
package com.pelrara.send.setUp.feedBack.view;

import android.app.Activity;

import com.ixvatro.android.common.IBaseView;

public interface FeedBackView extends IBaseView {
     String getContent();
     Activity getCurrentActivity();
}
