/*
 * Binds the first phone-change screen. The phone and code EditTexts and the code TextView go onto
 * the activity, and taps on the code text and on the next button both reach onViewClicked(View),
 * which must branch on the tapped view's id. The next button has no activity field and is held
 * here only for unbind.
 */
package com.pelrara.send.me.changePhone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrara.send.R;

public class ChangePhone1Activity_ViewBinding<T extends ChangePhone1Activity> implements Unbinder {
  protected T target;

  private View changePhoneTvCodeView;

  private View changePhoneBtnNextView;

  @UiThread
  public ChangePhone1Activity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhone1Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.changePhoneEtPhone = Utils.findRequiredViewAsType(source, R.id.change_phone_et_phone, "field 'changePhoneEtPhone'", EditText.class);
    target.changePhoneEtCode = Utils.findRequiredViewAsType(source, R.id.change_phone_et_code, "field 'changePhoneEtCode'", EditText.class);
    // The description names both the field and the method, so a missing view reports everything
    // that depended on it.
    view = Utils.findRequiredView(source, R.id.change_phone_tv_code, "field 'changePhoneTvCode' and method 'onViewClicked'");
    target.changePhoneTvCode = Utils.castView(view, R.id.change_phone_tv_code, "field 'changePhoneTvCode'", TextView.class);
    changePhoneTvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_phone_btn_next, "method 'onViewClicked'");
    changePhoneBtnNextView = view;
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
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.changePhoneEtPhone = null;
    target.changePhoneEtCode = null;
    target.changePhoneTvCode = null;

    changePhoneTvCodeView.setOnClickListener(null);
    changePhoneTvCodeView = null;
    changePhoneBtnNextView.setOnClickListener(null);
    changePhoneBtnNextView = null;

    this.target = null;
  }
}
