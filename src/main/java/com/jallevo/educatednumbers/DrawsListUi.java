/*
 * Reads draws from the draws table into DrawsList objects and shows them through one ArrayAdapter
 * on the drawsList view. setupView must run first, since it installs the adapter that showRows
 * later clears and refills. LoadTask can first pull newer draws from the server through the host,
 * then reads one page from the database. The search and add dialogs query or write the same tables
 * and push their result to the host and the list. The numbers table, queried by its number and
 * drawID columns, backs the search by number.
 */
package com.jallevo.educatednumbers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;

/**
 * The draws list screen: its rows, loading, search and the add dialog.
 */
public class DrawsListUi {
    /**
     * A named list type, so the host can keep one list object that LoadTask refills in place.
     */
    public static class DrawsList extends ArrayList<AppModel.DrawRecord> {
    }

    /** The draws that match, newest first. */
    public static DrawsList readDraws(SQLiteDatabase db, String selection, String[] args, String limit) {
        DrawsList draws = new DrawsList();
        // Rows come newest first by drawID. limit is passed as SQLite limit text, e.g. "1", or
        // "20,10" for ten rows after skipping twenty; null reads all rows.
        try (Cursor c = db.query("draws", new String[] {"drawID", "drawDate", "numbers", "extraNumber", "userDraw"}, selection, args, null, null, "drawID DESC", limit)) {
            while (c.moveToNext()) {
                AppModel.DrawRecord draw = new AppModel.DrawRecord();
                draw.drawID = c.getInt(0);
                draw.drawDate = c.getString(1);
                // numbers is stored as comma-separated text, and each piece is trimmed, so "3, 17,
                // 22" gives {3, 17, 22}.
                String[] numbers = c.getString(2).split(",");
                draw.numbers = new int[numbers.length];
                for (int i = 0; i < numbers.length; i++) draw.numbers[i] = Integer.parseInt(numbers[i].trim());
                draw.extraNumber = c.getInt(3);
                // Only a stored 1 counts as a user draw.
                draw.userDraw = c.getInt(4) == 1;
                draws.add(draw);
            }
        }
        return draws;
    }

