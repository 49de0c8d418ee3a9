/*
 * Shows a clerk's bill screen: an optional title from the intent, a month-day label for today, a
 * swipe-refreshable list, and totals for count and money. The activity only renders and forwards
 * events. MeBillPresentImpl receives the RecyclerView, and the MeBillView methods here show totals
 * and refresh state. Pull-to-refresh, taps on the time label, and onStart and onDestroy are each
 * passed on to the presenter.
 */
package com.pelrara.send.me.bill;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrara.send.R;
import com.pelrara.send.common.CommonActivity;
import com.pelrara.send.me.bill.present.MeBillPresent;
import com.pelrara.send.me.bill.present.impl.MeBillPresentImpl;
import com.pelrara.send.me.bill.view.MeBillView;

import java.text.DecimalFormat;
import java.util.Calendar;

/***
 * TODO 骑手账单
 */
public class MeBillActivity extends CommonActivity implements MeBillView, SwipeRefreshLayout.OnRefreshListener {

    private MeBillPresent mPresent;
    @BindView(R.id.me_bill_tv_top)
    TextView meBillTvTop;
    @BindView(R.id.me_shopDetail_rv_list)
    RecyclerView meShopDetailRvList;
    @BindView(R.id.me_shopDetail_refresh)
    SwipeRefreshLayout meShopDetailRefresh;
    @BindView(R.id.me_bill_tv_day)
    TextView meBillTvDay;
    @BindView(R.id.me_bill_tv_money)
    TextView meBillTvMoney;
    @BindView(R.id.me_bill_tv_count)
    TextView meBillTvCount;
    /**
     * Captured once in onCreate before initView, so the day label shows the date the screen
     * opened, not the date of a later refresh.
     */
    int year;
    int month;
    int day;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_bill);
        ButterKnife.bind(this);
        Calendar c = Calendar.getInstance();
        year = c.get(c.YEAR);
        // 注意这里获取月数是从0开始的，0代表1月 11代表12月
        month = c.get(c.MONTH);
        day = c.get(c.DATE);
        initView();
    }

    private void initView() {
        // When intent data is present it must be a String, or the cast throws ClassCastException;
        // without it, the header and day label keep their layout text.
        if (getIntentData() != null) {
            String title = (String) getIntentData();
            meBillTvTop.setText(title);
            if (title.equals("今日接单量")) {
                // Example: on 5 March, Calendar gives month 2, so the label starts with "3-5".
                meBillTvDay.setText((month + 1) + "-" + day + "账单");

            } else {
                meBillTvDay.setText((month + 1) + "-" + day + "账单");

            }

        }
        meShopDetailRefresh.setColorSchemeResources(R.color.cm_wait_color);
        meShopDetailRefresh.setOnRefreshListener(this);
        // Created in onCreate, which runs before onStart and onRefresh call into the presenter;
        // attachRecyclerView hands it the list to fill.
        mPresent = new MeBillPresentImpl(this);
        mPresent.attachRecyclerView(meShopDetailRvList);
    }

    @OnClick(R.id.me_bill_tv_time)
    public void onViewClicked() {
        mPresent.getDialog();
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    @Override
    public void setAllCount(String s) {
        meBillTvCount.setText("今日共" + s + "单");
    }

    @Override
    public void setAllMoney(String s) {
        // Example: s = "12.5" is formatted to "12.50" and shown as "+12.50"; a non-numeric s makes
        // Double.valueOf throw NumberFormatException.
        DecimalFormat df = new DecimalFormat("0.00");
        String money = df.format(Double.valueOf(s));//返回的是String类型的
        meBillTvMoney.setText("+" + money);
    }

    /**
     * The swipe layout's spinner doubles as the progress indicator, so hiding progress also ends a
     * pull-to-refresh gesture.
     */
    @Override
    public void showProgressBar() {
        meShopDetailRefresh.setRefreshing(true);
    }

    @Override
    public void hideProgressBar() {
        meShopDetailRefresh.setRefreshing(false);
    }

    @Override
    public void showMsg(String msg) {
        showMessage(msg);
    }

    @Override
    public void onRefresh() {
        mPresent.refresh();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the foreground, not only after creation, so the presenter is
        // started each time.
        mPresent.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresent.onDestroy();
    }

}
