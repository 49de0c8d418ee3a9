/*
 * Base activity that registers each instance with BCAppManager for its lifetime. It adds helpers
 * to start activities with one Serializable extra under the "Data" key and read it back, to show
 * toasts and tint the status bar, and a back handler usable from a layout onClick.
 */
package com.ixvatro.android.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import java.io.Serializable;

/**
 * 所有页面的基类
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * startAct writes under this key and getIntentData reads it, so both sides must use this
     * constant.
     */
    public static final String DATA = "Data";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The manager holds the activity only between super.onCreate here and super.onDestroy
        // below.
        BCAppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BCAppManager.getAppManager().removeActivity(this);
    }

    public Activity getAty() {
        return this;
    }

    public void startAct(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    public void startAct(Context context, Class<?> cls, Serializable data) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(DATA, data);
        context.startActivity(intent);
    }

    /**
     * Returns null when the starting intent carried no "Data" extra; callers cast it to the type
     * they expect.
     */
    public Serializable getIntentData() {
        return getIntent().getSerializableExtra(DATA);
    }

    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 设置状态栏颜色，可在 super.onCreate 之前调用
     */
    public void setSystemBarColor(int colorRes) {
        // Needs API 21; on older versions the call does nothing. The translucent flag is cleared
        // because it would cover the set color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
        }
    }

    /**
     * Takes a View so it can be named in a layout's android:onClick.
     */
    public void back(View v) {
        onBackPressed();
    }
}
