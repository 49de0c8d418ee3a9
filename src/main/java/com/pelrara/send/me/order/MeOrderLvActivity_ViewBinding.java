/*
 * Binds the order list activity's views. The constructor puts the list and the refresh layout into
 * the target's fields and gives the button view a debounced click listener that calls the target's
 * onViewClicked. unbind reverses this: it clears the fields, detaches the listener and drops the
 * target. It can run only once, because a second call finds target null and throws
 * IllegalStateException.
 */
package com.pelrara.send.me.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrara.send.R;

public class MeOrderLvActivity_ViewBinding<T extends MeOrderLvActivity> implements Unbinder {
  protected T target;

  private View meOrderLvImShangBanView;

  @UiThread
  public MeOrderLvActivity_ViewBinding(T target) {
    // The single-argument form searches the activity's whole decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeOrderLvActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in its message.
    target.meOrderLvRvList = Utils.findRequiredViewAsType(source, R.id.me_order_lv_rv_list, "field 'meOrderLvRvList'", RecyclerView.class);
    target.meOrderLvRefresh = Utils.findRequiredViewAsType(source, R.id.me_order_lv_refresh, "field 'meOrderLvRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.me_order_lv_im_shang_ban, "method 'onViewClicked'");
    // The view is kept so unbind can remove its listener later.
    meOrderLvImShangBanView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.meOrderLvRvList = null;
    target.meOrderLvRefresh = null;

    meOrderLvImShangBanView.setOnClickListener(null);
    meOrderLvImShangBanView = null;

    this.target = null;
  }
}
