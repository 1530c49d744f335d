/*
 * A FrameLayout with no behaviour of its own; only the two-argument constructor exists, which is
 * the one used when inflating from XML.
 */
package com.selsatra.lib_badge.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A tab container; the tab layouts put an icon/text child inside it.
 */
public class BadgeLayout extends FrameLayout {

    public BadgeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
