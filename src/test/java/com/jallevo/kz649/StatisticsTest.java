/*
 * Opens the statistics screen through open(5) on the stub server's draws and checks its per-number
 * rows, header sorting, the recent filter, the per-number dialog, CSV export and the paid upgrade.
 * Rows are TextViews in statsRows that read number, times drawn and last draw ID, separated by
 * four spaces. Each number's row has the number itself as its view ID, which findViewById(11) and
 * click(12) rely on.
 */
package com.jallevo.kz649;

import static android.app.AlertDialog.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallevo.educatednumbers.PurchaseManager;
import com.jallevo.educatednumbers.Utils;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class StatisticsTest extends AppTestBase {
    private StatisticsFragment screen;

    private String row(int index) {
        return ((TextView) ((LinearLayout) activity.findViewById(R.id.statsRows)).getChildAt(index)).getText().toString();
    }

    private void startOnStatistics() {
        start();
        screen = (StatisticsFragment) open(5);
    }

    @Test
    public void rowsCountEachNumberSortedByLastDraw() {
        startOnStatistics();
        // There are 44 rows, one per listed number, and the default order is by last draw, oldest
        // first, so the first row ends with 1201 and the last with 1208.
        assertEquals(44, ((LinearLayout) activity.findViewById(R.id.statsRows)).getChildCount());
        assertTrue(row(0).endsWith(" 1201"));
        assertTrue(row(43).endsWith(" 1208"));
        // Number 11 was drawn 3 times, most recently in draw 1206.
        assertEquals("11    3    1206", ((TextView) activity.findViewById(11)).getText().toString());
    }

    @Test
    public void headersSortAndFlipAndRecentCountsOnlyTheLastDraws() {
        start();
        Map<Integer, String> old = new HashMap<>();
        // Thirty old draws with IDs 1 to 30, all containing 1, lift number 1's count far above the
        // rest.
        for (int id = 1; id <= 30; id++) old.put(id, "{\"drawID\":" + id + ",\"drawDate\":\"2020-01-01\",\"numbers\":[1,10,16,21,25,34]}");
        new UserDrawsDb(activity, "kz649.db", null, null, null, null).importDraws(old, "", "", "", "", false);
        screen = (StatisticsFragment) open(5);
        // The first tap on times sorts ascending, so a number drawn once comes first. The second
        // tap flips the order and puts 1 on top with 31: the 30 imported draws plus one from the
        // server data, last seen in 1204.
        click(R.id.statsHeadTimes);
        assertTrue(row(0).matches("\\d+    1    \\d+"));
        click(R.id.statsHeadTimes);
        assertEquals("1    31    1204", row(0));
        click(R.id.statsHeadNumber);
        assertTrue(row(0).startsWith("1 "));
        // Recent counts only the latest draws, so 1 falls from 31 to 23 while its last draw stays
        // 1204; the eight draws dropped are old imported ones.
        click(R.id.statsRecent);
        assertEquals("1    23    1204", row(0));
    }

    @Test
    public void aNumberOpensItsMenuOnTapAndLongPress() {
        startOnStatistics();
        storeUserDraw();
        View eleven = activity.findViewById(11);
        // A long press must report that it was handled and open a dialog titled with the number.
        // The dialog's message gives the count, the newest draw holding the number, and whether it
        // is in the newest draw and in the user's stored draw.
        assertTrue(eleven.performLongClick());
        assertEquals("11", shadowOf(dialog()).getTitle().toString());
        assertEquals("9 draws, newest 1208 of Dec 2, 2026: 5 12 20 32 41 43 + 10\nIn the newest draw: no\nIn your draw: yes", message());
        // A plain tap on 12 opens the same kind of dialog for that number.
        click(12);
        assertEquals("12", shadowOf(dialog()).getTitle().toString());
    }

    @Test
    public void exportWritesTheRowsAsCsv() throws Exception {
        startOnStatistics();
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.actionBar_exportData));
        File file = new File(activity.getExternalFilesDir(null), "statistics.csv");
        assertEquals(activity.getString(R.string.savedToMsg, file.getPath()), message());
        // The file has 45 lines, one more than the 44 rows on screen.
        assertEquals(45, Files.readAllLines(file.toPath()).size());
    }

    @Test
    public void upgradeBuysNothingUnpaidAndRecreatesThePremiumLevelWhenPaid() {
        startOnStatistics();
        // At the starting level the recent filter is hidden and an upgrade offer naming version 2
        // is shown.
        assertEquals(View.GONE, activity.findViewById(R.id.statsRecent).getVisibility());
        assertTrue(((TextView) activity.findViewById(R.id.popupWindowTvUpgrade)).getText().toString().contains("version 2"));
        click(R.id.popupWindowBtnUpgrade);
        // With the billing stub unpaid, confirming shows notPurchasedMsg and savedUserLevel stays
        // 1.
        press(dialog(), BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.notPurchasedMsg), message());
        assertEquals(1, Utils.getPreferences(activity).getInt("savedUserLevel", 1));
        PurchaseManager.setPaidForTest(true);
        click(R.id.popupWindowBtnUpgrade);
        press(dialog(), BUTTON_POSITIVE);
        // A paid purchase recreates the activity, so the old reference is stale. The new activity
        // is fetched from the controller before checking level 2 and the unlocked filter.
        activity = controller.get();
        assertEquals(2, Utils.getPreferences(activity).getInt("savedUserLevel", 1));
        assertEquals(View.GONE, activity.findViewById(R.id.upgradeMsgContainer).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.statsRecent).getVisibility());
    }
}
