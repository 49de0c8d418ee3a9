/*
 * Connects the profile screen's views to its activity. The avatar image, the name, phone, tel,
 * second name and state text views, and the total, day and month text views are stored on it. Taps
 * on the avatar, the tel text, the change-password row and the state row go to
 * onViewClicked(View), which must branch on the tapped view's id. The four tappable views are also
 * held here so unbind can remove their listeners. The change-password and state rows have no field
 * on the activity.
 */
package com.pelrara.send.me.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvatro.android.widget.roundedimageview.RoundedImageView;
import com.pelrara.send.R;

public class MeInfoActivity_ViewBinding<T extends MeInfoActivity> implements Unbinder {
  protected T target;

  private View infoRoundedImageViewView;

  private View infoTvTelView;

  private View infoTvChangePassView;

  /**
   * This is the only reference to the state row, because the activity has no field for it.
   */
  private View infoRvStateView;

  @UiThread
  public MeInfoActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The avatar is a RoundedImageView; castView throws if the layout holds another view type
    // under this id.
    view = Utils.findRequiredView(source, R.id.info_roundedImageView, "field 'infoRoundedImageView' and method 'onViewClicked'");
    target.infoRoundedImageView = Utils.castView(view, R.id.info_roundedImageView, "field 'infoRoundedImageView'", RoundedImageView.class);
    infoRoundedImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain display fields: they are looked up and stored with no listener, so unbind only nulls
    // them.
    target.infoTvName = Utils.findRequiredViewAsType(source, R.id.info_tv_name, "field 'infoTvName'", TextView.class);
    target.infoTvPhone = Utils.findRequiredViewAsType(source, R.id.info_tv_phone, "field 'infoTvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.info_tv_tel, "field 'infoTvTel' and method 'onViewClicked'");
    target.infoTvTel = Utils.castView(view, R.id.info_tv_tel, "field 'infoTvTel'", TextView.class);
    infoTvTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.infoTvName2 = Utils.findRequiredViewAsType(source, R.id.info_tv_name2, "field 'infoTvName2'", TextView.class);
    target.infoTvState = Utils.findRequiredViewAsType(source, R.id.info_tv_state, "field 'infoTvState'", TextView.class);
    target.meTvAll = Utils.findRequiredViewAsType(source, R.id.me_tv_all, "field 'meTvAll'", TextView.class);
    target.meTvDay = Utils.findRequiredViewAsType(source, R.id.me_tv_day, "field 'meTvDay'", TextView.class);
    target.meTvMonth = Utils.findRequiredViewAsType(source, R.id.me_tv_month, "field 'meTvMonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.info_tv_change_pass, "method 'onViewClicked'");
    infoTvChangePassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_rv_state, "method 'onViewClicked'");
    infoRvStateView = view;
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
    // Without this check, a repeat call would fail with a NullPointerException on the cleared
    // references; this gives a clear message instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.infoRoundedImageView = null;
    target.infoTvName = null;
    target.infoTvPhone = null;
    target.infoTvTel = null;
    target.infoTvName2 = null;
    target.infoTvState = null;
    target.meTvAll = null;
    target.meTvDay = null;
    target.meTvMonth = null;

    infoRoundedImageViewView.setOnClickListener(null);
    infoRoundedImageViewView = null;
    infoTvTelView.setOnClickListener(null);
    infoTvTelView = null;
    infoTvChangePassView.setOnClickListener(null);
    infoTvChangePassView = null;
    infoRvStateView.setOnClickListener(null);
    infoRvStateView = null;

    // Nulled last, so a later unbind trips the check at the top.
    this.target = null;
  }
}
