/*
 * Adds no behaviour of its own; it only passes context and orientation on to
 * DividerItemDecoration.
 */
package gov.normerel.oem.utils;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;

/**
 * The list divider used by the app's lists; setDrawable(Drawable) is DividerItemDecoration's.
 */
public class CommonItemDecoration extends DividerItemDecoration {

    public CommonItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
