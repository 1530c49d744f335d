/*
 * Opens the database once for each application context and keeps one DaoSession that all callers
 * share. The constructor opens a writable database, so the first getInstance call does disk work
 * on the calling thread.
 */
package com.teldevex.model.oem.dao;

import android.content.Context;

/**
 * Holds the app's greenDAO database ("oem.db") and its DaoSession. getInstance is thread-safe; it
 * opens the database again only when the application context has changed (a new test application).
 */
public class GreenDaoManager {

    private static final String DB_NAME = "oem.db";

    private static GreenDaoManager instance;

    private final Context appContext;

    private final DaoSession session;

    private GreenDaoManager(Context appContext) {
        this.appContext = appContext;
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(appContext, DB_NAME);
        session = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static synchronized GreenDaoManager getInstance(Context context) {
        // The application context keeps an Activity from being held in the static field, and it
        // gives the identity check below a stable value to compare.
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.appContext != appContext) {
            instance = new GreenDaoManager(appContext);
        }
        return instance;
    }

    public DaoSession getSession() {
        return session;
    }
}
