/*
 * Base fragment that gives subclasses two helpers: opening an activity with one Serializable
 * extra, and showing a short toast.
 */
package com.pelrara.send.common;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.ixvatro.android.common.BaseActivity;

import java.io.Serializable;

/**
 * 应用内 Fragment 的基类
 */
public class CommonFragment extends Fragment {

    public Fragment getFragment() {
        return this;
    }

    /**
     * 打开页面，data 以 "Data" 为键放入 Intent
     */
    public void startAct(Fragment fragment, Class<?> cls, Serializable data) {
        // The Intent is built from the passed fragment's activity, not this one, so that fragment
        // must be attached; launching through fragment.startActivity ties the start to it.
        Intent intent = new Intent(fragment.getActivity(), cls);
        intent.putExtra(BaseActivity.DATA, data);
        fragment.startActivity(intent);
    }

    public void showMessage(String msg) {
        // getActivity() returns null once the fragment is detached, so call this only while
        // attached.
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
}
