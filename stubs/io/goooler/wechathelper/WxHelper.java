// Stand-in for WxHelper (not served here): WeChat is not installed, so every share reports
// onFailed(CODE_NOT_INSTALLED).
package io.goooler.wechathelper;

import android.content.Context;

import io.goooler.wechathelper.callback.WxShareListener;

public class WxHelper {

    /** Failure code: WeChat is not installed. */
    private static final int CODE_NOT_INSTALLED = -1;

    private static final WxHelper INSTANCE = new WxHelper();

    public static WxHelper getInstance() {
        return INSTANCE;
    }

    /** Shares a link to a chat; always fails here. */
    public void shareUrlToFriends(Context context, String link, String title, String imgUrl, String desc,
                                  WxShareListener listener, String appId) {
        // Every argument except the listener is ignored, and no share is attempted; failure is
        // reported at once.
        notInstalled(listener);
    }

    /** Shares a link to the timeline; always fails here. */
    public void shareUrlToTimeline(Context context, String link, String title, String imgUrl, String desc,
                                   WxShareListener listener, String appId) {
        notInstalled(listener);
    }

    private static void notInstalled(WxShareListener listener) {
        if (listener != null) listener.onFailed(CODE_NOT_INSTALLED);
    }
}
