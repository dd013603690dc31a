/*
 * Stand-in for AndroidAutoSize: holds the adaptation settings, the application and the display
 * metrics the screen had when AutoSize was initialised (the base that adaptation starts from).
 * The app sets no design size, so no screen's density is changed.
 */
package me.jessyan.autosize;

import android.app.Application;
import android.util.DisplayMetrics;

public class AutoSizeConfig {

    private static AutoSizeConfig instance;

    private Application application;
    private float initDensity;
    private int initDensityDpi;
    private int screenWidth;
    private int screenHeight;
    private boolean customFragment;

    public static AutoSizeConfig getInstance() {
        if (instance == null) {
            instance = new AutoSizeConfig();
        }
        return instance;
    }

    AutoSizeConfig init(Application application) {
        this.application = application;
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        initDensity = metrics.density;
        initDensityDpi = metrics.densityDpi;
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        return this;
    }

    /**
     * Whether fragments may carry their own adaptation.
     */
    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        this.customFragment = customFragment;
        return this;
    }
}
