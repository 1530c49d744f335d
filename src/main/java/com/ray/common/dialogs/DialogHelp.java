/*
 * Prebuilt alert dialogs made on top of Builders.
 */
package com.ray.common.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogHelp {

    private DialogHelp() {
    }

    /**
     * A message with 确定 (ok) and 取消 (cancel) buttons.
     */
    public static AlertDialog.Builder getConfirmDialog(Context context, String message, DialogInterface.OnClickListener ok, DialogInterface.OnClickListener cancel) {
        // Returns the builder without showing it, so callers can add a title and must call show().
        // A null listener leaves that button only closing the dialog.
        return Builders.alertDialog(context).setMessage(message).setPositiveButton("确定", ok).setNegativeButton("取消", cancel);
    }
}
