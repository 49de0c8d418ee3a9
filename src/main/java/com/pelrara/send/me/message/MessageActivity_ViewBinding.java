/*
 * ButterKnife binding that assigns the activity's list and refresh views from the given root view
 * and clears them in unbind.
 */
package com.pelrara.send.me.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrara.send.R;

public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MessageActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, naming the
    // field in the error.
    target.meMessageRvList = Utils.findRequiredViewAsType(source, R.id.me_message_rv_list, "field 'meMessageRvList'", RecyclerView.class);
    target.meMessageRefresh = Utils.findRequiredViewAsType(source, R.id.me_message_refresh, "field 'meMessageRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.meMessageRvList = null;
    target.meMessageRefresh = null;

    this.target = null;
  }
}
