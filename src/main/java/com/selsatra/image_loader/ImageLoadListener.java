package com.selsatra.image_loader;

/**
 * Callback type passed to ImageDisplayLoader.display and load; no callback method is defined yet.
 */
public interface ImageLoadListener {
}
