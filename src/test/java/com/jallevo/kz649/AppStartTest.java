/*
 * Checks that starting the app downloads the stub server's draws and lists them newest first under
 * the Draws title.
 */
package com.jallevo.kz649;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.jallevo.educatednumbers.AppModel;

import org.junit.Test;

public class AppStartTest extends AppTestBase {
    @Test
    public void startListsTheServersDrawsNewestFirst() {
        start();
        ListView list = activity.findViewById(R.id.drawsList);
        assertEquals("Draws", activity.getTitle());
        // The stub data holds draws 1201 to 1208, so eight rows run from 1208 down to 1201.
        assertEquals(8, list.getAdapter().getCount());
        assertEquals(1208, ((AppModel.DrawRecord) list.getAdapter().getItem(0)).drawID);
        assertEquals(1201, ((AppModel.DrawRecord) list.getAdapter().getItem(7)).drawID);
    }
}
