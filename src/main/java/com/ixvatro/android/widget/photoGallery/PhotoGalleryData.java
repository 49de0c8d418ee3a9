/*
 * Serializable so it can travel as an intent extra; isLocal says whether path is a file path or a
 * URL.
 */
package com.ixvatro.android.widget.photoGallery;

import java.io.Serializable;

/**
 * 图片浏览的参数
 */
public class PhotoGalleryData implements Serializable {

    public boolean isLocal;
    public int index;
    public String path;

    public PhotoGalleryData(boolean isLocal, int index, String path) {
        this.isLocal = isLocal;
        this.index = index;
        this.path = path;
    }
}
