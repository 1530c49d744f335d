/*
 * Declares the calls for putting an image into an ImageView from a URL, a File or a resource id.
 * Each overload can add a fallback resource id, DisplayOptions or an ImageLoadListener. load
 * reports a URL's result to a listener without a view, and syncLoad returns the Bitmap directly to
 * its caller.
 */
package com.selsatra.image_loader.inner;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.selsatra.image_loader.DisplayOptions;
import com.selsatra.image_loader.ImageLoadListener;

import java.io.File;

public interface ImageDisplayLoader {

    void display(ImageView imageView, String url);

    void display(ImageView imageView, String url, int defaultResId);

    void display(ImageView imageView, File file, int defaultResId);

    void display(ImageView imageView, File file);

    void display(DisplayOptions displayOptions, ImageView imageView, String url);

    void display(ImageView imageView, String url, ImageLoadListener listener);

    void display(DisplayOptions displayOptions, ImageView imageView, String url, ImageLoadListener listener);

    void load(String url, ImageLoadListener listener);

    void display(ImageView imageView, int resId, int defaultResId);

    void display(ImageView imageView, int resId);

    /**
     * Returns the Bitmap to the caller itself rather than through a listener, unlike load.
     */
    Bitmap syncLoad(String url);

}
