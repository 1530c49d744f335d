/*
 * Static holder for one progress dialog, shown and dismissed from anywhere through two methods.
 */
package com.ray.common.dialogs;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One progress dialog at a time: showing a new one dismisses the previous one.
 */
public class Dialogs {
    /**
     * The dialog on screen now, or null. It is shared by all callers, so one caller's dismiss()
     * closes another caller's dialog.
     */
    private static ProgressDialog progressDialog;

    private Dialogs() {
    }

    public static void showProgressDialog(Context context, String message, boolean cancelable) {
        // Any earlier dialog is closed first, so repeated calls never stack dialogs.
        dismiss();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    public static void dismiss() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Nulled so that a second dismiss() does nothing.
            progressDialog = null;
        }
    }
}
