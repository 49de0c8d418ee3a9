/*
 * Binds MeRankingActivity's three view fields to their layout views by ID and routes clicks on the
 * month label to onViewClicked. unbind clears those fields and the click listener, and it can run
 * only once per binding.
 */
package com.pelrara.send.me.ranking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrara.send.R;

public class MeRankingActivity_ViewBinding<T extends MeRankingActivity> implements Unbinder {
  protected T target;

  /**
   * The month label view is kept here so unbind can detach its click listener.
   */
  private View meRankingTvMouthView;

  @UiThread
  public MeRankingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error that is thrown when the layout lacks this ID.
    view = Utils.findRequiredView(source, R.id.me_ranking_tv_mouth, "field 'meRankingTvMouth' and method 'onViewClicked'");
    target.meRankingTvMouth = Utils.castView(view, R.id.me_ranking_tv_mouth, "field 'meRankingTvMouth'", TextView.class);
    meRankingTvMouthView = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap does not open two
    // pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.meRankingRvList = Utils.findRequiredViewAsType(source, R.id.me_ranking_rv_list, "field 'meRankingRvList'", RecyclerView.class);
    target.meRankingRefresh = Utils.findRequiredViewAsType(source, R.id.me_ranking_refresh, "field 'meRankingRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.meRankingTvMouth = null;
    target.meRankingRvList = null;
    target.meRankingRefresh = null;

    // Removing the listener stops the view from keeping the activity reachable through the
    // anonymous listener.
    meRankingTvMouthView.setOnClickListener(null);
    meRankingTvMouthView = null;

    this.target = null;
  }
}
