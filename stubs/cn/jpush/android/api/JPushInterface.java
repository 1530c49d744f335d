// Stand-in for JPush's JPushInterface (not served here): there is no push service, so the device
// has no registration id.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private JPushInterface() {
    }

    /** Always "" (not registered with a push service). */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
