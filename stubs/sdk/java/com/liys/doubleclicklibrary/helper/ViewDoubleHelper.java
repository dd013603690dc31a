/*
 * Stand-in for the double-click guard: after init, every click listener set on a view of any
 * activity is wrapped so that a click coming within the interval after the last one that view
 * passed on is dropped. Views are looked at whenever an activity's window lays out, so listeners
 * set later (lists, new pages) are wrapped too.
 */
package com.liys.doubleclicklibrary.helper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.lang.reflect.Field;

public class ViewDoubleHelper {

    private static long interval;
    private static Field listenerInfoField;
    private static Field onClickListenerField;

    public static void init(Application application, long intervalMillis) {
        interval = intervalMillis;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                final View decor = activity.getWindow().getDecorView();
                decor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        guard(decor);
                    }
                });
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                guard(activity.getWindow().getDecorView());
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private static void guard(View view) {
        if (view.hasOnClickListeners()) {
            View.OnClickListener listener = getOnClickListener(view);
            if (listener != null && !(listener instanceof GuardedClick)) {
                view.setOnClickListener(new GuardedClick(listener));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                guard(group.getChildAt(i));
            }
        }
    }

    /**
     * View keeps its click listener in its ListenerInfo and has no public getter for it.
     */
    private static View.OnClickListener getOnClickListener(View view) {
        try {
            if (listenerInfoField == null) {
                listenerInfoField = View.class.getDeclaredField("mListenerInfo");
                listenerInfoField.setAccessible(true);
                onClickListenerField = Class.forName("android.view.View$ListenerInfo").getDeclaredField("mOnClickListener");
                onClickListenerField.setAccessible(true);
            }
            Object listenerInfo = listenerInfoField.get(view);
            return listenerInfo == null ? null : (View.OnClickListener) onClickListenerField.get(listenerInfo);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read the click listener of " + view, e);
        }
    }

    private static class GuardedClick implements View.OnClickListener {
        private final View.OnClickListener listener;
        private long lastClick = -1;

        GuardedClick(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            long now = SystemClock.uptimeMillis();
            if (lastClick >= 0 && now - lastClick < interval) {
                return;
            }
            lastClick = now;
            listener.onClick(v);
        }
    }
}

