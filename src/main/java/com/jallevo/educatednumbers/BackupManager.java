/*
 * Copies the SQLite file behind the draws database to and from files, and edits or counts its
 * rows. Backup writes a copy of the database file into the app's external files folder. Restore
 * copies the picked document into the cache, checks that it holds a draws table, and only then
 * overwrites the live file. The button, delete and info methods open the database through
 * Utils.openDatabase, count or delete rows in the draws and numbers tables, and close it before
 * returning.
 */
package com.jallevo.educatednumbers;

import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.util.Date;

/**
 * Backs up, restores and clears the draws database, and tells what it holds.
 */
public class BackupManager {
    private final Activity activity;
    private final String dbName;
    private final DrawData drawData;

    public BackupManager(Activity activity, String dbName, DrawData drawData, View root, boolean enabled) {
        this.activity = activity;
        this.dbName = dbName;
        this.drawData = drawData;
    }

    /** Backup needs stored draws and delete stored user draws; restore is always offered. */
    public void initButtons(Button backup, Button restore, Button delete) {
        SQLiteDatabase db = Utils.openDatabase(activity, drawData, dbName);
        backup.setEnabled(DatabaseUtils.queryNumEntries(db, "draws") > 0);
        restore.setEnabled(true);
        // userDraw is stored as 1 for user draws, so deleting is offered only when at least one
        // such row exists.
        delete.setEnabled(DatabaseUtils.queryNumEntries(db, "draws", "userDraw = ?", new String[] {"1"}) > 0);
        db.close();
    }

    public void backup(Button backup, Button restore, Button delete) {
        // The backup always has the same name, so a new backup overwrites the last one.
        File file = new File(activity.getExternalFilesDir(null), dbName + ".backup");
        try {
            copy(new FileInputStream(activity.getDatabasePath(dbName)), file);
            Messages.show(activity, activity.getString(R.string.savedToMsg, file.getPath()));
        } catch (IOException e) {
            Messages.show(activity, e.toString());
        }
    }

    /**
     * Both streams are closed on every path, failures included; read returns -1 at the end, which
     * ends the loop.
     */
    private static void copy(InputStream in, File to) throws IOException {
        try (InputStream from = in; OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = from.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
    }

    /** Replaces the database with the picked file, when that is a database with a draws table. */
    public static void restore(Activity activity, DrawData drawData, String dbName, View root, boolean enabled, String account, String key, Intent data) {
        File picked = new File(activity.getCacheDir(), dbName + ".restore");
        boolean isBackup;
        try {
            // The picked document is copied first because SQLiteDatabase.openDatabase needs a file
            // path, not a content stream.
            copy(activity.getContentResolver().openInputStream(data.getData()), picked);
            // A file that is not a SQLite database makes opening or querying throw
            // SQLiteException, which is caught below and treated as not a backup.
            SQLiteDatabase db = SQLiteDatabase.openDatabase(picked.getPath(), null, SQLiteDatabase.OPEN_READONLY);
            // sqlite_master lists the file's tables, and the check needs one named draws.
            isBackup = DatabaseUtils.queryNumEntries(db, "sqlite_master", "type = ? AND name = ?", new String[] {"table", "draws"}) > 0;
            db.close();
            // The live database is overwritten only after the check passes, so a wrong pick leaves
            // the stored draws as they were.
            if (isBackup) copy(new FileInputStream(picked), activity.getDatabasePath(dbName));
        } catch (IOException | SQLiteException e) {
            isBackup = false;
        }
        // The temporary copy is removed whether or not the restore worked.
        picked.delete();
        Messages.show(activity, activity.getString(isBackup ? R.string.restoredMsg : R.string.notBackupMsg));
    }

    public static void deleteArchive(Activity activity, DrawData drawData, String dbName, View root, boolean enabled, String account, String key) {
        SQLiteDatabase db = Utils.openDatabase(activity, drawData, dbName);
        int deleted = db.delete("draws", "userDraw = ?", new String[] {"1"});
        // This runs after the draws delete, so the number rows of the removed draws are found and
        // dropped. The count in the message covers draws only.
        db.delete("numbers", "drawID NOT IN (SELECT drawID FROM draws)", null);
        db.close();
        Messages.show(activity, activity.getString(R.string.userDrawsDeletedMsg, deleted));
    }

    /** Names the day of the last update from the internet, when there was one. */
    public static void setupUpdateButton(Activity activity, Button button, View root) {
        // 0 is the default when no update was ever recorded, and then the button keeps its own
        // text.
        long lastUpdate = Utils.getPreferences(activity).getLong("lastUpdate", 0);
        if (lastUpdate > 0) button.setText(activity.getString(R.string.lastUpdate, DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(lastUpdate))));
    }

    public static void showInfo(Activity activity, View root, String url, String appTag) {
        // Opens the database named after the app tag. The server shown is the stored serverUrl, or
        // url when none is stored.
        SQLiteDatabase db = Utils.openDatabase(activity, null, appTag + ".db");
        ((TextView) root.findViewById(R.id.dataInfoText)).setText(activity.getString(R.string.dataInfoMsg, DatabaseUtils.queryNumEntries(db, "draws"),
                DatabaseUtils.queryNumEntries(db, "draws", "userDraw = ?", new String[] {"1"}), Utils.getPreferences(activity).getString("serverUrl", url), appTag));
        db.close();
    }
}
