/*
 * Shows the list of past draws and acts as the DrawsListHost for the shared draws list UI, which
 * calls back into insertDraws, loadDraws and the drawsList getter and setter. onCreateView decides
 * whether to force an update and sets up the view. Only when the user chose statistics data does
 * it enable the options menu and start loading the first page on a background task. Menu items
 * open the search and add-draw dialogs, check the remote source for a new draw or export the
 * draws. The rootView and forceUpdate fields carry state from view creation to these actions.
 */
package com.jallevo.kz649;

import android.app.Fragment;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.jallevo.educatednumbers.DrawsListHost;
import com.jallevo.educatednumbers.DrawsListUi;
import com.jallevo.educatednumbers.Exporter;
import com.jallevo.educatednumbers.Messages;
import com.jallevo.educatednumbers.UpdatePolicy;
import com.jallevo.educatednumbers.Utils;

import java.util.Map;

public class DrawsListFragment extends Fragment implements DrawsListHost {
    private View rootView;
    /**
     * Starts true but is replaced in onCreateView before the view setup and the first load. Both
     * therefore see the same value, which later dialogs and remote checks reuse.
     */
    boolean forceUpdate = true;
    private DrawsListUi.DrawsList drawsList;

    @Override
    public void insertDraws(Map<Integer, String> importedDraws,  String password,
                            String userIdEntry, String originalUserText, String resultStrEntry, boolean recursive) {
        // A new UserDrawsDb is made for each import and is bound to the current rootView.
        final UserDrawsDb userDrawsDb = new UserDrawsDb(getActivity(), "kz649.db", MainActivityFragment.drawData, MainActivityFragment.userProfile, null, rootView);
        // Strips the "draw exists" text from the user's text before import. originalUserText must
        // not be null, since replace is called on it.
        originalUserText = originalUserText.replace(getActivity().getResources().getString(R.string.userDrawExists), "");
        userDrawsDb.importDraws(importedDraws, password, userIdEntry, originalUserText, resultStrEntry, recursive);
    }


    @Override
    public DrawsListUi.DrawsList getDrawsList() {
        return drawsList;
    }

    @Override
    public void setDrawsList(DrawsListUi.DrawsList drawsList) {
        this.drawsList = drawsList;
    }

    @Override
    public void loadDraws() {
        // Passed as the task's first parameter: the offset and count of the draws to read.
        int[] firstPage = new int[] {0, MainActivityFragment.drawData.config.pageSize};
        // The thread pool executor lets this load run alongside other AsyncTasks instead of
        // queueing behind them on the default serial executor.
        new DrawsListUi.LoadTask(getActivity(), MainActivityFragment.drawData, "kz649.db", "https://kz-649.example", rootView, this,
                MainActivityFragment.getAccount(), MainActivityFragment.getAccountKey(), MainActivityFragment.isRemoteEnabled(), MainActivityFragment.userProfile, MainActivityFragment.drawsCache,
                MainActivityFragment.appSettings, forceUpdate, DrawConfigFactory.enabled).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, firstPage, null, null);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        DrawsListUi.createOptionsMenu(getActivity(), menu, MainActivityFragment.drawData, inflater);
    }

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivityFragment) getActivity()).onScreenShown(3, false);
        rootView = inflater.inflate(R.layout.draw_list_main_stats, container, false);
        forceUpdate = UpdatePolicy.shouldForceUpdate(getActivity());
        DrawConfigFactory.bindView(MainActivityFragment.drawData, MainActivityFragment.theme, rootView, 3);
        DrawsListUi.setupView(getActivity(), MainActivityFragment.drawData, rootView, MainActivityFragment.appSettings, MainActivityFragment.listOptions, forceUpdate);
        //setup done---------------------------------------
        if (Utils.getPreferences(getActivity()).getBoolean("usrChooseStats", true)) {
            // Reached only when usrChooseStats is true, which is also its default when unset.
            // Otherwise no menu is added, nothing loads and only a message is shown.
            setHasOptionsMenu(true);
            loadDraws();
        } else Messages.show(getActivity(), getString(R.string.noDataChosenMsg));
		return rootView;
	}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            case R.id.actionBar_search:
                DrawsListUi.showSearchDialog(getActivity(), MainActivityFragment.drawData, "kz649.db", rootView, this);
                return true;
            case R.id.actionBar_addNewDraw:
                DrawsListUi.showAddDrawDialog(getActivity(), MainActivityFragment.drawData, "kz649.db", MainActivityFragment.getAccount(), MainActivityFragment.getAccountKey(), "", "", rootView, this, forceUpdate);
                return true;
            case R.id.actionBar_checkRemoteForNewDraw:
                // The item is consumed even when remote access is off. In that case nothing
                // happens and the item is not passed on to super.
                if (MainActivityFragment.isRemoteEnabled())
                    ((MainActivityFragment)getActivity()).checkRemoteForNewDraw(getActivity(), DrawsListUi.getListState(rootView), rootView, forceUpdate);
                return true;
            case R.id.actionBar_exportData:
                Exporter.exportDraws(getActivity(), MainActivityFragment.drawData, "kz649.db");
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        MainActivityFragment.setScreenTitle(getActivity(), getResources().getString(R.string.screenDrawslist));
    }
}
