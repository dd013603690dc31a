package com.lannorex.phoneapp.util;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps activities under a name so another screen can close them later by that name.
 */
public class DestroyActivityUtil {

    private static Map<String, Activity> destoryMap = new HashMap<>();

    /**
     * Registers the activity under the name; a second registration with the same name replaces the first.
     */
    public static void addDestoryActivityToMap(Activity activity, String activityName) {
        destoryMap.put(activityName, activity);
    }

    /**
     * Finishes the activity registered under the name and forgets it. Unknown names are ignored.
     */
    public static void destoryActivity(String activityName) {
        Activity activity = destoryMap.remove(activityName);
        if (activity != null) {
            activity.finish();
        }
    }
}
