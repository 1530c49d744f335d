package com.selsatra.image_loader;

/**
 * Options for ImageDisplayLoader.display; no option is defined yet.
 */
public class DisplayOptions {
}
