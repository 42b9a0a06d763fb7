/*
 * The single activity: onCreate loads settings, builds the draw configuration and shows the draws
 * list, and the options menu swaps in the other screens. Its static fields share state with those
 * screens and are valid only after onCreate has run. Every download path funnels into the private
 * download method. It reads the newest stored draw, fetches later draws on a background task,
 * stores them through UserDrawsDb, then shows a message on the main thread. On success it records
 * the update time, refreshes the backup buttons and runs any follow-up.
 */
package com.jallevo.kz649;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;

import com.jallevo.educatednumbers.BackupManager;
import com.jallevo.educatednumbers.DrawData;
import com.jallevo.educatednumbers.DrawInfo;
import com.jallevo.educatednumbers.DrawsListHost;
import com.jallevo.educatednumbers.DrawsListUi;
import com.jallevo.educatednumbers.Messages;
import com.jallevo.educatednumbers.PurchaseManager;
import com.jallevo.educatednumbers.SetupCallback;
import com.jallevo.educatednumbers.ThemeHelper;
import com.jallevo.educatednumbers.UpdatePolicy;
import com.jallevo.educatednumbers.Utils;

import java.io.IOException;

/**
 * The app's activity: it hosts the screens, chosen from the options menu.
 */
public class MainActivityFragment extends Activity implements SetupCallback {
    /**
     * These statics are filled in onCreate and read by the screens and the helpers below, so none
     * of them may be used before the activity is created.
     */
    static DrawData drawData;
    static ThemeHelper theme;
    static Bundle userProfile;
    static DrawsListUi.DrawsList drawsCache;
    static SharedPreferences appSettings;
    static int[] listOptions;
    private PurchaseManager purchaseManager;
    private int screen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appSettings = Utils.getPreferences(this);
        // A saved level counts only when the purchase manager reports a purchase; otherwise level
        // 1 is used.
        int level = getPurchaseManager().isPurchased() ? appSettings.getInt("savedUserLevel", 1) : 1;
        drawData = new DrawConfigFactory().createDrawData(level, this, this);
        theme = drawData.theme;
        userProfile = new Bundle();
        userProfile.putInt("savedUserLevel", level);
        drawsCache = new DrawsListUi.DrawsList();
        listOptions = DrawConfigFactory.getColors(this);
        // On API 33 and later, showing notifications needs this runtime permission.
        if (Build.VERSION.SDK_INT >= 33) requestPermissions(new String[] {Manifest.permission.POST_NOTIFICATIONS}, 0);
        // After a recreation the fragment manager restores the shown screen itself, so adding one
        // again would stack two lists.
        if (savedInstanceState == null) getFragmentManager().beginTransaction().add(android.R.id.content, new DrawsListFragment()).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, 3, 0, R.string.screenDrawslist);
        menu.add(0, 5, 0, R.string.screenCombinations);
        menu.add(0, 9, 0, R.string.screenDataInfo);
        menu.add(0, 16, 0, R.string.affiliatesTitle);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The IDs must match those added in onCreateOptionsMenu; the tests open screens through
        // the same numbers.
        Fragment next = id == 3 ? new DrawsListFragment() : id == 5 ? new StatisticsFragment() : id == 9 ? new DataInfoFragment() : id == 16 ? new AffiliatesFragment() : null;
        if (next == null) return super.onOptionsItemSelected(item);
        getFragmentManager().beginTransaction().replace(android.R.id.content, next).commit();
        return true;
    }

    @Override
    public void onLevelChanged(int level) {
        // Recreating runs onCreate again, which rebuilds drawData and the statics for the new
        // level.
        recreate();
    }

    static String getAppTag() {
        return "kz649";
    }

    static String getAccount() {
        return appSettings.getString("account", "");
    }

    static String getAccountKey() {
        return appSettings.getString("accountKey", "");
    }

    static boolean isRemoteEnabled() {
        return appSettings.getBoolean("remoteEnabled", true);
    }

    static void setScreenTitle(Activity activity, String title) {
        activity.setTitle(title);
    }

    void onScreenShown(int screen, boolean keepScreenOn) {
        this.screen = screen;
        // The flag is only added, so the screen stays on after leaving a screen that asked for it.
        if (keepScreenOn) getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    PurchaseManager getPurchaseManager() {
        // Created on first use, so onCreate can call it before anything else has been set up.
        if (purchaseManager == null) purchaseManager = new PurchaseManager();
        return purchaseManager;
    }

    DrawInfo getDrawInfo() {
        SQLiteDatabase db = Utils.openDatabase(this, drawData, "kz649.db");
        DrawInfo info = new DrawInfo();
        // count is the number of all rows in draws, user-entered draws included.
        info.count = (int) DatabaseUtils.queryNumEntries(db, "draws");
        // The one row that readDraws returns with limit "1" is taken as the newest; an empty table
        // leaves newest null.
        DrawsListUi.DrawsList newest = DrawsListUi.readDraws(db, null, null, "1");
        info.newest = newest.isEmpty() ? null : newest.get(0);
        db.close();
        return info;
    }

    /** Stores the server's draws newer than the newest stored one, then refreshes the data info when given. */
    void updateFromInternet(Activity activity, BackupManager backupManager, Button btnBackup, Button btnRestore, Button btnDeleteUserArchive) {
        download(activity, false, backupManager, btnBackup, btnRestore, btnDeleteUserArchive, null);
    }

    /** Stores every draw the server has again. */
    void reinsertDrawData(BackupManager backupManager, Button btnBackup, Button btnRestore, Button btnDeleteUserArchive) {
        download(this, true, backupManager, btnBackup, btnRestore, btnDeleteUserArchive, null);
    }

    /** Stores the server's new draws, then reloads the draws list at listState. */
    void checkRemoteForNewDraw(Activity activity, Parcelable listState, View rootView, boolean forceUpdate) {
        download(activity, false, null, null, null, null, () -> {
            ((DrawsListHost) getFragmentManager().findFragmentById(android.R.id.content)).loadDraws();
            ((ListView) rootView.findViewById(R.id.drawsList)).onRestoreInstanceState(listState);
        });
    }

    private void download(Activity activity, boolean all, BackupManager backupManager, Button btnBackup, Button btnRestore, Button btnDeleteUserArchive, Runnable then) {
        DrawInfo info = getDrawInfo();
        // For a newest stored draw 1208 this asks for /draws?from=1208; when all is true or
        // nothing is stored yet, it asks from 0.
        int fromDrawID = all || info.newest == null ? 0 : info.newest.drawID;
        new AsyncTask<Void, Void, String>() {
            // Set only after the import returns, so a failed download never marks today as
            // updated.
            private boolean stored;

            @Override
            protected String doInBackground(Void... params) {
                try {
                    // The fixed URL is used only when no serverUrl setting exists.
                    int count = new UserDrawsDb(activity, "kz649.db", drawData, userProfile, null, null)
                            .importDraws(Utils.downloadDraws(activity, "https://kz-649.example", fromDrawID), getAccountKey(), getAccount(), "", "", false);
                    stored = true;
                    // count is the number of draws the import stored, which for a full reinsert
                    // includes draws already present.
                    return getString(R.string.newDrawsMsg, count);
                } catch (IOException e) {
                    return getString(R.string.noInternetMsg);
                }
            }

            @Override
            protected void onPostExecute(String message) {
                // onPostExecute runs on the main thread, so it can show the message and touch
                // views.
                Messages.show(activity, message);
                if (stored) UpdatePolicy.recordUpdate(activity);
                if (backupManager != null) {
                    backupManager.initButtons(btnBackup, btnRestore, btnDeleteUserArchive);
                    BackupManager.showInfo(activity, activity.findViewById(android.R.id.content), "https://kz-649.example", getAppTag());
                }
                // The follow-up runs whether or not the download succeeded, so the list reloads
                // from what is stored.
                if (then != null) then.run();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
