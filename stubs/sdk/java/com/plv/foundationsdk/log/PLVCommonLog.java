// Stand-in for the Polyv SDK log: writes to Logcat.
package com.plv.foundationsdk.log;

import android.util.Log;

public class PLVCommonLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
