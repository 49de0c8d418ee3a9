/*
 * Connects the transfer screen's views to its activity: two checkboxes, a name text, a
 * RelativeLayout and two LinearLayouts are stored on it, and taps on four views all go to the
 * activity's single onViewClicked(View). The handler receives the tapped view, so it must branch
 * on the view's id. Each view that gets a listener is also kept in a private field here, because
 * unbind has to detach those listeners. Construct this after the layout is set, and unbind once
 * when the screen goes away.
 */
package com.pelrara.send.home.transfer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrara.send.R;

public class TransferActivity_ViewBinding<T extends TransferActivity> implements Unbinder {
  protected T target;

  private View transferLlSystemView;

  private View transferLlUserView;

  private View transferEtNameView;

  /**
   * This is the only reference to the ok view, because the activity has no field for it, so unbind
   * can reach this view's listener only through here.
   */
  private View transferTvOkView;

  @UiThread
  public TransferActivity_ViewBinding(T target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.transferCbSystem = Utils.findRequiredViewAsType(source, R.id.transfer_cb_system, "field 'transferCbSystem'", CheckBox.class);
    target.transferCbUser = Utils.findRequiredViewAsType(source, R.id.transfer_cb_user, "field 'transferCbUser'", CheckBox.class);
    // The view is fetched once as a plain View, so the same object is both cast for the field and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.transfer_et_name, "field 'transferEtName' and method 'onViewClicked'");
    target.transferEtName = Utils.castView(view, R.id.transfer_et_name, "field 'transferEtName'", TextView.class);
    transferEtNameView = view;
    // DebouncingOnClickListener drops a click that arrives while another is still being handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.transfer_et_all = Utils.findRequiredViewAsType(source, R.id.transfer_et_all, "field 'transfer_et_all'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.transfer_ll_system, "field 'transferLlSystem' and method 'onViewClicked'");
    target.transferLlSystem = Utils.castView(view, R.id.transfer_ll_system, "field 'transferLlSystem'", LinearLayout.class);
    transferLlSystemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transfer_ll_user, "field 'transferLlUser' and method 'onViewClicked'");
    target.transferLlUser = Utils.castView(view, R.id.transfer_ll_user, "field 'transferLlUser'", LinearLayout.class);
    transferLlUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transfer_tv_ok, "method 'onViewClicked'");
    transferTvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here rather than doing nothing, because the first call nulls target
    // at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.transferCbSystem = null;
    target.transferCbUser = null;
    target.transferEtName = null;
    target.transfer_et_all = null;
    target.transferLlSystem = null;
    target.transferLlUser = null;

    transferEtNameView.setOnClickListener(null);
    transferEtNameView = null;
    transferLlSystemView.setOnClickListener(null);
    transferLlSystemView = null;
    transferLlUserView.setOnClickListener(null);
    transferLlUserView = null;
    transferTvOkView.setOnClickListener(null);
    transferTvOkView = null;

    this.target = null;
  }
}
