/*
 * Shows one message as a web page. onCreate enables JavaScript on the web view, then builds a
 * MessageDetailPresentImpl from the intent's data with this activity as its view. The presenter
 * drives the page through the view callbacks: showWebView loads a link and showMsg shows text.
 * onStart and onDestroy are forwarded to the presenter, so mPresent must be set in onCreate before
 * either runs.
 */
package com.pelrara.send.me.message;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebViewClient;

import com.ixvatro.android.widget.BCScrollWebView;
import com.pelrara.send.R;
import com.pelrara.send.common.CommonActivity;
import com.pelrara.send.me.message.present.Impl.MessageDetailPresentImpl;
import com.pelrara.send.me.message.present.MessageDetailPresent;
import com.pelrara.send.me.message.view.MessageDetailView;

/**
 * 消息详情：以网页展示，消息 id 由 "Data" 传入
 */
public class MessageDetailActivity extends CommonActivity implements MessageDetailView {
    private MessageDetailPresent mPresent;
    private BCScrollWebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setSystemBarColor(R.color.cm_white);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        mWebView = findViewById(R.id.message_detail_webview);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this web view instead of handing it
        // to another app.
        mWebView.setWebViewClient(new WebViewClient());
        // The cast assumes the intent data is a String; any other type throws ClassCastException
        // here.
        mPresent = new MessageDetailPresentImpl((String) getIntentData(), this);
    }

    @Override
    public void showWebView(String link) {
        mWebView.loadUrl(link);
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    @Override
    public void showProgressBar() {

    }

    @Override
    public void hideProgressBar() {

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
