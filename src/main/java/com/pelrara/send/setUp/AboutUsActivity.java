/*
 * Shows a web page whose address comes from the server. Intent data "1" requests the about page
 * link with id 12 through getAbout, and "2" requests the user agreement link with id 15 through
 * getLinkUrlById. When the response arrives, the link is loaded, JavaScript is enabled, and a
 * client is installed that sends every navigation back to that same link. Missing intent data or
 * any other value leaves the title bar text and the web view untouched.
 */
package com.pelrara.send.setUp;

import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvatro.android.request.HttpSubscriber;
import com.ixvatro.android.request.HttpSuccessListener;
import com.ixvatro.android.widget.BCScrollWebView;
import com.pelrara.send.R;
import com.pelrara.send.common.APIWrapper;
import com.pelrara.send.common.CommonActivity;
import com.pelrara.send.me.message.entity.MessageData;
import com.pelrara.send.setUp.entity.AboutUsData;

import java.util.HashMap;
import java.util.Map;

/**
 * 关于我们    & 用户协议
 */
public class AboutUsActivity extends CommonActivity {
    @BindView(R.id.about_us_wb)
    BCScrollWebView webView;
    @BindView(R.id.tv_top_bar)
    TextView tvTopBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        if (getIntentData() != null) {
            // The intent data must be a String; any other type makes this cast throw
            // ClassCastException.
            String type = (String) getIntentData();
            if (type.equals("1")) {//关于我们
                tvTopBar.setText("关于我们");
                Map<String, String> map = new HashMap<>();
                map.put("id", "12");
                APIWrapper.getInstance().getAbout(map)
                        .compose(HttpSubscriber.<AboutUsData>applySchedulers())
                        .subscribe(new HttpSubscriber<>(new HttpSuccessListener<AboutUsData>() {
                            @Override
                            public void success(final AboutUsData data) {
                                webView.loadUrl(data.link);
                                webView.getSettings().setJavaScriptEnabled(true);
                                // Returning true cancels the requested navigation and loads
                                // data.link instead, so following a link inside the page reloads
                                // the same page. This overload takes a WebResourceRequest and is
                                // called only on Lollipop and later.
                                webView.setWebViewClient(new WebViewClient() {
                                    @Override
                                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                                        view.loadUrl(data.link);
                                        return true;
                                    }
                                });
                            }
                        }));
            } else if (type.equals("2")) {//用户协议
                tvTopBar.setText("用户协议");
                Map<String, String> map = new HashMap<>();
                map.put("id", "15");
                APIWrapper.getInstance().getLinkUrlById(map)
                        .compose(HttpSubscriber.<MessageData>applySchedulers())
                        .subscribe(new HttpSubscriber<>(new HttpSuccessListener<MessageData>() {
                            @Override
                            public void success(final MessageData data) {
                                // Same handling as the about page, but the link comes from the
                                // MessageData response.
                                webView.loadUrl(data.link);
                                webView.getSettings().setJavaScriptEnabled(true);
                                webView.setWebViewClient(new WebViewClient() {
                                    @Override
                                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                                        view.loadUrl(data.link);
                                        return true;
                                    }
                                });
                            }
                        }));
            }
        }
    }
}
