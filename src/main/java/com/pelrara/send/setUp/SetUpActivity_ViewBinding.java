/*
 * Wires the settings screen. Two text views are stored in the target's fields. Seven views each
 * get a debounced click listener that passes the clicked view to the target's single
 * onViewClicked(View), so that one method must tell them apart by the view it receives. Each
 * clickable view is kept in its own field so unbind can detach its listener. unbind then nulls the
 * fields and the target, and it throws IllegalStateException if called again.
 */
package com.pelrara.send.setUp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrara.send.R;

public class SetUpActivity_ViewBinding<T extends SetUpActivity> implements Unbinder {
  protected T target;

  private View setupTvFeedbackView;

  private View setupTvCallView;

  private View setupBtnLogoutView;

  private View setupRlVersionView;

  private View setupRlClearView;

  private View setupAboutUsView;

  private View setupAboutUserView;

  @UiThread
  public SetUpActivity_ViewBinding(T target) {
    // The single-argument form searches the decor view, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetUpActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for each lookup in turn; the per-view fields hold the references that last.
    View view;
    target.setupTvVersion = Utils.findRequiredViewAsType(source, R.id.setup_tv_version, "field 'setupTvVersion'", TextView.class);
    target.setupTvClear = Utils.findRequiredViewAsType(source, R.id.setup_tv_clear, "field 'setupTvClear'", TextView.class);
    // A missing id throws here and names onViewClicked in the message, so every one of these seven
    // ids must exist in the layout.
    view = Utils.findRequiredView(source, R.id.setup_tv_feedback, "method 'onViewClicked'");
    setupTvFeedbackView = view;
    // The debouncing listener drops a click that comes too soon after another. doClick receives
    // the clicked view, which lets one handler serve all seven views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setup_tv_call, "method 'onViewClicked'");
    setupTvCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setup_btn_logout, "method 'onViewClicked'");
    setupBtnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setup_rl_version, "method 'onViewClicked'");
    setupRlVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setup_rl_clear, "method 'onViewClicked'");
    setupRlClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setup_about_us, "method 'onViewClicked'");
    setupAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setup_about_user, "method 'onViewClicked'");
    setupAboutUserView = view;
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
    // target is nulled only at the end, so a call that gets past this check leaves every binding
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.setupTvVersion = null;
    target.setupTvClear = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // listeners that capture the activity.
    setupTvFeedbackView.setOnClickListener(null);
    setupTvFeedbackView = null;
    setupTvCallView.setOnClickListener(null);
    setupTvCallView = null;
    setupBtnLogoutView.setOnClickListener(null);
    setupBtnLogoutView = null;
    setupRlVersionView.setOnClickListener(null);
    setupRlVersionView = null;
    setupRlClearView.setOnClickListener(null);
    setupRlClearView = null;
    setupAboutUsView.setOnClickListener(null);
    setupAboutUsView = null;
    setupAboutUserView.setOnClickListener(null);
    setupAboutUserView = null;

    this.target = null;
  }
}
