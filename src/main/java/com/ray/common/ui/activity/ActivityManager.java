/*
 * Process-wide registry of live activities, used to close them all at once.
 */
package com.ray.common.ui.activity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the activities that are alive (added in onCreate, removed in onDestroy).
 */
public class ActivityManager {
    private static final ActivityManager INSTANCE = new ActivityManager();

    /**
     * Holds strong references. An activity added twice is listed twice, and each remove() drops
     * only one occurrence.
     */
    private final List<Activity> activities = new ArrayList<>();

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public void add(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    public void finishAllActivity() {
        // A copy, because finishing may remove entries while iterating.
        for (Activity activity : new ArrayList<>(activities)) {
            // Skips activities that are already finishing, so finish() is not called on them a
            // second time.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
