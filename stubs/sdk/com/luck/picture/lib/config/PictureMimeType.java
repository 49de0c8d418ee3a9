// Stand-in for PictureSelector v2 (com.luck.picture.lib; served only as AndroidX builds); own code.
package com.luck.picture.lib.config;

public class PictureMimeType {
    private static final int TYPE_IMAGE = 1;

    /** Pictures only. */
    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
