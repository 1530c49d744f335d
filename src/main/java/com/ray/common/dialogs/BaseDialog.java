/*
 * Base for custom dialogs. On the first show, onCreate removes the title, asks the subclass for
 * its content view, installs that view and then passes it to bindView. The subclass therefore
 * fills its views only after they exist.
 */
package com.ray.common.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog whose content the subclass builds. The content is made in onCreate (on the first
 * show), so after the subclass constructor has set its fields.
 */
public abstract class BaseDialog extends Dialog {
    protected Context context;
    /**
     * Null until the dialog is first shown.
     */
    protected View contentView;

    public BaseDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView below, because Android rejects window features that
        // are requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window's content frame is passed only so that the inflated layout params resolve
        // against it.
        contentView = getContentView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));
        setContentView(contentView);
        bindView(contentView);
    }

    /**
     * Makes the content; root only supplies layout params (inflate with attachToRoot false).
     */
    protected abstract View getContentView(ViewGroup root);

    /**
     * Fills the content made by getContentView.
     */
    protected abstract void bindView(View view);
}
