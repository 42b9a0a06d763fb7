/*
 * Turns stored yyyy-MM-dd draw dates into the device's medium date style for display, and returns
 * text that does not parse as it was given.
 */
package com.jallevo.educatednumbers;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtils {
    /** Formats a yyyy-MM-dd date in the device's medium format; other text comes back unchanged. */
    public static String formatDate(String yyyyMMdd) {
        try {
            return DateFormat.getDateInstance(DateFormat.MEDIUM).format(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(yyyyMMdd));
        } catch (ParseException e) {
            return yyyyMMdd;
        }
    }
}
