/*
 * Reads the status bar height from the platform resources.
 */
package com.ray.common.ui.utils;

import android.content.Context;

public class QMUIStatusBarHelper {

    private QMUIStatusBarHelper() {
    }

    /**
     * The system's status_bar_height dimen, or 0 when there is none.
     */
    public static int getStatusbarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, so 0 is the fallback.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
