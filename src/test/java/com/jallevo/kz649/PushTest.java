/*
 * Feeds Firebase data messages straight into MyFcmListenerService under Robolectric and checks
 * what each one leaves behind: stored draw numbers, posted notifications with their tap intents,
 * and tokens registered with the test server. push wraps the JSON under the jsonMessage key, and
 * shown reads back every notification the shadowed NotificationManager has collected.
 */
package com.jallevo.kz649;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.jallevo.educatednumbers.Utils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;
import java.util.List;

public class PushTest extends AppTestBase {
    private MyFcmListenerService service;

    @Before
    public void createService() {
        // drawData is static, so it outlives a single test; clearing it before each service is
        // built keeps one test's draws out of the next.
        MainActivityFragment.drawData = null;
        service = Robolectric.buildService(MyFcmListenerService.class).create().get();
    }

    private void push(String json) {
        Bundle data = new Bundle();
        // A null argument sends a message with no jsonMessage entry at all, which the second test
        // uses to check that such a message is dropped.
        if (json != null) data.putString("jsonMessage", json);
        service.onMessageReceived(new RemoteMessage(data));
        idle();
    }

    private List<Notification> shown() {
        return shadowOf(service.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void aPushedDrawIsStoredAndNotified() {
        // This draw has no generateNotification flag, so it is taken in but nothing is posted, and
        // the count right after is zero.
        push("{\"isDraw\":true,\"drawID\":1300,\"drawDate\":\"2026-12-09\",\"numbers\":[1,2,3,4,5,6],\"extraNumber\":0}");
        assertEquals(0, shown().size());
        String json = "{\"isDraw\":true,\"generateNotification\":true,\"drawID\":1301,\"drawDate\":\"2026-12-12\",\"numbers\":[3,17,22,31,40,45],\"extraNumber\":7}";
        push(json);
        SQLiteDatabase db = Utils.openDatabase(service, null, "kz649.db");
        // Twelve rows match six numbers for each of the two pushed draws.
        assertEquals(12, DatabaseUtils.queryNumEntries(db, "numbers"));
        db.close();
        Notification shown = shown().get(0);
        // An ISO drawDate is rewritten as month, day and year, followed by the draw ID.
        assertEquals("New draw Dec 12, 2026, 1301", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("New draw Dec 12, 2026, 1301\nNumbers: 3,17,22,31,40,45\nExtra number: 7", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The tap intent targets MainActivityFragment with the DISPLAY_MESSAGE action and carries
        // the pushed JSON unchanged.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MainActivityFragment.class.getName(), tap.getComponent().getClassName());
        assertEquals("com.example.kz649.DISPLAY_MESSAGE", tap.getAction());
        assertEquals(json, tap.getStringExtra("jsonMessage"));
        // Cleared so that get(0) below is the third draw's notification rather than the second's.
        service.getSystemService(NotificationManager.class).cancelAll();
        // A drawDate that is not in ISO form is shown as given rather than rejected.
        push("{\"isDraw\":true,\"generateNotification\":true,\"drawID\":1302,\"drawDate\":\"Dec 16 '26\",\"numbers\":[1,2,3,4,5,6],\"extraNumber\":8}");
        assertEquals("New draw Dec 16 '26, 1302\nNumbers: 1,2,3,4,5,6\nExtra number: 8", shown().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void aPushedMessageIsNotifiedAndOpensItsUrl() {
        // An empty messageTitle, text that is not JSON and a missing payload each post nothing and
        // throw nothing, since the test goes on to the next push.
        push("{\"isMessage\":true,\"messageTitle\":\"\",\"messageBody\":\"Record prize\"}");
        push("not json");
        push(null);
        assertEquals(0, shown().size());
        push("{\"isMessage\":true,\"messageTitle\":\"Jackpot\",\"messageBody\":\"Record prize\",\"messageURL\":\"https://kz-649.example/news\"}");
        Notification shown = shown().get(0);
        assertEquals("Jackpot", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Record prize", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        // With a messageURL, tapping opens that address through ACTION_VIEW instead of a screen of
        // the app.
        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        assertEquals("https://kz-649.example/news", tap.getDataString());
    }

    @Test
    public void aNewTokenIsRegisteredWithTheServer() {
        service.onNewToken("token-1");
        // The test server records every registered token, so a list holding exactly this one shows
        // a single registration.
        assertEquals(Collections.singletonList("token-1"), server.tokens);
    }
}
