/*
 * Shows the affiliates screen: view creation reports screen 16 to the host activity, inflates the
 * layout, applies the theme and hands the view to AffiliatesView with the site address and app
 * tag. The title is set later, in onStart.
 */
package com.jallevo.kz649;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.jallevo.educatednumbers.AffiliatesView;

public class AffiliatesFragment extends Fragment {

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivityFragment) getActivity()).onScreenShown(16, false);
        View rootView = inflater.inflate(R.layout.affiliates, container, false);
        // Clears the keep-screen-on flag on the whole activity window, so the display may turn off
        // while this screen is shown.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        DrawConfigFactory.bindView(MainActivityFragment.drawData, MainActivityFragment.theme, rootView, 16);
        AffiliatesView.setup(getActivity(), rootView, "https://kz-649.example", MainActivityFragment.getAppTag());
		return rootView;
	}

    @Override
    public void onStart() {
        super.onStart();
        MainActivityFragment.setScreenTitle(getActivity(),  getResources().getString(R.string.affiliatesTitle));
    }
}
