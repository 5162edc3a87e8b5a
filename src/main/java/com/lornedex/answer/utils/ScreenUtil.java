/*
 * Returns the display density scale factor, for example 2.0 on a screen with twice the baseline
 * pixel density, from the default display's metrics.
 */
package com.lornedex.answer.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenUtil {
    /**
     * Private constructor.
     */
    private ScreenUtil() {
    }

    /**
     * 获取设备density.
     */
    public static float getDensity(Context context) {
        WindowManager wm;
        // For an Activity, the window manager comes from its application context.
        if (context instanceof Activity) {
            wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        } else {
            wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.density;
    }
}
