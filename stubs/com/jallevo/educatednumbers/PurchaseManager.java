// Stand-in for the app store's billing service, which is not rebuilt here: it answers unpaid.
// Only a test's own call to setPaidForTest(true) makes it answer paid.
package com.jallevo.educatednumbers;

import android.app.Activity;

public class PurchaseManager {
    private static boolean paidForTest;

    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public boolean isPurchased() {
        return paidForTest;
    }

    public boolean purchase(Activity activity, int version) {
        return paidForTest;
    }
}
