/*
 * Boots the app against the stub server and prints the screen title, each row of the draws list
 * and the options menu titles; it asserts nothing.
 */
package com.jallevo.kz649;

import android.view.Menu;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;

/** Starts the app against the stub server and prints what its first screen shows: mvn -q test -Dtest=Start */
public class Start extends AppTestBase {
    @Test
    public void showsTheDrawsList() {
        start();
        System.out.println("Title: " + activity.getTitle());
        ListView list = activity.findViewById(R.id.drawsList);
        // Each row is built from the adapter with no recycled view and cast to TextView, so a row
        // layout of another type would fail here.
        for (int i = 0; i < list.getAdapter().getCount(); i++) System.out.println("  " + ((TextView) list.getAdapter().getView(i, null, list)).getText());
        Menu menu = new RoboMenu(activity);
        // A RoboMenu is filled through onCreatePanelMenu, as the framework would do for the
        // options panel, because the test has no real action bar.
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        for (int i = 0; i < menu.size(); i++) System.out.println("Menu: " + menu.getItem(i).getTitle());
    }
}
