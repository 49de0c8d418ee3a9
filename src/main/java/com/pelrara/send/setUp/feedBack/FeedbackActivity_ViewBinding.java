/*
 * Binds the feedback screen. The text input goes into mEtPriceOneContent, and the submit view gets
 * a debounced listener that passes the view to onViewClicked. unbind clears the field, removes the
 * listener and drops the target, and it throws IllegalStateException on a second call.
 */
package com.pelrara.send.setUp.feedBack;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrara.send.R;

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
  protected T target;

  private View setupFeedbackTvSubmitView;

  @UiThread
  public FeedbackActivity_ViewBinding(T target) {
    // Searches the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not an EditText.
    target.mEtPriceOneContent = Utils.findRequiredViewAsType(source, R.id.et_price_one_content, "field 'mEtPriceOneContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.setup_feedback_tv_submit, "method 'onViewClicked'");
    setupFeedbackTvSubmitView = view;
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

    target.mEtPriceOneContent = null;

    setupFeedbackTvSubmitView.setOnClickListener(null);
    setupFeedbackTvSubmitView = null;

    this.target = null;
  }
}
