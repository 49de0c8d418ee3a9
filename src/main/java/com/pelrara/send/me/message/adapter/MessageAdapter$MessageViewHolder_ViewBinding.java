/*
 * ButterKnife binding for one message row: the constructor finds the five row views in the
 * inflated item and stores them on the view holder, and unbind sets those fields and its own
 * target to null. Because target is cleared, unbind works only once per instance.
 */
package com.pelrara.send.me.message.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrara.send.R;

public class MessageAdapter$MessageViewHolder_ViewBinding<T extends MessageAdapter.MessageViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MessageAdapter$MessageViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires a view of the stated type under that id; the quoted field name appears
    // in the error when one is missing.
    target.itemMessageTvCreated = Utils.findRequiredViewAsType(source, R.id.item_message_tv_created, "field 'itemMessageTvCreated'", TextView.class);
    target.itemMessageTvTitle = Utils.findRequiredViewAsType(source, R.id.item_message_tv_title, "field 'itemMessageTvTitle'", TextView.class);
    target.itemMessageIvImage = Utils.findRequiredViewAsType(source, R.id.item_message_iv_image, "field 'itemMessageIvImage'", ImageView.class);
    target.itemMessageTvSummary = Utils.findRequiredViewAsType(source, R.id.item_message_tv_summary, "field 'itemMessageTvSummary'", TextView.class);
    target.itemMessageTvDetail = Utils.findRequiredViewAsType(source, R.id.item_message_tv_detail, "field 'itemMessageTvDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so calling unbind again reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.itemMessageTvCreated = null;
    target.itemMessageTvTitle = null;
    target.itemMessageIvImage = null;
    target.itemMessageTvSummary = null;
    target.itemMessageTvDetail = null;

    this.target = null;
  }
}
