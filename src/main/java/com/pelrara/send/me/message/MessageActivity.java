/*
 * Shows the message list with pull-to-refresh, handing the list and refresh work to a
 * MessagePresent. The presenter gets the RecyclerView in init and calls back through MessageView
 * to open a detail screen, toggle the refresh spinner or show a message; onStart and onDestroy are
 * forwarded to it.
 */
package com.pelrara.send.me.message;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrara.send.R;
import com.pelrara.send.common.CommonActivity;
import com.pelrara.send.me.message.present.Impl.MessagePresentImpl;
import com.pelrara.send.me.message.present.MessagePresent;
import com.pelrara.send.me.message.view.MessageView;

public class MessageActivity extends CommonActivity implements SwipeRefreshLayout.OnRefreshListener,MessageView {
    private MessagePresent mPresent;
    @BindView(R.id.me_message_rv_list)
    RecyclerView meMessageRvList;
    @BindView(R.id.me_message_refresh)
    SwipeRefreshLayout meMessageRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setSystemBarColor(R.color.cm_white);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        meMessageRefresh.setColorSchemeResources(R.color.colorAccent);
        meMessageRefresh.setOnRefreshListener(this);
        // The presenter is created here in onCreate, before onStart runs and calls
        // mPresent.onStart.
        mPresent = new MessagePresentImpl(this);
        mPresent.attachRecyclerView(meMessageRvList);
    }

    @Override
    public void onRefresh() {
        mPresent.refresh();
    }


    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    @Override
    public void gotoDetail(String id) {
        // The message id is passed through startAct to MessageDetailActivity.
        startAct(getAty(), MessageDetailActivity.class, id);
    }

    @Override
    public void showProgressBar() {
        // The swipe layout's spinner doubles as the progress bar.
        meMessageRefresh.setRefreshing(true);
    }

    @Override
    public void hideProgressBar() {
        meMessageRefresh.setRefreshing(false);
    }

    @Override
    public void showMsg(String msg) {
        showMessage(msg);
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
}
