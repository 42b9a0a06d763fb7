/*
 * Turns pushed draws and messages into tappable notifications, and sends the push token to the
 * server. Both show methods build the tap intent and hand it to notify, which sets up the channel
 * on newer systems and posts the notification. Draw notifications, and messages without a url,
 * reopen the given activity with the raw JSON in the jsonMessage extra. Token registration runs on
 * a pool thread, and its failures are only logged.
 */
package com.jallevo.educatednumbers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;

import java.io.IOException;

/**
 * Shows pushed draws and messages, and registers the push token with the server.
 */
public class PushNotifications {
    public static void showDrawNotification(Context context, Class<?> activity, String action, String json, String text, String title, int icon, long when) {
        notify(context, new Intent(context, activity).setAction(action).putExtra("jsonMessage", json), title, text, icon, when);
    }

    /** A message with a url opens the url. */
    public static void showMessageNotification(Context context, Class<?> activity, String action, String json, String title, String body, String url, int icon) {
        notify(context, url.isEmpty() ? new Intent(context, activity).setAction(action).putExtra("jsonMessage", json) : new Intent(Intent.ACTION_VIEW, Uri.parse(url)),
                title, body, icon, System.currentTimeMillis());
    }

    private static void notify(Context context, Intent tap, String title, String text, int icon, long when) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // Channels exist from API 26 on; creating the draws channel again does not add a second
        // one.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("draws", context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, "draws");
        } else builder = new Notification.Builder(context);
        // The post time, cut to int, is the notification id, so a later post with the same time
        // replaces the earlier notification.
        manager.notify((int) when, builder.setSmallIcon(icon).setContentTitle(title).setContentText(text).setStyle(new Notification.BigTextStyle().bigText(text))
                .setWhen(when).setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, 0, tap, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)).build());
    }

    public static void registerToken(Context context, String token, String url, boolean loggedToTheCloud) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    // The response is not read; sending the request is all that is needed.
                    Utils.download(context, url, "/register?token=" + Uri.encode(token) + "&cloud=" + loggedToTheCloud);
                } catch (IOException e) {
                    Utils.log("registerToken", e.toString());
                }
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
