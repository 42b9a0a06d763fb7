/*
 * Builds a one-line summary of the stored draws; without a newest draw it is only the count, e.g.
 * 0 draws.
 */
package com.jallevo.educatednumbers;

public class DrawTexts {
    /** "120 draws, newest 1234 of <date>: <numbers>". */
    public static String describe(DrawInfo info, DrawFormatter formatter, boolean withNumbers) {
        String text = info.count + " draws";
        if (info.newest != null) {
            text += ", newest " + info.newest.drawID + " of " + DateUtils.formatDate(info.newest.drawDate);
            if (withNumbers) text += ": " + formatter.format(info.newest);
        }
        return text;
    }
}
