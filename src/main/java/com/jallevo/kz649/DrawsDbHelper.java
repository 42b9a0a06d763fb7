/*
 * Writes one server or user draw into both tables. insertDraw reads the draw's fields from JSON,
 * keeps its numbers both as comma-joined text in draws and as one row each in numbers, and returns
 * the parsed values. The caller owns the database and its closing.
 */
package com.jallevo.kz649;

import android.database.sqlite.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stores draws in the draws and numbers tables.
 */
public class DrawsDbHelper {
    private final SQLiteDatabase db;

    public DrawsDbHelper(SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * The values insertDraw parsed and stored, returned to the caller.
     */
    static class InsertedDraw {
        int drawID;
        int[] numbers;
        int extraNumber;
    }

    /** Stores the draw, replacing one with the same drawID, in one transaction. */
    InsertedDraw insertDraw(JSONObject draw) {
        InsertedDraw inserted = new InsertedDraw();
        // optInt yields 0 when a field is missing or not a number, so such a draw is stored under
        // drawID 0.
        inserted.drawID = draw.optInt("drawID");
        inserted.extraNumber = draw.optInt("extraNumber");
        JSONArray numbers = draw.optJSONArray("numbers");
        inserted.numbers = new int[numbers.length()];
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < numbers.length(); i++) {
            inserted.numbers[i] = numbers.optInt(i);
            // For numbers [5,12,20] this builds "5,12,20", with no comma before the first.
            text.append(i > 0 ? "," : "").append(inserted.numbers[i]);
        }
        // Both tables change inside one transaction, so a failing statement rolls back every write
        // for this draw.
        db.beginTransaction();
        try {
            db.execSQL("INSERT OR REPLACE INTO draws (drawID, drawDate, numbers, extraNumber, userDraw) VALUES (?, ?, ?, ?, ?)",
                    new Object[] {inserted.drawID, draw.optString("drawDate"), text.toString(), inserted.extraNumber, draw.optBoolean("userDraw") ? 1 : 0});
            // The draw's old number rows are cleared first, because INSERT OR REPLACE only
            // replaces the draws row and re-adding numbers would otherwise duplicate them.
            db.execSQL("DELETE FROM numbers WHERE drawID = ?", new Object[] {inserted.drawID});
            for (int n : inserted.numbers) db.execSQL("INSERT INTO numbers (drawID, number) VALUES (?, ?)", new Object[] {inserted.drawID, n});
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return inserted;
    }
}
