/*
 * Single factory for alert dialog builders; each call returns a fresh, unconfigured builder that
 * the caller still has to show.
 */
package com.ray.common.dialogs;

import android.app.AlertDialog;
import android.content.Context;

public class Builders {

    private Builders() {
    }

    /**
     * A plain alert dialog builder.
     */
    public static AlertDialog.Builder alertDialog(Context context) {
        return new AlertDialog.Builder(context);
    }
}
