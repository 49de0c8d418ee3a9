package com.ixvatro.android.config;

public final class R {
    public R() {
    }
}
