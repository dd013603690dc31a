package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Umeng's UMConfigure. The served com.umeng.umsdk:common 9.8.9 and push 6.0.1 don't run under
 * Robolectric: their classes fail the JVM's verifier, and with it off, push needs classes that no served
 * package holds (com.ut.device.UTDevice) and Umeng's own servers, which can't be had here. This keeps the
 * settings that the app hands it.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    static boolean logEnabled;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        if (logEnabled) {
            Log.i("UMConfigure", "init " + appkey + " channel " + channel + " device type " + deviceType);
        }
    }
}
