/*
 * Holds the app's custom JPush message permission name as a constant string.
 */
package com.pelrara.send;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.pelrara.send.permission.JPUSH_MESSAGE";

        public permission() {
        }
    }

    public Manifest() {
    }
}
