/*
 * Tests the draws list: how its rows are coloured, its behaviour on a server error or turned-off
 * data, searching by number, adding a user draw and the input it refuses, checking the server for
 * new draws, and exporting to CSV. choose reopens the list and then triggers one of its menu
 * actions, and add fills the add dialog's two fields.
 */
package com.jallevo.kz649;

import static android.app.AlertDialog.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jallevo.educatednumbers.AppModel;
import com.jallevo.educatednumbers.Utils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.nio.file.Files;

public class DrawsListTest extends AppTestBase {
    private DrawsListFragment screen;

    private ListView list() {
        return activity.findViewById(R.id.drawsList);
    }

    private int firstID() {
        return ((AppModel.DrawRecord) list().getAdapter().getItem(0)).drawID;
    }

    /**
     * The list is reopened first, so screen always holds the fragment that is currently shown.
     */
    private void choose(int item) {
        screen = (DrawsListFragment) open(3);
        screen.onOptionsItemSelected(new RoboMenuItem(item));
        idle();
    }

    /**
     * Child 0 of the dialog's view takes the drawID and child 1 takes the numbers.
     */
    private void add(String id, String numbers) {
        choose(R.id.actionBar_addNewDraw);
        ViewGroup fields = (ViewGroup) shadowOf(dialog()).getView();
        ((EditText) fields.getChildAt(0)).setText(id);
        ((EditText) fields.getChildAt(1)).setText(numbers);
        press(dialog(), BUTTON_POSITIVE);
    }

    @Test
    public void rowsShowNumbersAndExtraInTheirColours() {
        start();
        Spanned row = (Spanned) ((TextView) list().getAdapter().getView(0, null, list())).getText();
        ForegroundColorSpan[] spans = row.getSpans(0, row.length(), ForegroundColorSpan.class);
        // Draw 1208's six main numbers are painted in listOptions[1] and its extra number 10 in
        // listOptions[0].
        assertEquals("5 12 20 32 41 43", row.subSequence(row.getSpanStart(spans[0]), row.getSpanEnd(spans[0])).toString());
        assertEquals(MainActivityFragment.listOptions[1], spans[0].getForegroundColor());
        assertEquals("10", row.subSequence(row.getSpanStart(spans[1]), row.getSpanEnd(spans[1])).toString());
        assertEquals(MainActivityFragment.listOptions[0], spans[1].getForegroundColor());
    }

    @Test
    public void aServerErrorKeepsTheStoredDrawsAndTurnedOffDataShowsOnlyAMessage() {
        start();
        server.stop();
        // Without lastUpdate an update is forced, so opening the list contacts the stopped server.
        Utils.getPreferences(activity).edit().remove("lastUpdate").commit();
        open(3);
        assertEquals(activity.getString(R.string.noInternetMsg), message());
        // The failed download leaves the eight stored draws listed.
        assertEquals(8, list().getAdapter().getCount());
        // Turning off usrChooseStats makes the list show a message and no rows.
        Utils.getPreferences(activity).edit().putBoolean("usrChooseStats", false).commit();
        open(3);
        assertEquals(activity.getString(R.string.noDataChosenMsg), message());
        assertEquals(0, list().getAdapter().getCount());
    }

    @Test
    public void searchShowsTheDrawsHoldingTheNumber() {
        start();
        choose(R.id.actionBar_search);
        // An empty search only asks for a number and leaves the list as it was.
        press(dialog(), BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.enterNumberMsg), message());
        assertEquals(8, list().getAdapter().getCount());
        choose(R.id.actionBar_search);
        ((EditText) shadowOf(dialog()).getView()).setText("11");
        press(dialog(), BUTTON_POSITIVE);
        // Three stored draws hold 11, and the newest of them is 1206.
        assertEquals(3, list().getAdapter().getCount());
        assertEquals(1206, firstID());
    }

    @Test
    public void addStoresTheUsersDraw() {
        start();
        // The draw is entered as six numbers, then "+" and the extra number.
        add("1300", "3 17 22 31 40 45 + 7");
        assertEquals(1300, firstID());
        assertTrue(((AppModel.DrawRecord) list().getAdapter().getItem(0)).userDraw);
    }

    @Test
    public void addRefusesAWrongCountRangeRepeatOrStoredID() {
        start();
        // In order, these inputs have five numbers where six are needed, a main number below 1, an
        // extra number above 49, a repeated 17, and the existing drawID 1208.
        add("1300", "3 17 22 31 40");
        assertEquals(activity.getString(R.string.wrongCountMsg, 6), message());
        add("1300", "0 17 22 31 40 45");
        assertEquals(activity.getString(R.string.outOfRangeMsg, 1, 49), message());
        add("1300", "3 17 22 31 40 45 + 50");
        assertEquals(activity.getString(R.string.outOfRangeMsg, 1, 49), message());
        add("1300", "3 17 17 31 40 45");
        assertEquals(activity.getString(R.string.duplicateNumberMsg), message());
        add("1208", "3 17 22 31 40 45");
        assertTrue(message().endsWith(activity.getString(R.string.userDrawExists)));
        // After the refusal the dialog keeps what was typed, so the user can correct it.
        ViewGroup fields = (ViewGroup) shadowOf(dialog()).getView();
        assertEquals("1208", ((EditText) fields.getChildAt(0)).getText().toString());
        assertEquals("3 17 22 31 40 45", ((EditText) fields.getChildAt(1)).getText().toString());
        // None of the refused inputs was stored.
        assertEquals(8, activity.getDrawInfo().count);
    }

    @Test
    public void checkServerStoresTheNewDrawAndReloads() throws Exception {
        start();
        server.addDraw(new JSONObject("{\"drawID\":1209,\"drawDate\":\"2026-12-05\",\"numbers\":[1,2,3,4,5,6],\"extraNumber\":7}"));
        // Checking the server stores 1209 and reloads the list, which then shows nine rows with
        // 1209 first.
        choose(R.id.actionBar_checkRemoteForNewDraw);
        assertEquals(activity.getString(R.string.newDrawsMsg, 1), message());
        assertEquals(9, list().getAdapter().getCount());
        assertEquals(1209, firstID());
    }

    @Test
    public void exportWritesTheDrawsAsCsv() throws Exception {
        start();
        choose(R.id.actionBar_exportData);
        File file = new File(activity.getExternalFilesDir(null), "draws.csv");
        assertEquals(activity.getString(R.string.savedToMsg, file.getPath()), message());
        assertEquals("1208,2026-12-02,5 12 20 32 41 43,10", Files.readAllLines(file.toPath()).get(1));
    }
}
