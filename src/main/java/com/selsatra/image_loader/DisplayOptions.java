package com.selsatra.image_loader;

/**
 * Parameter type of ImageDisplayLoader.display; it has no options.
 */
public class DisplayOptions {
}
