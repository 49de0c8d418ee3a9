/*
 * Connects a MeBillActivity to its inflated views. The constructor looks up each widget by id,
 * assigns it to the matching activity field, and routes taps on the time label to onViewClicked.
 * unbind reverses this by clearing the fields and the click listener, and it may run only once per
 * binding.
 */
package com.pelrara.send.me.bill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrara.send.R;

public class MeBillActivity_ViewBinding<T extends MeBillActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener, because the time label has no field in the
   * activity.
   */
  private View meBillTvTimeView;

  @UiThread
  public MeBillActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or has another view
    // type, so the layout and fields must stay in step.
    target.meBillTvTop = Utils.findRequiredViewAsType(source, R.id.me_bill_tv_top, "field 'meBillTvTop'", TextView.class);
    target.meShopDetailRvList = Utils.findRequiredViewAsType(source, R.id.me_shopDetail_rv_list, "field 'meShopDetailRvList'", RecyclerView.class);
    target.meShopDetailRefresh = Utils.findRequiredViewAsType(source, R.id.me_shopDetail_refresh, "field 'meShopDetailRefresh'", SwipeRefreshLayout.class);
    target.meBillTvDay = Utils.findRequiredViewAsType(source, R.id.me_bill_tv_day, "field 'meBillTvDay'", TextView.class);
    target.meBillTvMoney = Utils.findRequiredViewAsType(source, R.id.me_bill_tv_money, "field 'meBillTvMoney'", TextView.class);
    target.meBillTvCount = Utils.findRequiredViewAsType(source, R.id.me_bill_tv_count, "field 'meBillTvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.me_bill_tv_time, "method 'onViewClicked'");
    meBillTvTimeView = view;
    // The debouncing listener filters out rapid repeat taps, so a quick double tap opens the
    // dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks a binding that is already unbound, so a second call throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.meBillTvTop = null;
    target.meShopDetailRvList = null;
    target.meShopDetailRefresh = null;
    target.meBillTvDay = null;
    target.meBillTvMoney = null;
    target.meBillTvCount = null;

    meBillTvTimeView.setOnClickListener(null);
    meBillTvTimeView = null;

    // Cleared last so that the check at the top rejects any later unbind.
    this.target = null;
  }
}
