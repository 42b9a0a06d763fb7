/*
 * Holds the draw record type shared by the list, formatter, exporter and statistics code, and the
 * upgrade offer that buys the next user level and announces it.
 */
package com.jallevo.educatednumbers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import java.text.MessageFormat;

public class AppModel {
    /**
     * One draw as read from the draws table: numbers holds the main numbers, extraNumber is 0 when
     * the draw has none, and userDraw marks draws the user entered.
     */
    public static class DrawRecord {
        public int drawID;
        public String drawDate;
        public int[] numbers;
        public int extraNumber;
        public boolean userDraw;
    }

    /** Offers the next version; a paid purchase saves it as the user's level. */
    public static void showUpgradeDialog(Activity activity, PurchaseManager purchaseManager, SharedPreferences settings, Bundle userProfile,
                                         Object unused, int savedUserLevel, View rootView) {
        // The offer is always one level above the saved one, e.g. saved level 1 offers version 2.
        int version = savedUserLevel + 1;
        new AlertDialog.Builder(activity)
                .setMessage(MessageFormat.format(activity.getString(R.string.purchaseMsgToUpgradeVersion), version))
                .setPositiveButton(R.string.buy, (dialog, which) -> {
                    if (purchaseManager.purchase(activity, version)) {
                        // commit writes the level synchronously, so it is stored before listeners
                        // react. LevelSetup.setCallback must have been called before a purchase
                        // succeeds.
                        settings.edit().putInt("savedUserLevel", version).commit();
                        LevelSetup.levelChanged(version);
                    } else Messages.show(activity, activity.getString(R.string.notPurchasedMsg));
                })
                .setNegativeButton(android.R.string.cancel, null).show();
    }
}
