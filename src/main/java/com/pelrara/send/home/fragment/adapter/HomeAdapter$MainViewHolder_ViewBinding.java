/*
 * Connects each view field of HomeAdapter.MainViewHolder to its view in a row layout, and later
 * clears those references. The constructor looks up every id inside the given row view and stores
 * the cast result on the holder. unbind nulls the same sixteen fields and then drops the holder
 * itself. The two must run in that order, and unbind only once per binding, since a second call
 * finds no holder and throws.
 */
package com.pelrara.send.home.fragment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrara.send.R;

public class HomeAdapter$MainViewHolder_ViewBinding<T extends HomeAdapter.MainViewHolder> implements Unbinder {
  /**
   * Holder being filled. It is non-null from construction until unbind runs, and the null left
   * afterwards is what unbind checks to detect a repeated call.
   */
  protected T target;

  @UiThread
  public HomeAdapter$MainViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType searches source for the id and casts the view to the given class.
    // When the id is absent or the view has another type, it throws with the quoted field
    // description in the message, so the layout must contain all sixteen ids with these view
    // types.
    target.itemHomeOrderTvKnow = Utils.findRequiredViewAsType(source, R.id.item_home_order_tv_know, "field 'itemHomeOrderTvKnow'", TextView.class);
    target.itemHomeOrderRvUrge = Utils.findRequiredViewAsType(source, R.id.item_home_order_rv_urge, "field 'itemHomeOrderRvUrge'", RelativeLayout.class);
    target.itemHomeOrderTvPrice = Utils.findRequiredViewAsType(source, R.id.item_home_order_tv_price, "field 'itemHomeOrderTvPrice'", TextView.class);
    target.itemHomeOrdervTip = Utils.findRequiredViewAsType(source, R.id.item_home_order_tv_tip, "field 'itemHomeOrdervTip'", TextView.class);
    target.itemHomeOrderTvState = Utils.findRequiredViewAsType(source, R.id.item_home_order_tv_state, "field 'itemHomeOrderTvState'", TextView.class);
    target.itemHomeShopName = Utils.findRequiredViewAsType(source, R.id.item_home_shop_name, "field 'itemHomeShopName'", TextView.class);
    target.itemHomeOrderShopAddress = Utils.findRequiredViewAsType(source, R.id.item_home_order_shop_address, "field 'itemHomeOrderShopAddress'", TextView.class);
    target.itemHomeOrderShopDistance = Utils.findRequiredViewAsType(source, R.id.item_home_order_shop_distance, "field 'itemHomeOrderShopDistance'", TextView.class);
    target.itemHomeOrderUserAddress = Utils.findRequiredViewAsType(source, R.id.item_home_order_user_address, "field 'itemHomeOrderUserAddress'", TextView.class);
    target.itemHomeOrderUserDistance = Utils.findRequiredViewAsType(source, R.id.item_home_order_user_distance, "field 'itemHomeOrderUserDistance'", TextView.class);
    target.itemHomeOrderBtn = Utils.findRequiredViewAsType(source, R.id.item_home_order_btn, "field 'itemHomeOrderBtn'", Button.class);
    target.item_home_order_all = Utils.findRequiredViewAsType(source, R.id.item_home_order_all, "field 'item_home_order_all'", LinearLayout.class);
    target.item_home_order_three_all = Utils.findRequiredViewAsType(source, R.id.item_home_order_three_all, "field 'item_home_order_three_all'", LinearLayout.class);
    target.item_home_order_btn_abnormal = Utils.findRequiredViewAsType(source, R.id.item_home_order_btn_abnormal, "field 'item_home_order_btn_abnormal'", TextView.class);
    target.item_home_order_btn_change = Utils.findRequiredViewAsType(source, R.id.item_home_order_btn_change, "field 'item_home_order_btn_change'", TextView.class);
    target.item_home_order_btn_go_shop = Utils.findRequiredViewAsType(source, R.id.item_home_order_btn_go_shop, "field 'item_home_order_btn_go_shop'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the null check and the sixteen writes below all use one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemHomeOrderTvKnow = null;
    target.itemHomeOrderRvUrge = null;
    target.itemHomeOrderTvPrice = null;
    target.itemHomeOrdervTip = null;
    target.itemHomeOrderTvState = null;
    target.itemHomeShopName = null;
    target.itemHomeOrderShopAddress = null;
    target.itemHomeOrderShopDistance = null;
    target.itemHomeOrderUserAddress = null;
    target.itemHomeOrderUserDistance = null;
    target.itemHomeOrderBtn = null;
    target.item_home_order_all = null;
    target.item_home_order_three_all = null;
    target.item_home_order_btn_abnormal = null;
    target.item_home_order_btn_change = null;
    target.item_home_order_btn_go_shop = null;

    // Cleared last, so a later unbind call reaches the null check above and throws instead of
    // writing into a released holder.
    this.target = null;
  }
}
