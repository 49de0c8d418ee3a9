package com.ixvatro.android.common;

public final class R {
    public R() {
    }
}
