package com.ixvatro.android.imageloader;

public final class R {
    public R() {
    }
}
