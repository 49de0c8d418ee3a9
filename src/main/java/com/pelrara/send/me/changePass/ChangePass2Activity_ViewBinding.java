/*
 * Binds the second password-change screen. The new-password EditText and a CheckBox go onto the
 * activity, and the next button calls its onViewClicked, which takes no argument. Both password
 * screens use the ids change_checkbox and btnNext, so each lookup finds only the view inside the
 * source it is given.
 */
package com.pelrara.send.me.changePass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrara.send.R;

public class ChangePass2Activity_ViewBinding<T extends ChangePass2Activity> implements Unbinder {
  protected T target;

  private View btnNextView;

  @UiThread
  public ChangePass2Activity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePass2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.changeEtNewPwd = Utils.findRequiredViewAsType(source, R.id.change_et_new_pwd, "field 'changeEtNewPwd'", EditText.class);
    target.changeCheckbox = Utils.findRequiredViewAsType(source, R.id.change_checkbox, "field 'changeCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is discarded, because the activity's handler has no parameter.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once. A repeat call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.changeEtNewPwd = null;
    target.changeCheckbox = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;

    this.target = null;
  }
}
