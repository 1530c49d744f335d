/*
 * Wraps the title bar views of an activity. The constructor looks them up once and wires one
 * shared click listener that forwards to the CallBack; the setters then change texts, images and
 * visibility. It must be built after the activity's setContentView, since it searches the current
 * layout.
 */
package com.ray.common.ui.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ray.common.ui.R;

/**
 * Drives the title bar of layout comui_title_bar included in the activity's layout. When the
 * layout has no title bar (no comui_title view) every method does nothing.
 */
public class TitleBarHelper {
    private final ImageView leftImg;
    private final TextView leftText;
    private final TextView title;
    private final TextView rightText;
    private final ImageView rightImg;
    /**
     * Read at click time, so setCallBack may come after construction; while it is null, clicks are
     * dropped.
     */
    private CallBack callBack;

    public TitleBarHelper(Activity activity) {
        leftImg = activity.findViewById(R.id.comui_title_left);
        leftText = activity.findViewById(R.id.comui_title_left_text);
        title = activity.findViewById(R.id.comui_title);
        rightText = activity.findViewById(R.id.comui_title_right_text);
        rightImg = activity.findViewById(R.id.comui_title_right_img);
        // Without a title view no listeners are wired, and the setters still guard each view
        // separately.
        if (title == null) {
            return;
        }
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack == null) {
                    return;
                }
                if (v == leftImg) {
                    callBack.onTitleLeftClick(v);
                } else if (v == leftText) {
                    callBack.onTitleLeftTextClick(v);
                } else if (v == title) {
                    callBack.onTitleClick(v);
                } else {
                    callBack.onTitleRightClick(v);
                }
            }
        };
        leftImg.setOnClickListener(listener);
        leftText.setOnClickListener(listener);
        title.setOnClickListener(listener);
        rightText.setOnClickListener(listener);
        rightImg.setOnClickListener(listener);
    }

    /**
     * @param showBack  shows the back icon
     * @param titleText the title
     * @param rightView not used (BaseActivity passes null)
     */
    public void init(boolean showBack, CharSequence titleText, View rightView) {
        showLeftIcon(showBack);
        setTitle(titleText);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setTitle(CharSequence text) {
        if (title != null) {
            title.setText(text);
        }
    }

    public void setTitleLeftText(CharSequence text) {
        setText(leftText, text);
    }

    public void setTitleLeftImg(int resId) {
        setImage(leftImg, resId);
    }

    /**
     * The back icon and the word beside it (返回 unless setTitleLeftText changed it).
     */
    public void showLeftIcon(boolean show) {
        if (leftImg != null) {
            leftImg.setVisibility(show ? View.VISIBLE : View.GONE);
            // The left text's visibility follows the icon, so showing the back icon also shows its
            // text.
            leftText.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void showRightIcon(boolean show) {
        if (rightImg != null) {
            rightImg.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void setTitleRightText(CharSequence text) {
        setText(rightText, text);
    }

    public void setTitleRightImg(int resId) {
        setImage(rightImg, resId);
    }

    /**
     * Shows the text, or hides the view when the text is empty.
     */
    private static void setText(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text);
            // Null or empty text hides the view; for example, setTitleRightText("") hides the
            // right text.
            view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }

    private static void setImage(ImageView view, int resId) {
        if (view != null) {
            view.setImageResource(resId);
            // Setting an image always shows the view; on the right side, showRightIcon(false)
            // hides it again.
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives title bar clicks; the right text and the right image both go to onTitleRightClick.
     */
    public interface CallBack {
        void onTitleClick(View v);

        void onTitleRightClick(View v);

        void onTitleLeftTextClick(View v);

        void onTitleLeftClick(View v);
    }
}
