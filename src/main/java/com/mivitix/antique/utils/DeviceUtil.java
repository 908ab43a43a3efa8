package com.mivitix.antique.utils;

import android.app.Activity;

public class DeviceUtil {
    /** Width left for an image across the screen with the given margin (px) on each side. */
    public static int getImageWidth(Activity activity, int margin) {
        return activity.getResources().getDisplayMetrics().widthPixels - 2 * margin;
    }
}
