/*
 * Backup, restore, archive deletion, internet update and re-insertion of draw data share one
 * screen, and every button is routed through onClick by view id. onCreateView inflates the layout,
 * wires the five buttons to this fragment and creates the BackupManager kept in a field, which
 * backup clicks and the update call reuse. Restore takes two steps: a click opens the system file
 * picker, and the chosen file arrives in onActivityResult, which passes it to
 * BackupManager.restore. The host activity must be a MainActivityFragment, because several calls
 * cast to it.
 */
package com.jallevo.kz649;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.jallevo.educatednumbers.BackupManager;
import com.jallevo.educatednumbers.NetworkState;

public class DataInfoFragment extends Fragment implements View.OnClickListener {
    /**
     * Set in onCreateView, then read by onClick and onActivityResult to look up buttons and to
     * pass the view to BackupManager.
     */
    private View rootView;
    BackupManager backupManager;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 9: request code of the backup file picker
        if (requestCode == 9) {
            // A cancelled picker returns a result other than RESULT_OK, so nothing is restored.
            if (resultCode == Activity.RESULT_OK) {
                BackupManager.restore(getActivity(), MainActivityFragment.drawData, "kz649.db", rootView, DrawConfigFactory.enabled, MainActivityFragment.getAccount(), MainActivityFragment.getAccountKey(), data);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnBackup) {
            // Hands over the backup, restore and delete buttons, the same three given to
            // initButtons in onCreateView.
            backupManager.backup(rootView.findViewById(R.id.btnBackup),
                            rootView.findViewById(R.id.btnRestore), rootView.findViewById(R.id.btnDeleteUserArchive));
        } else if (v.getId() == R.id.btnRestore) {
            // let the user pick a backup file to restore
            Intent intentPickFile = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            // CATEGORY_OPENABLE limits the picker to documents that can be opened as a stream, and
            // the any-type filter allows a file of any MIME type. The result comes back to
            // onActivityResult under request code 9.
            intentPickFile.addCategory(Intent.CATEGORY_OPENABLE);
            intentPickFile.setType("*/*");
            startActivityForResult(intentPickFile, 9);
        } else if (v.getId() == R.id.btnDeleteUserArchive) {
            BackupManager.deleteArchive(getActivity(), MainActivityFragment.drawData, "kz649.db", rootView, DrawConfigFactory.enabled, MainActivityFragment.getAccount(), MainActivityFragment.getAccountKey());
        } else if (v.getId() == R.id.doInternetUpdate) {
            // Connectivity is checked first. Without it the update is skipped and a long toast
            // shows the title and the message on two lines.
            if (new NetworkState(getActivity()).isConnected())
                ((MainActivityFragment) getActivity()).updateFromInternet(getActivity(), backupManager, rootView.findViewById(R.id.btnBackup), // UI stuff
                        rootView.findViewById(R.id.btnRestore), rootView.findViewById(R.id.btnDeleteUserArchive));
            else
                Toast.makeText(getActivity(), getResources().getString(R.string.noInternetTitle) +
                        "\n" + getResources().getString(R.string.noInternetMsg), Toast.LENGTH_LONG).show();
        } else if (v.getId() == R.id.btnReInsertDrawData) {
            ((MainActivityFragment) getActivity()).reinsertDrawData(null, null, null, null);
        }
    }

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivityFragment) getActivity()).onScreenShown(9, true);

        rootView = inflater.inflate(R.layout.data_info_main, container, false);
        DrawConfigFactory.bindView(MainActivityFragment.drawData, MainActivityFragment.theme, rootView, 9);

        // setup UI stuff -------------
        Button btnBackup = rootView.findViewById(R.id.btnBackup);
        btnBackup.setOnClickListener(this);
        Button btnRestore = rootView.findViewById(R.id.btnRestore);
        btnRestore.setOnClickListener(this);
        Button btnUpdate = rootView.findViewById(R.id.doInternetUpdate);
        btnUpdate.setOnClickListener(this);
        Button btnDeleteUserArchive = rootView.findViewById(R.id.btnDeleteUserArchive);
        btnDeleteUserArchive.setOnClickListener(this);
        Button btnReInsertDrawData = rootView.findViewById(R.id.btnReInsertDrawData);
        btnReInsertDrawData.setOnClickListener(this);
        //---------------------------------------------
        BackupManager.setupUpdateButton(getActivity(), btnUpdate, rootView);
        // Created after the listeners are set but within the same onCreateView call, so the
        // manager exists before any click is handled on the main thread.
        backupManager = new BackupManager(getActivity(), "kz649.db", MainActivityFragment.drawData, rootView, DrawConfigFactory.enabled);
        backupManager.initButtons(btnBackup, btnRestore, btnDeleteUserArchive);
        BackupManager.showInfo(getActivity(), rootView, "https://kz-649.example", MainActivityFragment.getAppTag());
		return rootView;
	}

    @Override
    public void onStart() {
        super.onStart();
        MainActivityFragment.setScreenTitle(getActivity(), getResources().getString(R.string.screenDataInfo));
    }
}
