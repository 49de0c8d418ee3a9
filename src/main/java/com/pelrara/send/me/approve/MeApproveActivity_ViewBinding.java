/*
 * Connects the approval screen's name and number text views and three image buttons to its
 * activity, and sends taps on those image buttons and on the submit view to one
 * onViewClicked(View). Field names and ids differ: approveIvBtn1, approveIvBtn2 and approveIvBtn3
 * hold the views with ids approve_iv_btn5, approve_iv_btn6 and approve_iv_btn7, and the private
 * listener holders here are named after the ids. onViewClicked therefore branches on those ids.
 * unbind clears the fields and detaches all four listeners.
 */
package com.pelrara.send.me.approve;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrara.send.R;

public class MeApproveActivity_ViewBinding<T extends MeApproveActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach its listener, because the activity has no field for the submit
   * view.
   */
  private View approveBtnView;

  private View approveIvBtn5View;

  private View approveIvBtn6View;

  private View approveIvBtn7View;

  @UiThread
  public MeApproveActivity_ViewBinding(T target) {
    // Searches the whole window, so call this only after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeApproveActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.approveEtName = Utils.findRequiredViewAsType(source, R.id.approve_et_name, "field 'approveEtName'", TextView.class);
    target.approveEtNumber = Utils.findRequiredViewAsType(source, R.id.approve_et_number, "field 'approveEtNumber'", TextView.class);
    // One lookup serves both the field cast and the listener, so approveIvBtn1 and
    // approveIvBtn5View refer to the same view object.
    view = Utils.findRequiredView(source, R.id.approve_iv_btn5, "field 'approveIvBtn1' and method 'onViewClicked'");
    target.approveIvBtn1 = Utils.castView(view, R.id.approve_iv_btn5, "field 'approveIvBtn1'", ImageView.class);
    approveIvBtn5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.approve_iv_btn6, "field 'approveIvBtn2' and method 'onViewClicked'");
    target.approveIvBtn2 = Utils.castView(view, R.id.approve_iv_btn6, "field 'approveIvBtn2'", ImageView.class);
    approveIvBtn6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.approve_iv_btn7, "field 'approveIvBtn3' and method 'onViewClicked'");
    target.approveIvBtn3 = Utils.castView(view, R.id.approve_iv_btn7, "field 'approveIvBtn3'", ImageView.class);
    approveIvBtn7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.approve_btn, "method 'onViewClicked'");
    approveBtnView = view;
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
    // Throws on a second call, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.approveEtName = null;
    target.approveEtNumber = null;
    target.approveIvBtn1 = null;
    target.approveIvBtn2 = null;
    target.approveIvBtn3 = null;

    approveIvBtn5View.setOnClickListener(null);
    approveIvBtn5View = null;
    approveIvBtn6View.setOnClickListener(null);
    approveIvBtn6View = null;
    approveIvBtn7View.setOnClickListener(null);
    approveIvBtn7View = null;
    approveBtnView.setOnClickListener(null);
    approveBtnView = null;

    this.target = null;
  }
}
