package com.lannorex.phoneapp.util;

import com.blankj.utilcode.util.SPUtils;

/**
 * The app's string store (login token, user data, Polyv settings), kept in its own preferences file.
 */
public class SpUtil {
    private static final String NAME = "phoneapp_sp";

    public static void put(String key, String value) {
        SPUtils.getInstance(NAME).put(key, value);
    }

    public static String getString(String key, String defValue) {
        return SPUtils.getInstance(NAME).getString(key, defValue);
    }

    public static void remove(String key) {
        SPUtils.getInstance(NAME).remove(key);
    }
}
