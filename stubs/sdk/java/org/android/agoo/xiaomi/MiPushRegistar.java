/*
 * Stand-in for the Xiaomi push vendor channel: register() records the registration (app id, not
 * the key) in the log; no vendor service is reached.
 */
package org.android.agoo.xiaomi;

import android.content.Context;
import android.util.Log;

public class MiPushRegistar {

    public static void register(Context context, String appId, String appKey) {
        Log.i("PushChannel", "Xiaomi channel registered for " + context.getPackageName() + ", appId " + appId);
    }
}
