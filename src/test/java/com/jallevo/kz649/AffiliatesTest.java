/*
 * Checks that the affiliates screen lists the server's two entries, opens the chosen one's link in
 * a browser intent, and shows the no-internet message once the server is stopped.
 */
package com.jallevo.kz649;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;

public class AffiliatesTest extends AppTestBase {
    @Test
    public void listsTheServersAffiliatesAndOpensTheirLinks() {
        start();
        open(16);
        ListView list = activity.findViewById(R.id.affiliatesList);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Number Club", list.getAdapter().getItem(0));
        // Position 1 is the second affiliate, whose link the intent must carry.
        list.performItemClick(null, 1, 1);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://calendar.kz-649.example/", opened.getDataString());
        server.stop();
        open(16);
        assertEquals(activity.getString(R.string.noInternetMsg), message());
    }
}
