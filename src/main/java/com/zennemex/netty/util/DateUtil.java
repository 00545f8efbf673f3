/*
 * Formats and parses millisecond times with a new SimpleDateFormat on each call, in the default
 * locale and time zone, so no formatter is shared across threads; format gives the same result as
 * formatDate.
 */
package com.zennemex.netty.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    public static String formatDate(long timeMillis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }

    public static String format(long timeMillis, String pattern) {
        return formatDate(timeMillis, pattern);
    }

    /**
     * @throws ParseException when the text does not match the pattern
     */
    public static long parseDate(String date, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime();
    }
}
