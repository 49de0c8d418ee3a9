/*
 * Butter Knife binding for the second forgot-password screen. It stores the password input and the
 * checkbox on the activity and sends submit-button clicks to the no-argument onViewClicked(). As
 * in step one, unbind clears everything and throws if called twice.
 */
package com.pelrara.send.forget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrara.send.R;

public class ForgetStep2Activity_ViewBinding<T extends ForgetStep2Activity> implements Unbinder {
  protected T target;

  private View forgetBtnSubmitView;

  @UiThread
  public ForgetStep2Activity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetStep2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.forget_et_pwd, "field 'etPwd'", EditText.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.forget_checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.forget_btn_submit, "method 'onViewClicked'");
    forgetBtnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike step one, the clicked view is not passed, since only this one view has a
        // listener.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails on a second call because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPwd = null;
    target.checkbox = null;

    forgetBtnSubmitView.setOnClickListener(null);
    forgetBtnSubmitView = null;

    this.target = null;
  }
}
