/*
 * Tests the data info screen: its counts and last update text, backup and restore of the database
 * file, deleting user draws, and updating or reinserting draws from the stub server. count() reads
 * the stored rows straight from the database rather than from the screen.
 */
package com.jallevo.kz649;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.widget.TextView;

import com.jallevo.educatednumbers.DrawsListUi;
import com.jallevo.educatednumbers.Utils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.DateFormat;
import java.util.Date;

public class DataInfoTest extends AppTestBase {
    private DataInfoFragment screen;

    private void startOnDataInfo() {
        start();
        screen = (DataInfoFragment) open(9);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int count() {
        return activity.getDrawInfo().count;
    }

    @Test
    public void infoShowsTheCountsServerAppAndLastUpdate() {
        startOnDataInfo();
        // The expected text is built from the eight server draws, 0, the server URL and the app
        // tag.
        assertEquals(activity.getString(R.string.dataInfoMsg, 8, 0, server.url(), "kz649"), text(R.id.dataInfoText));
        // start() downloaded the draws, so the last update shows today's date.
        assertTrue(text(R.id.doInternetUpdate).contains(DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date())));
        assertTrue(activity.findViewById(R.id.btnBackup).isEnabled());
        // With no user draws stored, deleting them is disabled.
        assertFalse(activity.findViewById(R.id.btnDeleteUserArchive).isEnabled());
    }

    @Test
    public void backupCopiesTheDatabase() {
        startOnDataInfo();
        click(R.id.btnBackup);
        File backup = new File(activity.getExternalFilesDir(null), "kz649.db.backup");
        assertEquals(activity.getString(R.string.savedToMsg, backup.getPath()), message());
        // An equal length shows the backup is a copy of the database file.
        assertEquals(activity.getDatabasePath("kz649.db").length(), backup.length());
    }

    @Test
    public void restoreTakesABackupAndRefusesOtherFiles() throws Exception {
        startOnDataInfo();
        click(R.id.btnBackup);
        click(R.id.btnRestore);
        // Restore asks for a file through the document picker, and the test then answers with
        // onActivityResult itself.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        storeUserDraw();
        File notes = new File(activity.getCacheDir(), "notes.txt");
        Files.write(notes.toPath(), "3 17 22 31 40 45".getBytes());
        // A text file is refused. The user draw stored just before keeps the count at 9.
        screen.onActivityResult(9, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notes)));
        assertEquals(activity.getString(R.string.notBackupMsg), message());
        assertEquals(9, count());
        screen.onActivityResult(9, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(activity.getExternalFilesDir(null), "kz649.db.backup"))));
        assertEquals(activity.getString(R.string.restoredMsg), message());
        // The backup was taken before the user draw was added, so restoring it brings the count
        // back to 8.
        assertEquals(8, count());
    }

    @Test
    public void deleteRemovesOnlyTheUsersDraws() {
        start();
        storeUserDraw();
        screen = (DataInfoFragment) open(9);
        assertTrue(activity.findViewById(R.id.btnDeleteUserArchive).isEnabled());
        click(R.id.btnDeleteUserArchive);
        // Only the one user draw goes; the eight server draws remain.
        assertEquals(activity.getString(R.string.userDrawsDeletedMsg, 1), message());
        assertEquals(8, count());
    }

    @Test
    public void updateStoresTheServersNewDraws() throws Exception {
        startOnDataInfo();
        server.addDraw(new JSONObject("{\"drawID\":1209,\"drawDate\":\"2026-12-05\",\"numbers\":[1,2,3,4,5,6],\"extraNumber\":7}"));
        // The newest stored draw is 1208, so the update asks from 1208 and stores only 1209, which
        // reports one new draw.
        click(R.id.doInternetUpdate);
        assertEquals(activity.getString(R.string.newDrawsMsg, 1), message());
        assertEquals(activity.getString(R.string.dataInfoMsg, 9, 0, server.url(), "kz649"), text(R.id.dataInfoText));
    }

    @Test
    public void updateWithoutServerOrConnectionOnlyTells() {
        startOnDataInfo();
        server.stop();
        click(R.id.doInternetUpdate);
        assertEquals(activity.getString(R.string.noInternetMsg), message());
        // With no active network the app shows a toast with title and message instead of trying
        // the server.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        click(R.id.doInternetUpdate);
        assertEquals(activity.getString(R.string.noInternetTitle) + "\n" + activity.getString(R.string.noInternetMsg), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reinsertStoresEveryServerDrawAgain() {
        startOnDataInfo();
        SQLiteDatabase db = Utils.openDatabase(activity, null, "kz649.db");
        // Draw 1205 is removed and 1206 gets wrong numbers, so the reinsert must both add back and
        // overwrite rows.
        db.execSQL("DELETE FROM draws WHERE drawID = 1205");
        db.execSQL("UPDATE draws SET numbers = '1,2,3,4,5,6' WHERE drawID = 1206");
        click(R.id.btnReInsertDrawData);
        // A reinsert asks from draw 0, so all eight server draws are stored and counted.
        assertEquals(activity.getString(R.string.newDrawsMsg, 8), message());
        assertEquals(8, count());
        // The first number of draw 1206 is 3 again, which shows the server's numbers replaced the
        // edited ones.
        assertEquals(3, DrawsListUi.readDraws(db, "drawID = ?", new String[] {"1206"}, null).get(0).numbers[0]);
        db.close();
    }
}
