/*
 * Binds MainActivity's views with ButterKnife. The constructor finds each required view by id
 * under the source view, stores typed views in target fields, and wires click views to
 * target.onViewClicked through debouncing listeners; unbind reverses this. Views needed only for
 * clicks are kept in this class's fields so unbind can detach their listeners. The activity's
 * content must be set before construction, and unbind may run only once.
 */
package com.pelrara.send;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvatro.android.widget.roundedimageview.RoundedImageView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.pelrara.send.utils.DragLayout;
import com.pelrara.send.utils.MainContentLayout;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  protected T target;

  /**
   * Click-only views are held here rather than on the target so unbind can clear their listeners.
   */
  private View mainIvMessageView;

  private View mainTvOrderView;

  private View mainTvOkView;

  private View mainTvNoView;

  private View mainTvWalletView;

  private View mainTvRankingView;

  private View mainTvSettingView;

  private View mainTvOutView;

  private View homeLinMyView;

  @UiThread
  public MainActivity_ViewBinding(T target) {
    // Searches from the window's decor view, which contains the whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each click view in turn.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has a different type.
    target.mDragLayout = Utils.findRequiredViewAsType(source, R.id.dl, "field 'mDragLayout'", DragLayout.class);
    target.mMainContent = Utils.findRequiredViewAsType(source, R.id.mainContent, "field 'mMainContent'", MainContentLayout.class);
    target.toggleMenu = Utils.findRequiredViewAsType(source, R.id.toggle_menu, "field 'toggleMenu'", ImageButton.class);
    target.administerSmartTabLayout = Utils.findRequiredViewAsType(source, R.id.administer_smartTabLayout, "field 'administerSmartTabLayout'", SmartTabLayout.class);
    target.administerVp = Utils.findRequiredViewAsType(source, R.id.administer_vp, "field 'administerVp'", ViewPager.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    // These two are both stored on the target and clickable, so they are found first and cast
    // separately; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.main_tv_no, "field 'mainTvNo' and method 'onViewClicked'");
    target.mainTvNo = Utils.castView(view, R.id.main_tv_no, "field 'mainTvNo'", TextView.class);
    mainTvNoView = view;
    // Drops clicks that arrive before the previous one's re-enable has run on the main thread, so
    // a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click view shares this handler; target.onViewClicked tells them apart by the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tv_ok, "field 'mainTvOk' and method 'onViewClicked'");
    target.mainTvOk = Utils.castView(view, R.id.main_tv_ok, "field 'mainTvOk'", TextView.class);
    mainTvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Found only for its click, so no target field is set.
    view = Utils.findRequiredView(source, R.id.main_iv_message, "method 'onViewClicked'");
    mainIvMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tv_order, "method 'onViewClicked'");
    mainTvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tv_wallet, "method 'onViewClicked'");
    mainTvWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tv_ranking, "method 'onViewClicked'");
    mainTvRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tv_setting, "method 'onViewClicked'");
    mainTvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tv_out, "method 'onViewClicked'");
    mainTvOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_lin_my, "method 'onViewClicked'");
    homeLinMyView = view;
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
    // A second unbind fails fast instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields stops the activity from holding its views.
    target.mDragLayout = null;
    target.mMainContent = null;
    target.toggleMenu = null;
    target.administerSmartTabLayout = null;
    target.administerVp = null;
    target.image = null;
    target.tvName = null;
    target.tvPoint = null;
    target.mainTvNo = null;
    target.mainTvOk = null;

    // Each listener is detached before the reference is dropped, so the view no longer points back
    // to the target through the anonymous listener.
    mainTvNoView.setOnClickListener(null);
    mainTvNoView = null;
    mainTvOkView.setOnClickListener(null);
    mainTvOkView = null;
    mainIvMessageView.setOnClickListener(null);
    mainIvMessageView = null;
    mainTvOrderView.setOnClickListener(null);
    mainTvOrderView = null;
    mainTvWalletView.setOnClickListener(null);
    mainTvWalletView = null;
    mainTvRankingView.setOnClickListener(null);
    mainTvRankingView = null;
    mainTvSettingView.setOnClickListener(null);
    mainTvSettingView = null;
    mainTvOutView.setOnClickListener(null);
    mainTvOutView = null;
    homeLinMyView.setOnClickListener(null);
    homeLinMyView = null;

    // Marks the binding cleared for the check at the start of unbind.
    this.target = null;
  }
}
