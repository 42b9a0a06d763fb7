/*
 * Shows a dialog for one tapped number with the given description, plus yes or no lines for
 * whether the newest stored draw and the user's draw contain it.
 */
package com.jallevo.educatednumbers;

import android.app.Activity;
import android.app.AlertDialog;

public class ItemMenu {
    /** A dialog about one number: the description, and whether the newest and the user's draw hold it. */
    public static void show(Activity activity, DrawData drawData, AppModel.DrawRecord userDraw, int number, String description, DrawInfo info, Object unused) {
        String text = description + "\n" + activity.getString(R.string.inNewestDraw, activity.getString(holds(info.newest, number) ? R.string.yes : R.string.no));
        // The user-draw line appears only when a user draw is given.
        if (userDraw != null) text += "\n" + activity.getString(R.string.inUserDraw, activity.getString(holds(userDraw, number) ? R.string.yes : R.string.no));
        new AlertDialog.Builder(activity).setTitle(String.valueOf(number)).setMessage(text).setPositiveButton(android.R.string.ok, null).show();
    }

    private static boolean holds(AppModel.DrawRecord draw, int number) {
        if (draw == null) return false;
        for (int n : draw.numbers) if (n == number) return true;
        // A number matches either the main numbers or the extra number; a null draw counts as not
        // holding it.
        return draw.extraNumber == number;
    }
}
