/*
 * Shows number statistics and routes clicks on them to Statistics, keeping the query, filter and
 * helper in fields so later clicks build on the current state. onCreateView shows or hides the
 * upgrade offer and hides the level's hidden views. It then sets the first query to order by
 * lastAppearDrawID ascending and starts it on a background task before wiring the click and
 * long-click listeners. A click either yields a new query, which replaces the current one, or,
 * when handleClick returns null, opens the item menu. A long click always opens the item menu.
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
import android.widget.TextView;

import com.jallevo.educatednumbers.AppModel;
import com.jallevo.educatednumbers.DrawFormatter;
import com.jallevo.educatednumbers.DrawInfo;
import com.jallevo.educatednumbers.DrawTexts;
import com.jallevo.educatednumbers.Exporter;
import com.jallevo.educatednumbers.ItemMenu;
import com.jallevo.educatednumbers.Statistics;
import com.jallevo.educatednumbers.Utils;

import java.text.MessageFormat;

public class StatisticsFragment extends Fragment implements View.OnClickListener, View.OnLongClickListener {
    private View rootView;
    private Statistics.Filter filterState;
    private Statistics dataHelper;
    /**
     * Replaced by each non-null result of handleClick, so the next click starts from the query the
     * previous click produced.
     */
    private Statistics.Query screenState;

    private void showItemMenu(View v) {
        // A fresh UserDrawsDb supplies the current draw each time the menu opens.
        AppModel.DrawRecord currentDraw = new UserDrawsDb(getActivity(), "kz649.db", MainActivityFragment.drawData, MainActivityFragment.userProfile, null, rootView).getCurrentDraw();
        DrawInfo drawInfo = ((MainActivityFragment) getActivity()).getDrawInfo();
        ItemMenu.show(getActivity(), MainActivityFragment.drawData, currentDraw, v.getId(), DrawTexts.describe(drawInfo, new DrawFormatter(MainActivityFragment.drawData), true), drawInfo, null);
    }

    @Override
    public void onClick(View v) {
        //statistiki
        screenState.activity = getActivity();
        // Set again on every click, so whichever query is current carries the present activity,
        // data, database name and view into handleClick.
        screenState.drawData = MainActivityFragment.drawData;
        screenState.dbName = "kz649.db";
        screenState.rootView = rootView;
        Statistics.Query qChanged = Statistics.handleClick(v.getId(), screenState, dataHelper, filterState);
        if (qChanged == null) showItemMenu(v);
        else screenState = qChanged;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Statistics.createOptionsMenu(menu, inflater);
    }

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        ((MainActivityFragment) getActivity()).onScreenShown(5, true);
        rootView = inflater.inflate(R.layout.extened_statistics_screen_allocations, container, false);

        DrawConfigFactory.bindView(MainActivityFragment.drawData, MainActivityFragment.theme, rootView, 5);

        // Applies only when the level has a positive upgradeVersion, which becomes the message
        // pattern's first argument and shows a button that opens the upgrade dialog. Otherwise the
        // separator and message container are removed from the layout.
        if (MainActivityFragment.drawData.level.upgradeVersion > 0) {
            String msg = getActivity().getString(R.string.purchaseMsgToUpgradeVersion);
            ((TextView) rootView.findViewById(R.id.popupWindowTvUpgrade)).setText(MessageFormat.format(msg, MainActivityFragment.drawData.level.upgradeVersion));
            rootView.findViewById(R.id.popupWindowBtnUpgrade).setOnClickListener(v -> {
                AppModel.showUpgradeDialog(getActivity(), ((MainActivityFragment) getActivity()).getPurchaseManager(), MainActivityFragment.appSettings, MainActivityFragment.userProfile, null, Utils.getPreferences(getActivity()).getInt("savedUserLevel", 1), rootView);
            });
        } else {
            rootView.findViewById(R.id.upgradeButtonSeperator).setVisibility(View.GONE);
            rootView.findViewById(R.id.upgradeMsgContainer).setVisibility(View.GONE);
        }
        Statistics.setVisibility(rootView, MainActivityFragment.drawData.level.hiddenViews, View.GONE);
        dataHelper = new Statistics(getActivity());
        filterState = new Statistics.Filter();
        screenState = new Statistics.Query();
        screenState.useOrder = true;
        screenState.orderBy = "order by lastAppearDrawID";
        screenState.descending = false;

        // parameters for the statistics task
        screenState.activity = getActivity();
        screenState.drawData = MainActivityFragment.drawData;
        screenState.dbName = "kz649.db";
        screenState.rootView = rootView;

        // The task receives screenState both in its constructor and as its execute parameter. It
        // runs on the thread pool rather than on the serial executor.
        Statistics.StatsTask statsTask = new Statistics.StatsTask(dataHelper, screenState, filterState, null);
        statsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, screenState, null, null);

        // Listeners are attached after the task starts, so clicks can arrive while the first
        // statistics are still loading.
        Statistics.setClickListeners(rootView, this);
        Statistics.setLongClickListeners(rootView, this);
		return rootView;
	}

    @Override
    public boolean onLongClick(View v) {
        showItemMenu(v);
        // Returning true consumes the long click, so no ordinary click follows it.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.actionBar_exportData) {
            Exporter.exportStatistics(getActivity(), dataHelper, rootView);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        MainActivityFragment.setScreenTitle(getActivity(), getResources().getString(R.string.screenCombinations));
    }
}
