package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

/**
 * Stand-in for Umeng's push agent. The push service can't be reached here (why the served AARs aren't used:
 * see UMConfigure): registration hands back a device token made on this device, an alias is logged and
 * confirmed, and the notification click handler is held for whoever delivers a message.
 */
public class PushAgent {
    private static PushAgent instance;
    private final String deviceToken = UUID.randomUUID().toString().replace("-", "");
    private UmengNotificationClickHandler clickHandler;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void register(IUmengRegisterCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(deviceToken));
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    public void addAlias(String alias, String type, UTrack.ICallBack callBack) {
        Log.i("PushAgent", "alias " + alias + " (" + type + ")");
        callBack.onMessage(true, "alias:" + alias);
    }
}
