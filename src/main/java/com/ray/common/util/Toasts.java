/*
 * Toast helper that can be called from any thread.
 */
package com.ray.common.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class Toasts {

    private Toasts() {
    }

    /**
     * Shows a short toast; from another thread it is posted to the main thread.
     */
    public static void show(final String msg, final Context context) {
        // A thread without a Looper has myLooper() null, so it also takes the posting branch.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } else {
            // A new Handler is made per call. The toast is created inside the Runnable, so it is
            // made and shown on the main thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
