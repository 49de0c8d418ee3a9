/*
 * Connects one OrderRvViewHolder to its row through ButterKnife: the constructor finds each view
 * in the inflated row by id and stores it in the matching holder field, and unbind sets those
 * fields back to null. A binding can be unbound only once; a second unbind throws
 * IllegalStateException because the target is already null.
 */
package com.pelrara.send.me.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrara.send.R;

public class OrderRvAdapter$OrderRvViewHolder_ViewBinding<T extends OrderRvAdapter.OrderRvViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderRvAdapter$OrderRvViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the row lacks the id or holds another
    // view type, so the layout and the field types must agree.
    target.itemHomeOrderTvPrice = Utils.findRequiredViewAsType(source, R.id.item_home_order_tv_price, "field 'itemHomeOrderTvPrice'", TextView.class);
    target.itemHomeOrderTvState = Utils.findRequiredViewAsType(source, R.id.item_home_order_tv_state, "field 'itemHomeOrderTvState'", TextView.class);
    target.itemHomeShopName = Utils.findRequiredViewAsType(source, R.id.item_home_shop_name, "field 'itemHomeShopName'", TextView.class);
    target.itemHomeOrderShopAddress = Utils.findRequiredViewAsType(source, R.id.item_home_order_shop_address, "field 'itemHomeOrderShopAddress'", TextView.class);
    target.itemHomeOrderShopDistance = Utils.findRequiredViewAsType(source, R.id.item_home_order_shop_distance, "field 'itemHomeOrderShopDistance'", TextView.class);
    target.itemHomeOrderAll = Utils.findRequiredViewAsType(source, R.id.item_home_order_all, "field 'itemHomeOrderAll'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemHomeOrderTvPrice = null;
    target.itemHomeOrderTvState = null;
    target.itemHomeShopName = null;
    target.itemHomeOrderShopAddress = null;
    target.itemHomeOrderShopDistance = null;
    target.itemHomeOrderAll = null;

    // Clearing the target drops the reference to the holder and marks this binding as used.
    this.target = null;
  }
}
