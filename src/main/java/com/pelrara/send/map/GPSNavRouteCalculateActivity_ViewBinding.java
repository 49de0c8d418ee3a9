/*
 * Wires GPSNavRouteCalculateActivity's views through ButterKnife: the constructor finds the
 * navigation map view and the GPS text view, stores them on the activity, and routes clicks from
 * that text view and three route-mode buttons to allOnClick. The four clicked views are kept in
 * fields so unbind can remove their listeners and clear the activity's references. Unbind may run
 * only once; a second call throws.
 */
package com.pelrara.send.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.navi.AMapNaviView;
import com.pelrara.send.R;

public class GPSNavRouteCalculateActivity_ViewBinding<T extends GPSNavRouteCalculateActivity> implements Unbinder {
  protected T target;

  private View viewTvGpsNav;

  private View viewRbCalCar;

  private View viewRbCalRide;

  private View viewRbCalWalk;

  @UiThread
  public GPSNavRouteCalculateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw if the id is missing from the layout, so
    // each listed view must exist in the activity's layout.
    target.mAMapNaviView = Utils.findRequiredViewAsType(source, R.id.map_nav, "field 'mAMapNaviView'", AMapNaviView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_gps_nav, "field 'tvGpsNav' and method 'allOnClick'");
    target.tvGpsNav = Utils.castView(view, R.id.tv_gps_nav, "field 'tvGpsNav'", TextView.class);
    viewTvGpsNav = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a double tap
    // reaches allOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allOnClick(p0);
      }
    });
    // The three route-mode buttons get no activity field; only their click listener is bound, and
    // the view is kept so unbind can clear it.
    view = Utils.findRequiredView(source, R.id.rb_cal_car, "method 'allOnClick'");
    viewRbCalCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_cal_ride, "method 'allOnClick'");
    viewRbCalRide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_cal_walk, "method 'allOnClick'");
    viewRbCalWalk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAMapNaviView = null;
    target.tvGpsNav = null;

    viewTvGpsNav.setOnClickListener(null);
    viewTvGpsNav = null;
    viewRbCalCar.setOnClickListener(null);
    viewRbCalCar = null;
    viewRbCalRide.setOnClickListener(null);
    viewRbCalRide = null;
    viewRbCalWalk.setOnClickListener(null);
    viewRbCalWalk = null;

    this.target = null;
  }
}
