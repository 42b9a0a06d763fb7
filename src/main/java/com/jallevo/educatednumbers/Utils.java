/*
 * Shared helpers for settings, logging, the draws database and HTTP downloads. The database and
 * download helpers read the default SharedPreferences, where a serverUrl setting takes the place
 * of the URL a caller passes. downloadDraws builds on download, turning the server's JSON array
 * into a map keyed and sorted by drawID for the import code to store.
 */
package com.jallevo.educatednumbers;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.TreeMap;

public class Utils {
    /** The default settings, with the saved ones over them. */
    public static Bundle getDefaults(Bundle saved) {
        Bundle settings = new Bundle();
        settings.putBoolean("usrChooseStats", true);
        // Saved values are put in after the defaults, so a saved usrChooseStats overrides the true
        // default.
        if (saved != null) settings.putAll(saved);
        return settings;
    }

    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    /** Opens the draws database, creating its tables when they are missing. */
    public static SQLiteDatabase openDatabase(Context context, DrawData drawData, String dbName) {
        SQLiteDatabase db = context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        // Both statements use IF NOT EXISTS, so every caller can open through here on each use
        // without losing stored rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS draws (drawID INTEGER PRIMARY KEY, drawDate TEXT, numbers TEXT, extraNumber INTEGER, userDraw INTEGER)");
        // One row for each drawn number, which lets a draw be found by any single number it holds.
        db.execSQL("CREATE TABLE IF NOT EXISTS numbers (drawID INTEGER, number INTEGER)");
        return db;
    }

    public static void pause(int ms, Activity activity, Runnable then) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** GETs pathAndQuery from the server: the serverUrl setting when it is set, else url. */
    public static String download(Context context, String url, String pathAndQuery) throws IOException {
        // The preference lookup falls back to url only when serverUrl was never saved; the tests
        // point the app at a local server this way.
        HttpURLConnection connection = (HttpURLConnection) new URL(getPreferences(context).getString("serverUrl", url) + pathAndQuery).openConnection();
        try {
            // Any status other than 200 becomes an IOException, which callers report the same way
            // as a network failure.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) throw new IOException("HTTP " + connection.getResponseCode());
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read blocks until at least one byte arrives and returns -1 at the end of the stream,
            // which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            // The body is decoded only after all bytes are collected, so a multi-byte character
            // split across two reads still decodes correctly.
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    /** The server's draws after fromDrawID: drawID to the draw as JSON text, ascending. */
    public static Map<Integer, String> downloadDraws(Context context, String url, int fromDrawID) throws IOException {
        // A TreeMap keeps the draws ascending by drawID, so callers that walk its values store the
        // oldest draw first; if a drawID appears twice, the later entry wins.
        Map<Integer, String> draws = new TreeMap<>();
        try {
            JSONArray array = new JSONArray(download(context, url, "/draws?from=" + fromDrawID));
            for (int i = 0; i < array.length(); i++) draws.put(array.getJSONObject(i).getInt("drawID"), array.getJSONObject(i).toString());
        } catch (JSONException e) {
            // Malformed JSON is wrapped, so callers handle a bad reply and a failed connection
            // through the same IOException path.
            throw new IOException(e);
        }
        return draws;
    }
}
