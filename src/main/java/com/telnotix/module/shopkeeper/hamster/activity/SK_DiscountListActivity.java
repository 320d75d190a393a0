/*
 * Shows a shop's discounts split into three status tabs, using a FavourableController whose
 * favourables list the adapter displays directly. Selecting a tab restyles the tab strip, sets the
 * adapter type and fetches that tab's status. Pull-to-refresh, load-more and a matching activity
 * result fetch again with the same status. Each list response stops the list's refresh indicators,
 * switches between the list and the empty layout, and enables load-more only when the pagination
 * reports more pages.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnotix.module.shopkeeper.component.request.FavourableController;
import com.telnotix.module.shopkeeper.component.request.ResponseListener;
import com.telnotix.module.shopkeeper.component.view.XListView;
import com.telnotix.module.shopkeeper.hamster.adapter.DiscountListAdapter;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.meltarix.android.fydj.R;

/**
 * Acts as its own response listener and pull-list listener, so every fetch result and list gesture
 * comes back to this instance.
 */
public class SK_DiscountListActivity extends BaseActivity implements ResponseListener, XListView.XListViewListener {
	private RelativeLayout tabOneLayout, tabTwoLayout, tabThreeLayout,emptyLayout;
	private TextView tabOneText, tabTwoText,tabThreeText,titleText,rightText;
	private View tabOneLine, tabTwoLine, tabThreeLine;
	private XListView listView;
	private DiscountListAdapter adapter;
	private ImageView backButton;
	private int selectedColor, normalColor;
	/**
	 * Status strings sent to the server, indexed by tab position: tab 0 sends "coming", tab 1
	 * "going" and tab 2 "finished".
	 */
	private String[] statusValues = new String[]{"coming", "going", "finished"};
	/**
	 * Index into statusValues for the tab on screen; tab selection, refresh, load-more and result
	 * handling all fetch with it.
	 */
	int currentTab = 0;

