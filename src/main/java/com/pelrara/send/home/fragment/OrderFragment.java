/*
 * Shows one tab of the order list and hands loading to a HomePresentImpl that it creates the first
 * time its view is inflated. The tab's "key" argument picks the order-state code that the
 * presenter sends with each request. In turn the fragment serves as the presenter's HomeView: it
 * toggles the swipe spinner, shows messages and opens the detail or transfer screen. Swipe
 * gestures, EventBus events and each resume all lead back to the presenter reloading page one.
 * onDestroy detaches both the presenter and EventBus.
 */
package com.pelrara.send.home.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvatro.android.common.BaseEventData;
import com.pelrara.send.R;
import com.pelrara.send.common.CommonFragment;
import com.pelrara.send.common.Flag;
import com.pelrara.send.home.detail.OrderDetailActivity;
import com.pelrara.send.home.fragment.entity.ReturnStateData;
import com.pelrara.send.home.fragment.present.HomePresent;
import com.pelrara.send.home.fragment.present.impl.HomePresentImpl;
import com.pelrara.send.home.fragment.view.HomeView;
import com.pelrara.send.home.transfer.TransferActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment extends CommonFragment implements HomeView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.order_fragment_rv_list)
    RecyclerView rvList;
    @BindView(R.id.order_fragment_refresh)
    SwipeRefreshLayout refresh;
    private View view;
    private HomePresent mPresent;
    private String type = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // The inflated view is kept in a field and returned again on later calls, so ButterKnife
        // binding, presenter creation and EventBus registration run once per fragment instance.
        if (view == null) {
            initView(inflater);
        } else {
            // A cached view may still sit in its old container; detaching it first avoids the
            // IllegalStateException Android throws when a view that already has a parent is added
            // again.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    private void initView(LayoutInflater inflater) {
        view = inflater.inflate(R.layout.fragment_home, null);
        ButterKnife.bind(this, view);
        mPresent = new HomePresentImpl(this);
        mPresent.attachRecyclerView(rvList);
        refresh.setColorSchemeResources(R.color.colorAccent);
        refresh.setOnRefreshListener(this);
        // Maps the tab title to the state code: 待取货 gives "6", 配送中 gives "9" and 转单 gives "0". Any
        // other key leaves type empty, and the presenter then sends no request.
        String key = getArguments().getString("key");
        if (key.equals("待取货")) {
            type = "6";
        } else if (key.equals("配送中")) {
            type = "9";
        } else if (key.equals("转单")) {
            type = "0";
        }
        EventBus.getDefault().register(this);
    }

    /**
     * Delivered on the main thread, so the list can be hidden or shown directly here; REFRESH
     * reloads page one through the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventData data) {
        if (data.key == Flag.Event.REFRESH) {
            mPresent.refresh();
        }
        if (data.key == Flag.Event.GOME) {
            rvList.setVisibility(View.GONE);
        }
        if (data.key == Flag.Event.VISIBLE) {
            rvList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showProgressBar() {
        // The swipe layout's spinner doubles as the progress indicator for both refreshes and page
        // loads.
        refresh.setRefreshing(true);
    }

    @Override
    public void hideProgressBar() {
        refresh.setRefreshing(false);
    }

    @Override
    public void showMsg(String msg) {
        showMessage(msg);
    }

    @Override
    public Activity getCurrentActivity() {
        return getActivity();
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public void startToDetailActivity(ReturnStateData data) {
        startAct(getFragment(), OrderDetailActivity.class, data);
    }

    @Override
    public void startToChangeActivity(String id) {
        startAct(getFragment(), TransferActivity.class, id);
    }

    @Override
    public void onRefresh() {
        mPresent.refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter drops its view reference here, so answers that arrive afterwards are
        // ignored.
        mPresent.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume asks the presenter to reload page one, which the presenter skips until a
        // position has been cached.
        mPresent.onStart();
    }
}
