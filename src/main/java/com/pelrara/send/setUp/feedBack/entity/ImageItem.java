/*
 * Holds the file path of one chosen feedback image; being Serializable lets it be put into a
 * Bundle or Intent.
 */
package com.pelrara.send.setUp.feedBack.entity;

import java.io.Serializable;

/**
 * 反馈图片
 */

public class ImageItem implements Serializable {
    public String path;

    public String getPath() {
        return path;
    }
}
