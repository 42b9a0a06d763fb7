/*
 * Decides whether the draws must be fetched again by checking whether the last recorded update
 * fell on today.
 */
package com.jallevo.educatednumbers;

import android.app.Activity;
import android.content.Context;

/**
 * Draws are fetched from the internet once a day.
 */
public class UpdatePolicy {
    public static boolean shouldForceUpdate(Activity activity) {
        // With no stored lastUpdate the value is 0, the epoch, which is never today, so the first
        // run always forces an update.
        return !android.text.format.DateUtils.isToday(Utils.getPreferences(activity).getLong("lastUpdate", 0));
    }

    public static void recordUpdate(Context context) {
        Utils.getPreferences(context).edit().putLong("lastUpdate", System.currentTimeMillis()).apply();
    }
}
