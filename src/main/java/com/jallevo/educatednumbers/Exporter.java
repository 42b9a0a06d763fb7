/*
 * Builds CSV text in memory, either from the stored draws or from the rows of the last statistics
 * run, and writes it as UTF-8 under a fixed file name. An earlier export of the same kind is
 * overwritten. Success shows the saved path; a write failure shows the exception text.
 */
package com.jallevo.educatednumbers;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes CSV files into the app's external files folder.
 */
public class Exporter {
    public static void exportDraws(Activity activity, DrawData drawData, String dbName) {
        SQLiteDatabase db = Utils.openDatabase(activity, drawData, dbName);
        StringBuilder csv = new StringBuilder("drawID,drawDate,numbers,extraNumber\n");
        for (AppModel.DrawRecord draw : DrawsListUi.readDraws(db, null, null, null)) {
            StringBuilder numbers = new StringBuilder();
            // The numbers are joined by spaces so they stay in one CSV column, in their stored
            // order.
            for (int n : draw.numbers) numbers.append(numbers.length() > 0 ? " " : "").append(n);
            csv.append(draw.drawID).append(',').append(draw.drawDate).append(',').append(numbers).append(',').append(draw.extraNumber).append('\n');
        }
        db.close();
        write(activity, "draws.csv", csv);
    }

    public static void exportStatistics(Activity activity, Statistics statistics, View rootView) {
        StringBuilder csv = new StringBuilder("number,times,lastAppearDrawID\n");
        // rows holds whatever the last StatsTask left, so before any run only the header line is
        // written.
        for (int[] row : statistics.rows) csv.append(row[0]).append(',').append(row[1]).append(',').append(row[2]).append('\n');
        write(activity, "statistics.csv", csv);
    }

    private static void write(Activity activity, String name, StringBuilder csv) {
        File file = new File(activity.getExternalFilesDir(null), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(csv.toString().getBytes("UTF-8"));
            Messages.show(activity, activity.getString(R.string.savedToMsg, file.getPath()));
        } catch (IOException e) {
            Messages.show(activity, e.toString());
        }
    }
}