    /** Rows show the draw id, its date and its numbers, the numbers in colors[1] and the extra number in colors[0]. */
    public static void setupView(Activity activity, DrawData drawData, View root, SharedPreferences settings, int[] colors, boolean forceUpdate) {
        DrawFormatter formatter = new DrawFormatter(drawData);
        ((ListView) root.findViewById(R.id.drawsList)).setAdapter(new ArrayAdapter<AppModel.DrawRecord>(activity, android.R.layout.simple_list_item_1, new ArrayList<>()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                AppModel.DrawRecord draw = getItem(position);
                String numbers = formatter.format(draw);
                // The id, date and numbers are separated by two spaces each, and the numbers
                // always end the text, which the span offsets below rely on.
                SpannableString text = new SpannableString(draw.drawID + "  " + DateUtils.formatDate(draw.drawDate) + "  " + numbers);
                // Worked example: for the numbers "3 17 22 31 40 45 + 7", plus is 16, so the
                // main-number color covers the first 16 characters of the numbers part.
                int start = text.length() - numbers.length(), plus = numbers.indexOf(" + ");
                int end = plus < 0 ? text.length() : start + plus;
                text.setSpan(new ForegroundColorSpan(colors[1]), start, end, 0);
                // end + 3 skips the " + ", so only the extra number, here 7, takes colors[0].
                if (plus >= 0) text.setSpan(new ForegroundColorSpan(colors[0]), end + 3, text.length(), 0);
                row.setText(text);
                return row;
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static void showRows(View root, DrawsList draws) {
        // The cast relies on setupView having installed the ArrayAdapter on this list.
        ArrayAdapter<AppModel.DrawRecord> adapter = (ArrayAdapter<AppModel.DrawRecord>) ((ListView) root.findViewById(R.id.drawsList)).getAdapter();
        adapter.clear();
        adapter.addAll(draws);
    }

    /** Stores the server's new draws when an update is due, then shows the stored draws. */
    public static class LoadTask extends AsyncTask<int[], Void, DrawsList> {
        private final Activity activity;
        private final DrawData drawData;
        private final String dbName;
        private final String url;
        private final View rootView;
        private final DrawsListHost host;
        private final String account;
        private final String accountKey;
        private final boolean remoteEnabled;
        private final DrawsList drawsCache;
        private final boolean forceUpdate;
        /**
         * Set on the background thread and read in onPostExecute, which AsyncTask runs after
         * doInBackground returns.
         */
        private boolean serverFailed;

        public LoadTask(Activity activity, DrawData drawData, String dbName, String url, View rootView, DrawsListHost host, String account, String accountKey,
                        boolean remoteEnabled, Bundle userProfile, DrawsList drawsCache, SharedPreferences appSettings, boolean forceUpdate, boolean enabled) {
            this.activity = activity;
            this.drawData = drawData;
            this.dbName = dbName;
            this.url = url;
            this.rootView = rootView;
            this.host = host;
            this.account = account;
            this.accountKey = accountKey;
            this.remoteEnabled = remoteEnabled;
            this.drawsCache = drawsCache;
            this.forceUpdate = forceUpdate;
        }

        /** params[0] is {offset, count}. */
        @Override
        protected DrawsList doInBackground(int[]... params) {
            SQLiteDatabase db = Utils.openDatabase(activity, drawData, dbName);
            // The server is asked only when remote use is on and an update is forced.
            if (remoteEnabled && forceUpdate) {
                // Only the newest draw is read, so the server is asked for draws after its id, or
                // from 0 when the table is empty.
                DrawsList newest = readDraws(db, null, null, "1");
                try {
                    host.insertDraws(Utils.downloadDraws(activity, url, newest.isEmpty() ? 0 : newest.get(0).drawID), accountKey, account, "", "", false);
                    // The update time is recorded only when the download and insert finished
                    // without an IOException.
                    UpdatePolicy.recordUpdate(activity);
                } catch (IOException e) {
                    serverFailed = true;
                }
            }
            int offset = params[0][0];
            // The count is capped so no more than maxDraws rows are ever reachable. With maxDraws
            // 100, offset 90 and count 20 the limit is "90,10"; offset 120 gives "120,0", an empty
            // page.
            DrawsList draws = readDraws(db, null, null, offset + "," + Math.max(0, Math.min(params[0][1], drawData.config.maxDraws - offset)));
            db.close();
            return draws;
        }

        @Override
        protected void onPostExecute(DrawsList draws) {
            // The cache is cleared and refilled rather than replaced, so every holder of
            // drawsCache sees the new rows.
            drawsCache.clear();
            drawsCache.addAll(draws);
            host.setDrawsList(drawsCache);
            showRows(rootView, drawsCache);
            // The stored draws are shown even when the server failed; the message only follows
            // them.
            if (serverFailed) Messages.show(activity, activity.getString(R.string.noInternetMsg));
        }
    }

    public static void createOptionsMenu(Activity activity, Menu menu, DrawData drawData, MenuInflater inflater) {
        inflater.inflate(R.menu.draws_list, menu);
    }

    /** Shows only the draws with the entered id or holding the entered number. */
    public static void showSearchDialog(Activity activity, DrawData drawData, String dbName, View root, DrawsListHost host) {
        EditText field = new EditText(activity);
        field.setInputType(InputType.TYPE_CLASS_NUMBER);
        new AlertDialog.Builder(activity).setTitle(R.string.search).setView(field)
                .setPositiveButton(R.string.find, (dialog, which) -> {
                    String number = field.getText().toString().trim();
                    // Only digits pass, so the same text can be bound both as a draw id and as a
                    // drawn number.
                    if (!number.matches("\\d+")) {
                        Messages.show(activity, activity.getString(R.string.enterNumberMsg));
                        return;
                    }
                    SQLiteDatabase db = Utils.openDatabase(activity, drawData, dbName);
                    // No limit is passed, so every matching draw is listed, newest first.
                    DrawsList found = readDraws(db, "drawID = ? OR drawID IN (SELECT drawID FROM numbers WHERE number = ?)", new String[] {number, number}, null);
                    db.close();
                    // The host gets the search result in place of the loaded page.
                    host.setDrawsList(found);
                    showRows(root, found);
                })
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    /** Stores a draw that the user enters, e.g. "3 17 22 31 40 45 + 7", as a user draw. */
    public static void showAddDrawDialog(Activity activity, DrawData drawData, String dbName, String account, String key, String idEntry, String resultEntry,
                                         View root, DrawsListHost host, boolean forceUpdate) {
        DrawData.Config config = drawData.config;
        LinearLayout fields = new LinearLayout(activity);
        fields.setOrientation(LinearLayout.VERTICAL);
        EditText idField = new EditText(activity);
        idField.setInputType(InputType.TYPE_CLASS_NUMBER);
        idField.setHint(R.string.drawIdHint);
        idField.setText(idEntry);
        EditText numbersField = new EditText(activity);
        numbersField.setHint(R.string.numbersHint);
        numbersField.setText(resultEntry);
        fields.addView(idField);
        fields.addView(numbersField);
        // A non-empty idEntry means the dialog is shown again after an id clash, so the message
        // adds the exists note.
        boolean again = !idEntry.isEmpty();
        String message = activity.getString(R.string.addDrawMsg) + (again ? "\n" + activity.getString(R.string.userDrawExists) : "");
        new AlertDialog.Builder(activity).setTitle(R.string.addNewDraw).setMessage(message).setView(fields)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String id = idField.getText().toString().trim(), result = numbersField.getText().toString().trim();
                    int[] drawn;
                    int extra, drawID;
                    try {
                        // "3 17 22 31 40 45 + 7" splits into "3 17 22 31 40 45 " and " 7", and the
                        // main part splits into six items on spaces or commas. An empty entry or
                        // id makes parseInt throw, which shows the enter-number message.
                        String[] parts = result.split("\\+", 2), items = parts[0].trim().split("[\\s,]+");
                        drawn = new int[items.length];
                        for (int i = 0; i < items.length; i++) drawn[i] = Integer.parseInt(items[i]);
                        extra = parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 0;
                        drawID = Integer.parseInt(id);
                    } catch (NumberFormatException e) {
                        Messages.show(activity, activity.getString(R.string.enterNumberMsg));
                        return;
                    }
                    // The required count is the value of the last prizeTiers entry. Valid numbers
                    // run from numberOffset + 1 to maxNumber, e.g. offset 0 and maxNumber 49 allow
                    // 1 to 49.
                    int count = config.prizeTiers[config.prizeTiers.length - 1].value, low = config.numberOffset + 1;
                    // An extra of 0 means no extra number and skips the range test. The duplicate
                    // test below covers only the main numbers.
                    boolean inRange = extra == 0 || extra >= low && extra <= config.maxNumber, repeated = false;
                    HashSet<Integer> seen = new HashSet<>();
                    for (int n : drawn) {
                        inRange &= n >= low && n <= config.maxNumber;
                        repeated |= !seen.add(n);
                    }
                    // The checks run in this order, so a wrong count is reported before any range
                    // or duplicate problem.
                    String error = drawn.length != count ? activity.getString(R.string.wrongCountMsg, count)
                            : !inRange ? activity.getString(R.string.outOfRangeMsg, low, config.maxNumber)
                            : repeated && !config.allowDuplicates ? activity.getString(R.string.duplicateNumberMsg) : null;
                    if (error != null) {
                        Messages.show(activity, error);
                        return;
                    }
                    SQLiteDatabase db = Utils.openDatabase(activity, drawData, dbName);
                    // An id that is already stored reopens the dialog with the same entries
                    // instead of storing a second draw.
                    boolean exists = DatabaseUtils.queryNumEntries(db, "draws", "drawID = ?", new String[] {String.valueOf(drawID)}) > 0;
                    db.close();
                    if (exists) {
                        showAddDrawDialog(activity, drawData, dbName, account, key, id, result, root, host, forceUpdate);
                        return;
                    }
                    // The draw is passed as JSON. Arrays.toString gives a valid JSON array such as
                    // [3, 17, 22], and the date is today's.
                    String draw = "{\"drawID\":" + drawID + ",\"drawDate\":\"" + new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date())
                            + "\",\"numbers\":" + Arrays.toString(drawn) + ",\"extraNumber\":" + extra + ",\"userDraw\":true}";
                    // After the insert, loadDraws makes the list show the stored draws again.
                    host.insertDraws(Collections.singletonMap(drawID, draw), key, id, message, result, again);
                    host.loadDraws();
                })
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    public static Parcelable getListState(View root) {
        // Returns the list's scroll state so the caller can restore the position later.
        return ((ListView) root.findViewById(R.id.drawsList)).onSaveInstanceState();
    }
}
