/*
 * Connects the login screen's phone and password fields to its activity. Taps on the login button,
 * the forget button and the register text all go to the activity's one onViewClicked(View), which
 * receives the tapped view and must branch on its id. Only the two fields are written onto the
 * activity, and the three tappable views are held here only so unbind can remove their listeners.
 * Bind after the layout is set, and unbind once.
 */
package com.pelrara.send.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrara.send.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View loginBtnLoginView;

  private View loginBtnForgetView;

  private View loginTvRegView;

  @UiThread
  public LoginActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup puts its description string in the exception message when the id is
    // missing or the view is not an EditText, so a layout change fails here at bind time.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.login_et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.login_et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_btn_login, "method 'onViewClicked'");
    loginBtnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn_forget, "method 'onViewClicked'");
    loginBtnForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_reg, "method 'onViewClicked'");
    loginTvRegView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.etPassword = null;

    loginBtnLoginView.setOnClickListener(null);
    loginBtnLoginView = null;
    loginBtnForgetView.setOnClickListener(null);
    loginBtnForgetView = null;
    loginTvRegView.setOnClickListener(null);
    loginTvRegView = null;

    this.target = null;
  }
}
