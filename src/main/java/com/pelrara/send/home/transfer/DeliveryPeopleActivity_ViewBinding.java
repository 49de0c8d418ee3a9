/*
 * Binds the two views DeliveryPeopleActivity uses, the list and its swipe-refresh wrapper, looking
 * each up by id in the source view. unbind nulls both fields and drops the target, so calling it a
 * second time throws.
 */
package com.pelrara.send.home.transfer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrara.send.R;

public class DeliveryPeopleActivity_ViewBinding<T extends DeliveryPeopleActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DeliveryPeopleActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.peopleRvList = Utils.findRequiredViewAsType(source, R.id.people_rv_list, "field 'peopleRvList'", RecyclerView.class);
    target.peopleRefresh = Utils.findRequiredViewAsType(source, R.id.people_refresh, "field 'peopleRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.peopleRvList = null;
    target.peopleRefresh = null;

    // Clearing the target is what makes a second unbind call fail at the check above.
    this.target = null;
  }
}
