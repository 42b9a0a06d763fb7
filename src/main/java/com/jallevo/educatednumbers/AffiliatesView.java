/*
 * Fetches the affiliate list for one app tag from the server on a pool thread. Back on the UI
 * thread, it fills a simple text list with the names, and a tapped row opens the matching link in
 * a viewer. Any download or JSON parse failure shows a no-internet message instead of a list.
 */
package com.jallevo.educatednumbers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the server's affiliates for the app; a tap opens the affiliate's link.
 */
public class AffiliatesView {
    public static void setup(Activity activity, View root, String url, String appTag) {
        new AsyncTask<Void, Void, JSONArray>() {
            @Override
            protected JSONArray doInBackground(Void... params) {
                try {
                    // The tag goes through Uri.encode, so spaces or ampersands in it cannot split
                    // the query string.
                    return new JSONArray(Utils.download(activity, url, "/affiliates?app=" + Uri.encode(appTag)));
                } catch (IOException | JSONException e) {
                    // Null is the failure signal that onPostExecute checks before building the
                    // list.
                    return null;
                }
            }

            @Override
            protected void onPostExecute(JSONArray affiliates) {
                if (affiliates == null) {
                    Messages.show(activity, activity.getString(R.string.noInternetMsg));
                    return;
                }
                // names and links are filled in the same order, so a row's position indexes its
                // link. optString gives an empty text when a key is missing.
                List<String> names = new ArrayList<>(), links = new ArrayList<>();
                for (int i = 0; i < affiliates.length(); i++) {
                    names.add(affiliates.optJSONObject(i).optString("name"));
                    links.add(affiliates.optJSONObject(i).optString("url"));
                }
                ListView list = root.findViewById(R.id.affiliatesList);
                list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
                list.setOnItemClickListener((parent, view, position, id) -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(links.get(position)))));
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
