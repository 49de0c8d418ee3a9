package com.ixvatro.android.utils;

public final class R {
    public R() {
    }
}
