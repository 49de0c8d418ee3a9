/*
 * Connects OrderDetail2Activity's annotated fields to the views of its layout and wires the two
 * phone rows to onViewClicked; ButterKnife.bind in the activity's onCreate creates it. The
 * constructor looks up each view by id, checks its type and stores it in the activity's field. It
 * also keeps the two clickable views so that their listeners can be removed later. unbind reverses
 * this: it nulls every field, detaches both listeners and clears target, after which a second
 * unbind throws.
 */
package com.pelrara.send.me.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrara.send.R;

public class OrderDetail2Activity_ViewBinding<T extends OrderDetail2Activity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null value marks a binding that has
   * already been undone.
   */
  protected T target;

  /**
   * Kept only so unbind can clear this row's click listener after the activity's own field has
   * been nulled.
   */
  private View itemHomeOrderShopLinPhoneView;

  private View itemHomeOrderUserLinPhoneView;

  @UiThread
  public OrderDetail2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no view with this id or the view has another
    // type; the quoted text names the field in that error.
    target.itemHomeOrderTvPrice = Utils.findRequiredViewAsType(source, R.id.item_home_order_tv_price, "field 'itemHomeOrderTvPrice'", TextView.class);
    target.itemHomeOrderTvState = Utils.findRequiredViewAsType(source, R.id.item_home_order_tv_state, "field 'itemHomeOrderTvState'", TextView.class);
    target.itemHomeOrderName = Utils.findRequiredViewAsType(source, R.id.item_home_order_name, "field 'itemHomeOrderName'", TextView.class);
    target.itemHomeOrderShopAddress = Utils.findRequiredViewAsType(source, R.id.item_home_order_shop_address, "field 'itemHomeOrderShopAddress'", TextView.class);
    target.itemHomeOrderUserAddress = Utils.findRequiredViewAsType(source, R.id.item_home_order_user_address, "field 'itemHomeOrderUserAddress'", TextView.class);
    target.itemHomeOrderShopTvPhone = Utils.findRequiredViewAsType(source, R.id.item_home_order_shop_tv_phone, "field 'itemHomeOrderShopTvPhone'", TextView.class);
    // This row is first looked up as a plain View because it serves both as a field and as the
    // click source for onViewClicked.
    View view = Utils.findRequiredView(source, R.id.item_home_order_shop_lin_phone, "field 'itemHomeOrderShopLinPhone' and method 'onViewClicked'");
    target.itemHomeOrderShopLinPhone = Utils.castView(view, R.id.item_home_order_shop_lin_phone, "field 'itemHomeOrderShopLinPhone'", LinearLayout.class);
    itemHomeOrderShopLinPhoneView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks; the clicked view is passed on so
    // onViewClicked can tell the rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemHomeOrderUserTvPhone = Utils.findRequiredViewAsType(source, R.id.item_home_order_user_tv_phone, "field 'itemHomeOrderUserTvPhone'", TextView.class);
    // The local view is reused for the second clickable row after its first value has been saved
    // in itemHomeOrderShopLinPhoneView.
    view = Utils.findRequiredView(source, R.id.item_home_order_user_lin_phone, "field 'itemHomeOrderUserLinPhone' and method 'onViewClicked'");
    target.itemHomeOrderUserLinPhone = Utils.castView(view, R.id.item_home_order_user_lin_phone, "field 'itemHomeOrderUserLinPhone'", LinearLayout.class);
    itemHomeOrderUserLinPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemHomeOrderPhone = Utils.findRequiredViewAsType(source, R.id.item_home_order_phone, "field 'itemHomeOrderPhone'", LinearLayout.class);
    target.orderDetailTvBizName = Utils.findRequiredViewAsType(source, R.id.order_detail_tv_biz_name, "field 'orderDetailTvBizName'", TextView.class);
    target.orderDetailRv = Utils.findRequiredViewAsType(source, R.id.order_detail_rv, "field 'orderDetailRv'", RecyclerView.class);
    target.submitTvBoxPrice = Utils.findRequiredViewAsType(source, R.id.submit_tv_box_price, "field 'submitTvBoxPrice'", TextView.class);
    target.addressEtName = Utils.findRequiredViewAsType(source, R.id.address_et_name, "field 'addressEtName'", TextView.class);
    target.addressEtName2 = Utils.findRequiredViewAsType(source, R.id.address_et_name2, "field 'addressEtName2'", TextView.class);
    target.jieTime1 = Utils.findRequiredViewAsType(source, R.id.jie_time_1, "field 'jieTime1'", TextView.class);
    target.jieTime2 = Utils.findRequiredViewAsType(source, R.id.jie_time_2, "field 'jieTime2'", TextView.class);
    target.daoTime1 = Utils.findRequiredViewAsType(source, R.id.dao_time_1, "field 'daoTime1'", TextView.class);
    target.daoTime2 = Utils.findRequiredViewAsType(source, R.id.dao_time_2, "field 'daoTime2'", TextView.class);
    target.quTime1 = Utils.findRequiredViewAsType(source, R.id.qu_time_1, "field 'quTime1'", TextView.class);
    target.quTime2 = Utils.findRequiredViewAsType(source, R.id.qu_time_2, "field 'quTime2'", TextView.class);
    target.songTime1 = Utils.findRequiredViewAsType(source, R.id.song_time_1, "field 'songTime1'", TextView.class);
    target.songTime2 = Utils.findRequiredViewAsType(source, R.id.song_time_2, "field 'songTime2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reading target into a local and checking it first makes a second unbind fail fast instead of
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemHomeOrderTvPrice = null;
    target.itemHomeOrderTvState = null;
    target.itemHomeOrderName = null;
    target.itemHomeOrderShopAddress = null;
    target.itemHomeOrderUserAddress = null;
    target.itemHomeOrderShopTvPhone = null;
    target.itemHomeOrderShopLinPhone = null;
    target.itemHomeOrderUserTvPhone = null;
    target.itemHomeOrderUserLinPhone = null;
    target.itemHomeOrderPhone = null;
    target.orderDetailTvBizName = null;
    target.orderDetailRv = null;
    target.submitTvBoxPrice = null;
    target.addressEtName = null;
    target.addressEtName2 = null;
    target.jieTime1 = null;
    target.jieTime2 = null;
    target.daoTime1 = null;
    target.daoTime2 = null;
    target.quTime1 = null;
    target.quTime2 = null;
    target.songTime1 = null;
    target.songTime2 = null;

    // The listeners are removed from the saved views, so the rows no longer hold a listener that
    // refers to the target.
    itemHomeOrderShopLinPhoneView.setOnClickListener(null);
    itemHomeOrderShopLinPhoneView = null;
    itemHomeOrderUserLinPhoneView.setOnClickListener(null);
    itemHomeOrderUserLinPhoneView = null;

    // Cleared last, so any later unbind hits the check above.
    this.target = null;
  }
}
