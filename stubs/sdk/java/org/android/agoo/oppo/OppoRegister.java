/*
 * Stand-in for the OPPO push vendor channel: register() records the registration (app key, not
 * the secret) in the log; no vendor service is reached.
 */
package org.android.agoo.oppo;

import android.content.Context;
import android.util.Log;

public class OppoRegister {

    public static void register(Context context, String appKey, String appSecret) {
        Log.i("PushChannel", "OPPO channel registered for " + context.getPackageName() + ", appKey " + appKey);
    }
}
