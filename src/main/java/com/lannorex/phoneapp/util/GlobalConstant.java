package com.lannorex.phoneapp.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Device values read once at start-up.
 */
public class GlobalConstant {

    public static int SCREEN_WIDTH;
    public static int SCREEN_HEIGHT;
    public static float DENSITY;
    public static int DENSITY_DPI;

    /**
     * Stores the screen size in pixels and the display density.
     */
    public static void initDeviceInfo(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        SCREEN_WIDTH = metrics.widthPixels;
        SCREEN_HEIGHT = metrics.heightPixels;
        DENSITY = metrics.density;
        DENSITY_DPI = metrics.densityDpi;
    }
}