	FavourableController dataManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sk_act_discount);
		initViews();
	}

	private void initViews() {
		titleText = (TextView) findViewById(R.id.top_view_text);
		titleText.setText(resources.getString(R.string.sk_magic_discount));

		rightText = (TextView) findViewById(R.id.top_right_tv);
		rightText.setText(resources.getString(R.string.sk_discount_add));
		rightText.setVisibility(View.VISIBLE);
		rightText.setOnClickListener(new DiscountAddListener(this));

		backButton = (ImageView) findViewById(R.id.top_view_back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new DiscountListCloseListener(this));
		emptyLayout = (RelativeLayout) findViewById(R.id.rl_discount_null);
		listView = (XListView) findViewById(R.id.xlv_discount);
		listView.setPullRefreshEnable(true);
		// Load-more starts off and is enabled only after a list response reports more pages.
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(this,0);
		listView.setRefreshTime();
		// The controller and the adapter must both exist before initTabs runs, because selectTab
		// uses both.
		dataManager = new FavourableController(this);
		dataManager.addListener(this);
		if (adapter == null) {
			// The adapter wraps the controller's own favourables list, so refilling that list and
			// calling notifyDataSetChanged updates the rows without any copying.
			adapter = new DiscountListAdapter(this, dataManager.favourables,0);
		}
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new DiscountItemClickListener(this));


		selectedColor = resources.getColor(R.color.sk_my_red);
		normalColor = resources.getColor(R.color.text_login_color);

		initTabs();
	}

	private void initTabs() {
		tabOneLayout = (RelativeLayout) findViewById(R.id.rl_1);
		tabTwoLayout = (RelativeLayout) findViewById(R.id.rl_2);
		tabThreeLayout = (RelativeLayout) findViewById(R.id.rl_3);
		tabOneText = (TextView) findViewById(R.id.tv_1);
		tabTwoText = (TextView) findViewById(R.id.tv_2);
		tabThreeText = (TextView) findViewById(R.id.tv_3);
		tabOneLine = findViewById(R.id.line_1);
		tabTwoLine = findViewById(R.id.line_2);
		tabThreeLine = findViewById(R.id.line_3);

		tabOneLayout.setOnClickListener(new DiscountListSelectListener(this));	
		tabTwoLayout.setOnClickListener(new TabTwoClickListener(this));	
		tabThreeLayout.setOnClickListener(new TabThreeClickListener(this));
		// Opens on the second tab, so the first fetch requests the "going" status.
		selectTab(1);
	}
	
	/**
	 * 选中的导航栏
	 * @param position 具体点击的tab 
	 */
	final void selectTab(int position) {
		// Each case colours the chosen tab's text and shows only that tab's underline; any other
		// value is styled like tab 0.
		switch (position) {
		case 0: {
			tabOneText.setTextColor(selectedColor);
			tabTwoText.setTextColor(normalColor);
			tabThreeText.setTextColor(normalColor);
			tabOneLine.setVisibility(View.VISIBLE);
			tabTwoLine.setVisibility(View.INVISIBLE);
			tabThreeLine.setVisibility(View.INVISIBLE);
			break;
		}
		case 1: {
			tabTwoText.setTextColor(selectedColor);
			tabOneText.setTextColor(normalColor);
			tabThreeText.setTextColor(normalColor);
			tabTwoLine.setVisibility(View.VISIBLE);
			tabOneLine.setVisibility(View.INVISIBLE);
			tabThreeLine.setVisibility(View.INVISIBLE);
			break;
		}	
		case 2: {
			tabThreeText.setTextColor(selectedColor);
			tabTwoText.setTextColor(normalColor);
			tabOneText.setTextColor(normalColor);
			tabThreeLine.setVisibility(View.VISIBLE);
			tabTwoLine.setVisibility(View.INVISIBLE);
			tabOneLine.setVisibility(View.INVISIBLE);
			break;
		}
		default: {
			tabOneText.setTextColor(selectedColor);
			tabTwoText.setTextColor(normalColor);
			tabThreeText.setTextColor(normalColor);
			tabOneLine.setVisibility(View.VISIBLE);
			tabTwoLine.setVisibility(View.INVISIBLE);
			tabThreeLine.setVisibility(View.INVISIBLE);
			break;
		}
		}
		
		// position also indexes statusValues, so only 0 to 2 map to a status; for example
		// selectTab(2) fetches "finished".
		currentTab = position;
		adapter.setType(position);
		dataManager.fetchFavourables(statusValues[currentTab], sid, true);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Fetches the current tab again only when both the request code and the result code match
		// these values; other results are ignored.
		if (requestCode == 101 && resultCode == 100) {
			//刷新
			dataManager.fetchFavourables(statusValues[currentTab], sid, true);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onResponse(String path, String response, ApiResult result) {
		// Only the favourable list response is handled here; other paths are ignored.
		if (path == "admin/favourable/list") {
			// Both indicators are stopped before success is checked, so a failed response still
			// ends the spinner.
			listView.stopRefresh();
			listView.stopLoadMore();
			if (result.getSucceed() == 1) {
				// Visibility follows the controller's list as it stands after the response, and
				// the empty layout shows when the list holds no items.
				if (dataManager.favourables.size() > 0) {// 再次判断界面显示
					listView.setVisibility(View.VISIBLE);
					emptyLayout.setVisibility(View.GONE);
				} else {
					listView.setVisibility(View.GONE);
					emptyLayout.setVisibility(View.VISIBLE);
				}
				adapter.notifyDataSetChanged();
				// 界面状态判断
				if (dataManager.pagination.getMore() == 1) {
					listView.setPullLoadEnable(true);
				} else {
					listView.setPullLoadEnable(false);
				}
			}
		}
	}

	@Override
	public void onRefresh(int id) {
		//下拉刷新
		dataManager.fetchFavourables(statusValues[currentTab], sid, false);
	}

	@Override
	public void onLoadMore(int id) {
		//加载更多
		dataManager.loadMoreFavourables(statusValues[currentTab], sid);
	}

}
