// Stand-in for PictureSelector v2 (com.luck.picture.lib; served only as AndroidX builds); own code.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/** A picked picture file. */
public class LocalMedia implements Serializable {
    private final String path;
    private final String compressPath;

    public LocalMedia(String path, String compressPath) {
        this.path = path;
        this.compressPath = compressPath;
    }

    public String getPath() {
        return path;
    }

    /** The copy to upload when compression was asked for, else null. */
    public String getCompressPath() {
        return compressPath;
    }
}
