package com.telnotix.module.goods.fragment;

import android.app.Activity;
import android.content.res.Resources;
import android.support.v4.app.Fragment;

import com.meltarix.android.fydj.TelnoTixApplication;
import com.telnotix.module.goods.GoodsDetailActivity;

/**
 * Base of the goods detail fragments: the host activity, the application and its resources.
 */
public class GoodsDetailBaseFragment extends Fragment {

	public GoodsDetailActivity activity;
	public TelnoTixApplication app;
	public Resources resources;

	/**
	 * The host must be a GoodsDetailActivity; any other activity makes the cast below throw
	 * ClassCastException on attach.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = (GoodsDetailActivity) activity;
		app = (TelnoTixApplication) activity.getApplication();
		resources = activity.getResources();
	}
}
