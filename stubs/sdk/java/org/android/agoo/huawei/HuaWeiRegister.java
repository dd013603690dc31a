/*
 * Stand-in for the Huawei push vendor channel: register() records the registration in the log;
 * no vendor service is reached.
 */
package org.android.agoo.huawei;

import android.content.Context;
import android.util.Log;

public class HuaWeiRegister {

    public static void register(Context context) {
        Log.i("PushChannel", "Huawei channel registered for " + context.getPackageName());
    }
}
