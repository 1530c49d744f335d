/*
 * Static string checks.
 */
package com.ray.common.lang;

public class Strings {

    private Strings() {
    }

    /**
     * @return true when s is null, empty or only whitespace
     */
    public static boolean isBlank(String s) {
        // trim() strips every character up to U+0020, so a string of tabs and newlines counts as
        // blank.
        return s == null || s.trim().isEmpty();
    }
}
