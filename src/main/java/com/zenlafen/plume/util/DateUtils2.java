package com.zenlafen.plume.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date helpers for the cloud's time stamps, which are written in UTC.
 */
public final class DateUtils2 {

    private DateUtils2() {
    }

    /**
     * A new format for the pattern, in UTC and with US digits, so the cloud's stamps parse the
     * same on every device.
     */
    public static DateFormat createDateFormat(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }
}
