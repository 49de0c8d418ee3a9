/*
 * Binds the second phone-change screen in the same way as the first, with change_phone2 ids. The
 * phone and code EditTexts and the code TextView are stored on the activity, and taps on the code
 * text and the ok button go to onViewClicked(View). Only the two tappable views are kept here, so
 * that unbind can detach their listeners.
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

public class ChangePhone2Activity_ViewBinding<T extends ChangePhone2Activity> implements Unbinder {
  protected T target;

  private View changePhone2TvCodeView;

  private View changePhone2BtnOkView;

  @UiThread
  public ChangePhone2Activity_ViewBinding(T target) {
    // Uses the window's decor view as the root. If this is called before setContentView, the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhone2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.changePhone2EtPhone = Utils.findRequiredViewAsType(source, R.id.change_phone2_et_phone, "field 'changePhone2EtPhone'", EditText.class);
    target.changePhone2EtCode = Utils.findRequiredViewAsType(source, R.id.change_phone2_et_code, "field 'changePhone2EtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.change_phone2_tv_code, "field 'changePhone2TvCode' and method 'onViewClicked'");
    target.changePhone2TvCode = Utils.castView(view, R.id.change_phone2_tv_code, "field 'changePhone2TvCode'", TextView.class);
    changePhone2TvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_phone2_btn_ok, "method 'onViewClicked'");
    changePhone2BtnOkView = view;
    // Debounced: a click that arrives while another is being handled is dropped, so a quick double
    // tap does not run the handler twice.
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

    target.changePhone2EtPhone = null;
    target.changePhone2EtCode = null;
    target.changePhone2TvCode = null;

    // Each listener is detached before its reference is nulled, because afterwards this object has
    // no way to reach the view.
    changePhone2TvCodeView.setOnClickListener(null);
    changePhone2TvCodeView = null;
    changePhone2BtnOkView.setOnClickListener(null);
    changePhone2BtnOkView = null;

    this.target = null;
  }
}
