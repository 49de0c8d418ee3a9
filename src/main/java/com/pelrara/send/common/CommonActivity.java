package com.pelrara.send.common;

import com.ixvatro.android.common.BaseActivity;

/**
 * 应用内页面的基类
 */
public class CommonActivity extends BaseActivity {
}
