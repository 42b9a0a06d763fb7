/*
 * Counts, for each number, how many stored draws hold it and the highest drawID it appeared in,
 * and shows one row per number. handleClick updates the shared Query and Filter from a header or
 * filter tap and starts a StatsTask. The task runs the grouped SQL on a pool thread, saves the
 * result in rows for export, and rebuilds the statsRows container. The listeners live in static
 * fields, so they must be set before a task finishes for its rows to react to taps.
 */
package com.jallevo.educatednumbers;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * How often and how lately each number was drawn.
 */
public class Statistics {
    /** {number, times, lastAppearDrawID} of the last run. */
    public List<int[]> rows = new ArrayList<>();
    /**
     * Shared by every StatsTask; the rows take whichever listener is stored when their task
     * finishes.
     */
    private static View.OnClickListener clickListener;
    private static View.OnLongClickListener longClickListener;

    public Statistics(Activity activity) {
    }

    public static class Filter {
        public boolean recentOnly;
    }

    public static class Query {
        public Activity activity;
        public DrawData drawData;
        public String dbName;
        public View rootView;
        public boolean useOrder;
        public String orderBy;
        public boolean descending;
    }

    /** Counts the numbers and shows a row for each, its view id the number. */
    public static class StatsTask extends AsyncTask<Query, Void, List<int[]>> {
        private final Statistics statistics;
        private final Query query;
        private final Filter filter;

        public StatsTask(Statistics statistics, Query query, Filter filter, Object unused) {
            this.statistics = statistics;
            this.query = query;
            this.filter = filter;
        }

        @Override
        protected List<int[]> doInBackground(Query... queries) {
            List<int[]> rows = new ArrayList<>();
            SQLiteDatabase db = Utils.openDatabase(query.activity, query.drawData, query.dbName);
            // With recentOnly, only the newest pageSize draws are counted; e.g. pageSize 20 limits
            // the grouping to the 20 highest drawIDs.
            String sql = "SELECT number, COUNT(*) AS times, MAX(drawID) AS lastAppearDrawID FROM numbers"
                    + (filter.recentOnly ? " WHERE drawID IN (SELECT drawID FROM draws ORDER BY drawID DESC LIMIT ?)" : "")
                    + " GROUP BY number" + (query.useOrder ? " " + query.orderBy + (query.descending ? " DESC" : "") : "");
            try (Cursor c = db.rawQuery(sql, filter.recentOnly ? new String[] {String.valueOf(query.drawData.config.pageSize)} : null)) {
                while (c.moveToNext()) rows.add(new int[] {c.getInt(0), c.getInt(1), c.getInt(2)});
            }
            db.close();
            return rows;
        }

        @Override
        protected void onPostExecute(List<int[]> rows) {
            // Replaces rows with the new list, which is what Exporter writes out.
            statistics.rows = rows;
            LinearLayout container = query.rootView.findViewById(R.id.statsRows);
            container.removeAllViews();
            for (int[] row : rows) {
                TextView view = new TextView(query.activity);
                // A shared listener can take the tapped number from getId().
                view.setId(row[0]);
                view.setText(row[0] + "    " + row[1] + "    " + row[2]);
                view.setOnClickListener(clickListener);
                view.setOnLongClickListener(longClickListener);
                container.addView(view);
            }
        }
    }

    /** A header orders by its column, again flips the order; statsRecent flips the filter. Null for any other view. */
    public static Query handleClick(int viewId, Query query, Statistics statistics, Filter filter) {
        String column = viewId == R.id.statsHeadNumber ? "number" : viewId == R.id.statsHeadTimes ? "times"
                : viewId == R.id.statsHeadLast ? "lastAppearDrawID" : null;
        if (column != null) {
            String orderBy = "order by " + column;
            // The same column again flips the direction, while a different column starts
            // ascending. Tapping Times three times gives ascending, descending, ascending.
            query.descending = orderBy.equals(query.orderBy) && !query.descending;
            query.orderBy = orderBy;
            query.useOrder = true;
        } else if (viewId == R.id.statsRecent) filter.recentOnly = !filter.recentOnly;
        else return null;
        new StatsTask(statistics, query, filter, null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, query);
        return query;
    }

    public static void createOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.statistics, menu);
    }

    public static void setVisibility(View root, int[] ids, int visibility) {
        for (int id : ids) root.findViewById(id).setVisibility(visibility);
    }

    public static void setClickListeners(View root, View.OnClickListener listener) {
        clickListener = listener;
        for (int id : new int[] {R.id.statsHeadNumber, R.id.statsHeadTimes, R.id.statsHeadLast, R.id.statsRecent}) root.findViewById(id).setOnClickListener(listener);
    }

    public static void setLongClickListeners(View root, View.OnLongClickListener listener) {
        longClickListener = listener;
    }
}
