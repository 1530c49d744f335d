/*
 * Hands out an ImageDisplayLoader tied to a support Fragment, platform Fragment, Context or
 * Activity, with the overload picked by argument type.
 */
package com.selsatra.image_loader.inner;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;

public interface RequestManager {

    ImageDisplayLoader with(android.support.v4.app.Fragment supportFragment);

    ImageDisplayLoader with(Fragment fragment);

    ImageDisplayLoader with(Context context);

    ImageDisplayLoader with(Activity activity);

}
