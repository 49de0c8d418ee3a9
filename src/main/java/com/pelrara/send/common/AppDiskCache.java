/*
 * Persists the logged-in user, the last location and a token as entries in one private preferences
 * file. Objects are stored as Gson JSON strings and read back into new instances, and null means
 * the entry is absent. init has to run first (App.onCreate does this), because the static
 * preferences handle is assigned only there.
 */
package com.pelrara.send.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.pelrara.send.login.entity.LoginData;

/**
 * 本地缓存：登录信息、定位信息与 token，保存在 SharedPreferences 中，重启后仍在。
 * 每次读取都返回新的对象，调用方修改后需 set 回来才会保存。
 */
public class AppDiskCache {

    private static final String PREFERENCES_NAME = "app_disk_cache";
    private static final String KEY_LOGIN = "login";
    private static final String KEY_LOCATION = "location";
    private static final String KEY_TOKEN = "token";

    /**
     * One Gson instance is shared by every read and write.
     */
    private static final Gson mGson = new Gson();
    private static SharedPreferences mPreferences;

    public static void init(Context context) {
        // Takes the application context, so the static handle does not hold on to an activity.
        mPreferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static LoginData getLogin() {
        return read(KEY_LOGIN, LoginData.class);
    }

    /**
     * 传入 null 时清除登录信息
     */
    public static void setLogin(LoginData loginData) {
        write(KEY_LOGIN, loginData);
    }

    public static LocationData getLocation() {
        return read(KEY_LOCATION, LocationData.class);
    }

    public static void setLocation(LocationData locationData) {
        write(KEY_LOCATION, locationData);
    }

    /**
     * Stored as a plain string rather than JSON; a null token passed to putString removes the key,
     * as SharedPreferences defines.
     */
    public static void setToken(String token) {
        mPreferences.edit().putString(KEY_TOKEN, token).apply();
    }

    private static <T> T read(String key, Class<T> cls) {
        String json = mPreferences.getString(key, null);
        // A missing key yields null, so callers such as OrderDetailPresentImpl must check before
        // use.
        if (json == null) {
            return null;
        }
        return mGson.fromJson(json, cls);
    }

    private static void write(String key, Object value) {
        if (value == null) {
            // Null removes the entry, so a later read takes the missing-key path and returns null.
            mPreferences.edit().remove(key).apply();
        } else {
            // apply updates the in-memory values at once and writes to disk later, so a read right
            // after sees the new value.
            mPreferences.edit().putString(key, mGson.toJson(value)).apply();
        }
    }
}
