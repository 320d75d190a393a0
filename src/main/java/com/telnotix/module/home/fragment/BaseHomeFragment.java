/*
 * Caches the host activity, its application and its resources in onCreate so that subclasses can
 * use them. Every start of another activity through this fragment gets a slide-from-right
 * transition. The smaller screen side is available for sizing.
 */
package com.telnotix.module.home.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.telnotix.module.home.HomeMainActivity;
import com.meltarix.android.fydj.TelnoTixApplication;
import com.meltarix.android.fydj.R;

public class BaseHomeFragment extends Fragment {
	public HomeMainActivity activity;
	public Resources resources;
	public TelnoTixApplication application;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The host must be a HomeMainActivity or this cast throws. All three fields stay null
		// until onCreate has run.
		activity = (HomeMainActivity) getActivity();
		application = (TelnoTixApplication) activity.getApplication();
		resources = activity.getResources();
	}


	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
		// The transition is set right after the launch so that it applies to that launch.
		// Subclasses calling startActivity get it without any extra code.
		activity.overridePendingTransition(R.anim.push_right_in,
				R.anim.push_right_out);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
		activity.overridePendingTransition(R.anim.push_right_in,
				R.anim.push_right_out);
	}

	public int getMinScreenDimension() {
		// Returns the smaller of the display width and height, so it gives the same value in
		// either orientation, for example 1080 for a 1080x1920 display.
		return Math.min(activity.getWindowManager().getDefaultDisplay()
						.getWidth(), activity.getWindowManager()
						.getDefaultDisplay().getHeight());
	}

}
