/*
 * Shows an order list in a RecyclerView under a SwipeRefreshLayout, with OrderLvPresentImpl doing
 * the loading. The presenter starts a load on every onStart and on each pull to refresh. It shows
 * progress through the swipe spinner and asks this activity to open OrderDetail2Activity for a
 * tapped order. onDestroy hands teardown to the presenter.
 */
package com.pelrara.send.me.order;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrara.send.R;
import com.pelrara.send.common.CommonActivity;
import com.pelrara.send.home.fragment.entity.HomeData;
import com.pelrara.send.me.order.activity.OrderDetail2Activity;
import com.pelrara.send.me.order.present.OrderLvPresent;
import com.pelrara.send.me.order.present.impl.OrderLvPresentImpl;
import com.pelrara.send.me.order.view.OrderLvView;

public class MeOrderLvActivity extends CommonActivity implements OrderLvView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.me_order_lv_rv_list)
    RecyclerView meOrderLvRvList;
    @BindView(R.id.me_order_lv_refresh)
    SwipeRefreshLayout meOrderLvRefresh;
    private OrderLvPresent mPresent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setSystemBarColor(R.color.cm_white);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_order_lv);
        ButterKnife.bind(this);
        // initView must run after ButterKnife.bind, because attachRecyclerView uses the list view
        // that bind fills in.
        initView();
    }

    private void initView() {
        mPresent = new OrderLvPresentImpl(this);
        mPresent.attachRecyclerView(meOrderLvRvList);
        meOrderLvRefresh.setColorSchemeResources(R.color.colorAccent);
        meOrderLvRefresh.setOnRefreshListener(this);
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    @Override
    public String getType() {
        return "";
    }

    @Override
    public void startToDetailActivity(HomeData data) {
        // The HomeData travels with the intent; OrderDetail2Activity reads it back through
        // getIntentData and casts it to HomeData.
        startAct(this, OrderDetail2Activity.class,data);
    }

    @Override
    public void showProgressBar() {
        // Progress is shown by the swipe spinner, so a load started by code shows the same
        // indicator as a pull.
        meOrderLvRefresh.setRefreshing(true);
    }

    @Override
    public void hideProgressBar() {
        meOrderLvRefresh.setRefreshing(false);
    }

    @Override
    public void showMsg(String error) {
        showMessage(error);
    }

    @Override
    public void onRefresh() {
        mPresent.refresh();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mPresent.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresent.onDestroy();
    }

    @OnClick(R.id.me_order_lv_im_shang_ban)
    public void onViewClicked() {
        mPresent.dialog();
    }
}
