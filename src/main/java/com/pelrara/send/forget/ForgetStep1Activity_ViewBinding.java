/*
 * Butter Knife view binding for the first forgot-password screen. The constructor looks up the
 * phone and code inputs and the get-code text, stores them on the activity, and routes clicks on
 * the get-code text and the next button to the activity's onViewClicked(View). unbind reverses all
 * of this and may run only once; a second call throws, because target is already null.
 */
package com.pelrara.send.forget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrara.send.R;

public class ForgetStep1Activity_ViewBinding<T extends ForgetStep1Activity> implements Unbinder {
  protected T target;

  private View forgetTvCodeView;

  private View forgetBtnNextView;

  @UiThread
  public ForgetStep1Activity_ViewBinding(T target) {
    // Binds against the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetStep1Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if the id is missing or the view has the wrong type, and the
    // quoted field name goes into the message.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.forget_et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.forget_et_code, "field 'etCode'", EditText.class);
    // tvGet is both a field and a click target; castView checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.forget_tv_code, "field 'tvGet' and method 'onViewClicked'");
    target.tvGet = Utils.castView(view, R.id.forget_tv_code, "field 'tvGet'", TextView.class);
    forgetTvCodeView = view;
    // The debouncing listener ignores further clicks until the main thread has finished handling
    // the current one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next button has no field; only the view is kept, so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.forget_btn_next, "method 'onViewClicked'");
    forgetBtnNextView = view;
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
    // A missing target means unbind already ran, so the repeat call fails right away.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.etCode = null;
    target.tvGet = null;

    // Listeners are removed as well as the fields cleared, so a view that is still referenced can
    // no longer call into the activity.
    forgetTvCodeView.setOnClickListener(null);
    forgetTvCodeView = null;
    forgetBtnNextView.setOnClickListener(null);
    forgetBtnNextView = null;

    this.target = null;
  }
}
