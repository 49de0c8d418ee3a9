/*
 * Wires OrderDetailActivity's fields and click handling to its inflated layout, in the Butter
 * Knife style. The constructor looks up each required view under `source` by resource id, casts it
 * where a typed field needs it, and stores it on the target. It also gives eight views a
 * debouncing click listener that calls `target.onViewClicked` with the clicked view. Those eight
 * views are also kept in fields of this binding, so `unbind` can detach their listeners. `unbind`
 * may run only once: it nulls the target's view fields, removes the listeners and drops the
 * target, and a second call throws.
 */
package com.pelrara.send.home.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.ixvatro.android.widget.roundedimageview.RoundedImageView;
import com.pelrara.send.R;

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; a null value is how unbind detects
   * that the bindings were already cleared.
   */
  protected T target;

  /**
   * These view fields exist only so unbind can remove the click listeners set in the constructor;
   * three of them (know, shop phone, user phone) have no matching field on the target.
   */
  private View tvAddAddressView;

  private View orderDetailTvAbnormalView;

  private View orderDetailTvChangeView;

  private View orderDetailTvGoShopView;

  private View viewOnClickView;

  private View itemHomeOrderTvKnowView;

  private View itemHomeOrderShopLinPhoneView;

  private View itemHomeOrderUserLinPhoneView;

  @UiThread
  public OrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType looks the view up and casts it to the given class in one call; a view
    // of another type fails the cast here.
    target.itemHomeOrderRvUrge = Utils.findRequiredViewAsType(source, R.id.item_home_order_rv_urge, "field 'itemHomeOrderRvUrge'", RelativeLayout.class);
    target.itemHomeOrderTvSerialNum = Utils.findRequiredViewAsType(source, R.id.item_home_order_tv_serial_num, "field 'itemHomeOrderTvSerialNum'", TextView.class);
    target.itemHomeOrderTvSerialName = Utils.findRequiredViewAsType(source, R.id.item_home_order_tv_serial_name, "field 'itemHomeOrderTvSerialName'", TextView.class);
    target.itemHomeOrderTvState = Utils.findRequiredViewAsType(source, R.id.item_home_order_tv_state, "field 'itemHomeOrderTvState'", TextView.class);
    target.itemHomeOrderTvState2 = Utils.findRequiredViewAsType(source, R.id.item_home_order_tv_state2, "field 'itemHomeOrderTvState2'", TextView.class);
    target.itemHomeOrderName = Utils.findRequiredViewAsType(source, R.id.item_home_order_name, "field 'itemHomeOrderName'", TextView.class);
    target.itemHomeOrderShopAddress = Utils.findRequiredViewAsType(source, R.id.item_home_order_shop_address, "field 'itemHomeOrderShopAddress'", TextView.class);
    target.itemHomeOrderUserAddress = Utils.findRequiredViewAsType(source, R.id.item_home_order_user_address, "field 'itemHomeOrderUserAddress'", TextView.class);
    target.itemHomeOrderShopDistance = Utils.findRequiredViewAsType(source, R.id.item_home_order_shop_distance, "field 'itemHomeOrderShopDistance'", TextView.class);
    target.itemHomeOrderUserDistance = Utils.findRequiredViewAsType(source, R.id.item_home_order_user_distance, "field 'itemHomeOrderUserDistance'", TextView.class);
    target.itemHomeOrderShopTvPhone = Utils.findRequiredViewAsType(source, R.id.item_home_order_shop_tv_phone, "field 'itemHomeOrderShopTvPhone'", TextView.class);
    target.itemHomeOrderUserTvPhone = Utils.findRequiredViewAsType(source, R.id.item_home_order_user_tv_phone, "field 'itemHomeOrderUserTvPhone'", TextView.class);
    target.itemHomeOrderPhone = Utils.findRequiredViewAsType(source, R.id.item_home_order_phone, "field 'itemHomeOrderPhone'", LinearLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.order_detail_mapView, "field 'mMapView'", MapView.class);
    // Lookup and cast are split here because the untyped view is also needed for the listener and
    // for `tvAddAddressView`. The description mentions both the field and the method.
    View view = Utils.findRequiredView(source, R.id.tv_add_address, "field 'itemHomeOrderBtn' and method 'onViewClicked'");
    target.itemHomeOrderBtn = Utils.castView(view, R.id.tv_add_address, "field 'itemHomeOrderBtn'", TextView.class);
    tvAddAddressView = view;
    // All eight listeners forward to the same `onViewClicked`, so the target must tell them apart
    // by the view passed in, for example by its id. The debouncing base class suppresses rapid
    // repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_tv_abnormal, "field 'orderDetailTvAbnormal' and method 'onViewClicked'");
    target.orderDetailTvAbnormal = Utils.castView(view, R.id.order_detail_tv_abnormal, "field 'orderDetailTvAbnormal'", TextView.class);
    orderDetailTvAbnormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_tv_change, "field 'orderDetailTvChange' and method 'onViewClicked'");
    target.orderDetailTvChange = Utils.castView(view, R.id.order_detail_tv_change, "field 'orderDetailTvChange'", TextView.class);
    orderDetailTvChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_tv_go_shop, "field 'orderDetailTvGoShop' and method 'onViewClicked'");
    target.orderDetailTvGoShop = Utils.castView(view, R.id.order_detail_tv_go_shop, "field 'orderDetailTvGoShop'", TextView.class);
    orderDetailTvGoShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemHomeOrderThreeAll = Utils.findRequiredViewAsType(source, R.id.item_home_order_three_all, "field 'itemHomeOrderThreeAll'", LinearLayout.class);
    // Stored as a plain View with no cast, since the target field is typed View.
    view = Utils.findRequiredView(source, R.id.view_onClick, "field 'view_onClick' and method 'onViewClicked'");
    target.view_onClick = view;
    viewOnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderDetailTvBizName = Utils.findRequiredViewAsType(source, R.id.order_detail_tv_biz_name, "field 'orderDetailTvBizName'", TextView.class);
    target.submit_tv_box_price = Utils.findRequiredViewAsType(source, R.id.submit_tv_box_price, "field 'submit_tv_box_price'", TextView.class);
    target.orderDetailRv = Utils.findRequiredViewAsType(source, R.id.order_detail_rv, "field 'orderDetailRv'", RecyclerView.class);
    target.submitTvZeng = Utils.findRequiredViewAsType(source, R.id.submit_tv_zeng, "field 'submitTvZeng'", TextView.class);
    target.submitLlZeng = Utils.findRequiredViewAsType(source, R.id.submit_ll_zeng, "field 'submitLlZeng'", LinearLayout.class);
    target.orderDetailTvRemark = Utils.findRequiredViewAsType(source, R.id.order_detail_tv_remark, "field 'orderDetailTvRemark'", TextView.class);
    target.orderDetailIvUserImage = Utils.findRequiredViewAsType(source, R.id.order_detail_iv_user_image, "field 'orderDetailIvUserImage'", RoundedImageView.class);
    target.orderDetailTvUserName = Utils.findRequiredViewAsType(source, R.id.order_detail_tv_user_name, "field 'orderDetailTvUserName'", TextView.class);
    // The description names only the method: this view is bound for its click and gets no field on
    // the target, so it is reachable only through `itemHomeOrderTvKnowView`.
    view = Utils.findRequiredView(source, R.id.item_home_order_tv_know, "method 'onViewClicked'");
    itemHomeOrderTvKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_home_order_shop_lin_phone, "method 'onViewClicked'");
    itemHomeOrderShopLinPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_home_order_user_lin_phone, "method 'onViewClicked'");
    itemHomeOrderUserLinPhoneView = view;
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
    // Guards against a second unbind, after which every field below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's view fields stops them from keeping the view hierarchy alive after
    // unbinding.
    target.itemHomeOrderRvUrge = null;
    target.itemHomeOrderTvSerialNum = null;
    target.itemHomeOrderTvSerialName = null;
    target.itemHomeOrderTvState = null;
    target.itemHomeOrderTvState2 = null;
    target.itemHomeOrderName = null;
    target.itemHomeOrderShopAddress = null;
    target.itemHomeOrderUserAddress = null;
    target.itemHomeOrderShopDistance = null;
    target.itemHomeOrderUserDistance = null;
    target.itemHomeOrderShopTvPhone = null;
    target.itemHomeOrderUserTvPhone = null;
    target.itemHomeOrderPhone = null;
    target.mMapView = null;
    target.itemHomeOrderBtn = null;
    target.orderDetailTvAbnormal = null;
    target.orderDetailTvChange = null;
    target.orderDetailTvGoShop = null;
    target.itemHomeOrderThreeAll = null;
    target.view_onClick = null;
    target.orderDetailTvBizName = null;
    target.submit_tv_box_price = null;
    target.orderDetailRv = null;
    target.submitTvZeng = null;
    target.submitLlZeng = null;
    target.orderDetailTvRemark = null;
    target.orderDetailIvUserImage = null;
    target.orderDetailTvUserName = null;

    // Clearing each listener drops the anonymous listener that captured `target`, so the views no
    // longer hold a reference to the activity.
    tvAddAddressView.setOnClickListener(null);
    tvAddAddressView = null;
    orderDetailTvAbnormalView.setOnClickListener(null);
    orderDetailTvAbnormalView = null;
    orderDetailTvChangeView.setOnClickListener(null);
    orderDetailTvChangeView = null;
    orderDetailTvGoShopView.setOnClickListener(null);
    orderDetailTvGoShopView = null;
    viewOnClickView.setOnClickListener(null);
    viewOnClickView = null;
    itemHomeOrderTvKnowView.setOnClickListener(null);
    itemHomeOrderTvKnowView = null;
    itemHomeOrderShopLinPhoneView.setOnClickListener(null);
    itemHomeOrderShopLinPhoneView = null;
    itemHomeOrderUserLinPhoneView.setOnClickListener(null);
    itemHomeOrderUserLinPhoneView = null;

    // Cleared last; from here on any further unbind call throws.
    this.target = null;
  }
}
