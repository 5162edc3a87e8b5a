package com.lornedex.answer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Keeps the application context for code that has no other, and counts the started activities
 * so that screens can tell whether the app is in the foreground.
 */
public class MyApplication extends Application {

    /**
     * Set in onCreate, so getContext() returns null until the Application has been created.
     */
    private static Context context;

    /**
     * Changed only in the lifecycle callbacks below, which run on the main thread.
     */
    private static int startedActivities = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Every start is paired with a stop, so the count returns to 0 once the last
                // visible activity stops.
                startedActivities++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static Context getContext() {
        return context;
    }

    /**
     * True while at least one of the app's activities is started, that is visible.
     */
    public static boolean isActive() {
        return startedActivities > 0;
    }
}
