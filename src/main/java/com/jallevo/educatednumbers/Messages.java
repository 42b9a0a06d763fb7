/*
 * Shows a text in a simple dialog with one OK button; it is used for results and errors alike.
 */
package com.jallevo.educatednumbers;

import android.app.Activity;
import android.app.AlertDialog;

public class Messages {
    public static void show(Activity activity, String text) {
        new AlertDialog.Builder(activity).setMessage(text).setPositiveButton(android.R.string.ok, null).show();
    }
}
