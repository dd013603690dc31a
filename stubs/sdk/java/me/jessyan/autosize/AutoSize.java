/*
 * Stand-in for AndroidAutoSize: initialisation from the application, in any process.
 */
package me.jessyan.autosize;

import android.app.Application;
import android.content.Context;

public class AutoSize {

    public static void initCompatMultiProcess(Context context) {
        AutoSizeConfig.getInstance().init((Application) context.getApplicationContext());
    }
}
