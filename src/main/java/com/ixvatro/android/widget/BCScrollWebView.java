/*
 * WebView with only the layout-inflation constructor, so it can be declared in XML but not built
 * from a single Context.
 */
package com.ixvatro.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class BCScrollWebView extends WebView {

    public BCScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
