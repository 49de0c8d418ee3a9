// Stand-in for PictureSelector v2 (com.luck.picture.lib; served only as AndroidX builds); own code.
package com.luck.picture.lib.config;

public class PictureConfig {
    /** The request code the app opens the picker with. */
    public static final int CHOOSE_REQUEST = 188;
    /** One picture is picked. */
    public static final int SINGLE = 1;
}
