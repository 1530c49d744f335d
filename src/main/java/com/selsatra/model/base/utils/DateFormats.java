/*
 * Holds one shared day-precision formatter whose fixed locale keeps the output independent of the
 * device language.
 */
package com.selsatra.model.base.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Shared date formats. SimpleDateFormat is not thread-safe: use these on the main thread.
 */
public class DateFormats {

    /** yyyy-MM-dd, e.g. 2020-01-31 */
    public static final DateFormat INCOME_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    private DateFormats() {
    }
}
