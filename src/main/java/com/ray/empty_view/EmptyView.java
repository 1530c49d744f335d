/*
 * A FrameLayout that covers a page with one centred message and switches between loading, empty
 * and retryable error states. Every public show method goes through show, which sets the text, the
 * click listener and the visibility together, so the last call wins. hideAbove only hides the view
 * and keeps the last text and listener.
 */
package com.ray.empty_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shows one page state as a centred text: loading, no record, or an error to click for a retry.
 * Hidden (GONE) until a state is shown.
 */
public class EmptyView extends FrameLayout {
    private final TextView textView;

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        // WRAP_CONTENT together with Gravity.CENTER keeps the text in the middle however large
        // this view is laid out.
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    public void showLoading() {
        show("加载中…", null);
    }

    public void showNoRecord() {
        show("暂无记录", null);
    }

    public void showNetworkError(View.OnClickListener listener) {
        show("网络连接失败，点击重试", listener);
    }

    public void showRequestError(View.OnClickListener listener) {
        show("请求失败，点击重试", listener);
    }

    public void hideAbove() {
        setVisibility(GONE);
    }

    private void show(CharSequence text, View.OnClickListener listener) {
        textView.setText(text);
        // Also makes the view clickable, so touches do not reach the views below it.
        setOnClickListener(listener);
        setVisibility(VISIBLE);
    }
}
