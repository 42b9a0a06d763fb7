/*
 * Receives push messages. A draw message is stored in the local database and may post a
 * notification; a plain message becomes a message notification. onMessageReceived takes the
 * jsonMessage entry from the data payload and passes it to showDrawNotification, which parses it
 * and chooses the draw or message path from its flags. New registration tokens are handed to
 * PushNotifications for the server.
 */
package com.jallevo.kz649;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.jallevo.educatednumbers.DateUtils;
import com.jallevo.educatednumbers.PushNotifications;
import com.jallevo.educatednumbers.Utils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.text.MessageFormat;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFcmListenerService extends FirebaseMessagingService {

    private static void showDrawNotification(Context context, String intentAction, String jsonMessage) {
        // Taken before parsing and before any retries, so the notification time is when the
        // message arrived, not when the insert finally succeeded.
        long when = System.currentTimeMillis();
        JSONObject jdata = null;
        try {
            jdata = new JSONObject(jsonMessage);
        } catch (JSONException e) {
            // Malformed JSON is only logged; jdata stays null and the message is dropped.
            Utils.log("MyFcmListenerService JSONException", e.toString());
        }
        if (jdata != null) {
            boolean isDraw =    jdata.optBoolean("isDraw");
            boolean isMessage = jdata.optBoolean("isMessage");
            jdata.optBoolean("isRequestUpdateUserData");

            // When draws are opted out, a draw message falls through to the isMessage check below.
            if (Utils.getPreferences(context).getBoolean("usrChooseStats", true) && isDraw) {
                boolean success = false; int retryInsertGeneratedNotificationData = 0;
                int maxRetries = 5;
                // Allows up to five attempts. Each SQLiteException closes the database, pauses and
                // tries again; after the fifth failure the draw is dropped with no notification.
                while (!success && retryInsertGeneratedNotificationData < maxRetries) {
                    retryInsertGeneratedNotificationData += 1;
                    SQLiteDatabase db = null;
                    try {
                        String drawDayStr = jdata.optString("drawDate");
                        String drawID =     jdata.optString("drawID");
                        String notificationText = context.getString(R.string.newDrawMessageGCM) + " " + DateUtils.formatDate(drawDayStr) + ", " + drawID;

                        db = Utils.openDatabase(context, MainActivityFragment.drawData, "kz649.db");
                        DrawsDbHelper dbHelper = new DrawsDbHelper(db);
                        DrawsDbHelper.InsertedDraw draw = dbHelper.insertDraw(jdata);
                        // Closed right after the insert, before the notification is built, so the
                        // database is not held open while posting.
                        db.close();

                        if (jdata.optBoolean("generateNotification")) {
                            String numbers = "";
                            // Each number gets a leading comma, which substring(1) removes below.
                            // For example, numbers 3, 17 and 42 give ",3,17,42", then "3,17,42".
                            for (int i = 0; i < draw.numbers.length; i++) numbers += "," + draw.numbers[i];
                            // Only the first word of the chosen-numbers title is used as the
                            // label.
                            String chosenPositionText = context.getString(R.string.userChosenNumbersTitle).split(" ")[0];
                            // The texts are arguments, not pattern, so apostrophes and braces stay as they are.
                            String notificationBody = MessageFormat.format("{2}\n{3}: {0}\n{4}: {1}", numbers.substring(1), draw.extraNumber,
                                    notificationText, chosenPositionText, context.getString(R.string.extraNumber));

                            PushNotifications.showDrawNotification(context, MainActivityFragment.class, intentAction, jsonMessage, notificationBody, notificationText, R.drawable.logo, when);
                        }
                        success = true;
                    } catch (SQLiteException e) {
                        Utils.log("MyFcmListenerService generateNotification SQLiteException", e.toString());
                        if (db != null) db.close();
                        Utils.pause(700, null, null);
                        success = false;
                    }
                }/*while*/
            } else if (isMessage) {
                // plain message sent by the server
                String messageTitle = jdata.optString("messageTitle");
                String messageBody =  jdata.optString("messageBody");
                String messageURL =   jdata.optString("messageURL");

                // optString returns an empty string for a missing key, so a message without a
                // title shows nothing.
                if (messageTitle.length() > 0) PushNotifications.showMessageNotification(context, MainActivityFragment.class, intentAction,
                        jsonMessage, messageTitle, messageBody, messageURL, R.drawable.logo);
            }/*isMessage*/
         }/*jdata != null*/
     }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Map<String,String> data = message.getData();
        // Data messages without a jsonMessage entry are ignored.
        if (data.containsKey("jsonMessage")) {
            String jsonMessage = data.get("jsonMessage");
            showDrawNotification(getApplicationContext(), "com.example.kz649.DISPLAY_MESSAGE", jsonMessage);
        }
    }

    /**
     * Called when a new registration token is assigned; the token is sent to the server.
     */
    @Override
    public void onNewToken(String refreshedToken) {
        super.onNewToken(refreshedToken);
        Utils.log("GCM", "Refreshed token");
        boolean loggedToTheCloud = false;
        PushNotifications.registerToken(getApplicationContext(), refreshedToken, "https://kz-649.example", loggedToTheCloud);
    }
}
