/*
 * Builds the discover tab from two grids: four fixed activity shortcuts, and links backed by the
 * home request's quickNews list. The view, the request and the link adapter are made once, on the
 * first onCreateView, and home data is loaded then. After a successful load, onResult shows or
 * hides the link section and refreshes its adapter. The drawer button, scroll tracking and both
 * function-setting entries are handled by helper listener classes that are given this fragment.
 */
package com.telnotix.module.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnotix.base.model.ActivityShortcut;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.HomeRequest;
import com.telnotix.consts.ClassName;
import com.telnotix.expand.common.MyGridView;
import com.telnotix.expand.common.ScrollView_Main;
import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.module.home.adapter.FoundAdapter;
import com.telnotix.module.home.adapter.FoundGridAdapter;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

/**
 * 发现: a grid of activity shortcuts (opened by class name, some after login), a grid of image
 * links from home/data that open through the router, and the entry to the function settings.
 */
public class FoundFragment extends BaseHomeFragment implements AddressResultListener {

	/**
	 * Null until the first onCreateView, then inflated once and reused for the fragment's
	 * lifetime.
	 */
	View view;
	private TelnoTixTopView topView;
	private ScrollView_Main scrollView;
	private MyGridView shortcutGrid;
	private MyGridView linkGrid;
	private FoundAdapter shortcutAdapter;
	private FoundGridAdapter linkAdapter;
	/**
	 * Filled in initViews and cleared first, so a second build does not add the four shortcuts
	 * twice.
	 */
	private ArrayList<ActivityShortcut> shortcuts = new ArrayList<ActivityShortcut>();
	private HomeRequest homeRequest;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is kept across tab switches, like the other tabs; a kept view is detached from
		// its old parent before it is returned.
		if (view == null) {
			view = inflater.inflate(R.layout.frag_found, null);
			initViews();
			homeRequest = new HomeRequest(activity);
			// The listener is registered before loadHomeData, so the first response reaches
			// onResult.
			homeRequest.addResponseListener(this);
			// The adapter is built on homeRequest.quickNews, the same list onResult checks, before
			// the load starts, so the first answer already has an adapter to refresh.
			linkAdapter = new FoundGridAdapter(activity, homeRequest.quickNews);
			linkGrid.setAdapter(linkAdapter);
			homeRequest.loadHomeData(false);
		}
		// A view kept from an earlier tab switch may still sit in its old container, and a view
		// with a parent cannot be added again.
		ViewGroup parent = (ViewGroup) view.getParent();
		if (parent != null) {
			parent.removeView(view);
		}
		return view;
	}

	private void initViews() {
		topView = (TelnoTixTopView) view.findViewById(R.id.found_topview);
		topView.setTitleType(TelnoTixTopView.TitleType.IMAGE);
		topView.setLeftBackImage(R.drawable.open_slide, new FoundDrawerClickListener(this));

		scrollView = (ScrollView_Main) view.findViewById(R.id.found_scrollview);
		scrollView.setOnScrollListener(new FoundScrollListener(this, view, topView));

		// The pinned icon row covers the list while shown; it takes every touch so nothing under
		// it reacts.
		View iconRow = view.findViewById(R.id.found_top_function_icon_ll);
		iconRow.setOnTouchListener(new FoundTouchBlocker(this));
		view.findViewById(R.id.found_top_function_setting).setOnClickListener(new FunctionSettingClickListener(this));
		view.findViewById(R.id.found_function_setting).setOnClickListener(new FunctionSettingClickListener(this));

		shortcuts.clear();
		// Positions 0 to 3 follow the order of the adds, and each entry carries its title both as
		// a string and as a resource id.
		shortcuts.add(new ActivityShortcut(resources.getString(R.string.found_qrshare), 0, R.drawable.found_qrshare_icon,
				R.string.found_qrshare, ClassName.ActivityName.QRSHARE, true, true));
		shortcuts.add(new ActivityShortcut(resources.getString(R.string.found_promotion), 1, R.drawable.found_promotion_icon,
				R.string.found_promotion, ClassName.ActivityName.PROMOTIONAL, false, true));
		shortcuts.add(new ActivityShortcut(resources.getString(R.string.found_newgoods), 2, R.drawable.found_newgoods_icon,
				R.string.found_newgoods, ClassName.ActivityName.NEWGOODS, false, true));
		shortcuts.add(new ActivityShortcut(resources.getString(R.string.found_newuser), 3, R.drawable.found_newuser_icon,
				R.string.found_newuser, ClassName.ActivityName.NEWUSER, true, true));
		shortcutGrid = (MyGridView) view.findViewById(R.id.found_shortcut_grid);
		shortcutAdapter = new FoundAdapter(activity, shortcuts);
		shortcutGrid.setAdapter(shortcutAdapter);

		linkGrid = (MyGridView) view.findViewById(R.id.found_link_grid);
	}

	@Override
	public void onResult(String url, String raw, ResultStatus status) {
		if (url == "home/data" && status.getSucceed() == 1) {
			// The link section is hidden when the answer left quickNews empty.
			view.findViewById(R.id.found_link_ll).setVisibility(homeRequest.quickNews.size() > 0 ? View.VISIBLE : View.GONE);
			linkAdapter.notifyDataSetChanged();
		}
	}
}
