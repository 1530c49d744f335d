/*
 * Starts activities by class; both overloads end in the three-argument one.
 */
package com.ray.common.ui.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts an activity, with the bundle (if any) as its extras.
 */
public class ActivityNavigationUtils {

    private ActivityNavigationUtils() {
    }

    public static void readyGo(Context context, Class<?> clazz) {
        readyGo(context, clazz, null);
    }

    public static void readyGo(Context context, Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        // Without a bundle the intent carries no extras, so BaseAppCompatActivity never calls
        // getBundleExtras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }
}
