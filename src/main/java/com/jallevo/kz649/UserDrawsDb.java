/*
 * Opens the draws database per call and stores or reads draws through DrawsDbHelper and
 * DrawsListUi. Each method opens its own connection and closes it before returning.
 */
package com.jallevo.kz649;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;

import com.jallevo.educatednumbers.AppModel;
import com.jallevo.educatednumbers.DrawData;
import com.jallevo.educatednumbers.DrawsListUi;
import com.jallevo.educatednumbers.Utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * The stored draws, with those the user entered.
 */
public class UserDrawsDb {
    private final Context context;
    private final String dbName;
    private final DrawData drawData;

    UserDrawsDb(Context context, String dbName, DrawData drawData, Bundle userProfile, Object unused, View rootView) {
        // Only the context, database name and drawData are kept; the other arguments are not
        // stored.
        this.context = context;
        this.dbName = dbName;
        this.drawData = drawData;
    }

    /** Stores each draw (JSON text) and returns how many were stored. */
    int importDraws(Map<Integer, String> draws, String password, String userIdEntry, String originalUserText, String resultStrEntry, boolean recursive) {
        SQLiteDatabase db = Utils.openDatabase(context, drawData, dbName);
        DrawsDbHelper helper = new DrawsDbHelper(db);
        int stored = 0;
        try {
            // Draws are stored in the map's iteration order, which is ascending by drawID for the
            // TreeMap that downloadDraws builds.
            for (String draw : draws.values()) {
                helper.insertDraw(new JSONObject(draw));
                stored++;
            }
        } catch (JSONException e) {
            Utils.log("UserDrawsDb JSONException", e.toString());
        } finally {
            db.close();
        }
        return stored;
    }

    /** The newest draw that the user entered, or null. */
    AppModel.DrawRecord getCurrentDraw() {
        SQLiteDatabase db = Utils.openDatabase(context, drawData, dbName);
        // Only rows stored with userDraw 1 are read, limited to one row.
        DrawsListUi.DrawsList draws = DrawsListUi.readDraws(db, "userDraw = ?", new String[] {"1"}, "1");
        db.close();
        return draws.isEmpty() ? null : draws.get(0);
    }
}
