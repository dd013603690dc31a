/*
 * Stand-in for the vivo push vendor channel: register() records the registration in the log;
 * no vendor service is reached.
 */
package org.android.agoo.vivo;

import android.content.Context;
import android.util.Log;

public class VivoRegister {

    public static void register(Context context) {
        Log.i("PushChannel", "vivo channel registered for " + context.getPackageName());
    }
}
