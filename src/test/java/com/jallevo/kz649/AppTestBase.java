/*
 * Base for the app tests. Before each test it starts a stub server, sets the clock and points the
 * serverUrl setting at the server; after each test it stops the server and resets the purchase
 * flag. start, open and click each run the main looper afterwards, so downloads and dialogs have
 * finished when the next assertion runs.
 */
package com.jallevo.kz649;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.os.Looper;
import android.os.SystemClock;

import com.jallevo.educatednumbers.PurchaseManager;
import com.jallevo.educatednumbers.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Instant;
import java.util.Collections;

/** Starts the stub server, points the app at it and runs background tasks in place. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    StubServer server;
    ActivityController<MainActivityFragment> controller;
    MainActivityFragment activity;

    @Before
    public void startServer() throws Exception {
        // AsyncTask background work runs at once on the calling thread, and its onPostExecute is
        // then run by idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The clock is set to the real time so that the stored lastUpdate counts as today and date
        // texts match the current date.
        SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli());
        server = new StubServer("stubs/server-data.json");
        // commit writes synchronously, so the activity created later reads the stub server's URL.
        Utils.getPreferences(RuntimeEnvironment.getApplication()).edit().putString("serverUrl", server.url()).commit();
    }

    @After
    public void stopServer() {
        server.stop();
        // Clearing the paid flag keeps one test's purchase from reaching the next.
        PurchaseManager.setPaidForTest(false);
    }

    MainActivityFragment start() {
        // setup drives the activity through create, start and resume, which adds the draws list.
        controller = Robolectric.buildActivity(MainActivityFragment.class).setup();
        activity = controller.get();
        // Runs the startup download's results and any dialogs it posted.
        idle();
        return activity;
    }

    /** Chooses a screen from the app's menu, as a user does. */
    Fragment open(int screen) {
        activity.onOptionsItemSelected(new RoboMenuItem(screen));
        idle();
        return activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    void storeUserDraw() {
        // openDatabase does not read drawData, so null is passed. This stores draw 1100 marked as
        // a user draw.
        new UserDrawsDb(activity, "kz649.db", null, null, null, null).importDraws(Collections.singletonMap(1100,
                "{\"drawID\":1100,\"drawDate\":\"2026-10-01\",\"numbers\":[11,12,13,14,15,16],\"extraNumber\":0,\"userDraw\":true}"), "", "", "", "", false);
    }

    void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AlertDialog dialog() {
        // Only the newest dialog is returned; an earlier dialog's message is no longer reachable
        // through message().
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /** Presses a dialog's button (AlertDialog.BUTTON_POSITIVE, ...). */
    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    static String message() {
        return shadowOf(dialog()).getMessage().toString();
    }
}
