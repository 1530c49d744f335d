package com.selsatra.image_loader;

/**
 * Parameter type of ImageDisplayLoader.display and load; it has no callback methods.
 */
public interface ImageLoadListener {
}
