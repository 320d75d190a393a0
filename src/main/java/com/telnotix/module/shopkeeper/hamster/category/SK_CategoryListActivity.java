/*
 * Category list screen: it fetches all categories, merchant or regular by account type, keeps the
 * full set in allCategories and shows in the adapter only those whose parent matches the current
 * level, starting at parent id 0. pathNames and pathIds hold the drill-down path in step, with a
 * root entry (the 'all' string, id 0) added on each load, and the filter text shows the names
 * joined by '>'. Back pops one level or closes the screen at the root. Adding passes the selected
 * chain to the add screen, and a RESULT_OK from add or search reloads the list, resetting the path
 * to the root.
 */
package com.telnotix.module.shopkeeper.hamster.category;

import com.telnotix.module.shopkeeper.consts.CartCountNotifier;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.LayoutAnimationController;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.module.shopkeeper.component.request.CategoryRequest;
import com.telnotix.module.shopkeeper.component.request.ResponseListener;
import com.telnotix.module.shopkeeper.component.view.ConfirmDialog;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.shopkeeper.component.view.SwipeListView2;
import com.telnotix.module.shopkeeper.hamster.activity.BaseActivity;
import com.telnotix.module.shopkeeper.hamster.adapter.CategoryListAdapter;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.CATEGORY;
import com.telnotix.module.shopkeeper.hamster.model.CATEGORY_DETAIL;
import com.telnotix.utils.LayoutAnimUtils;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class SK_CategoryListActivity extends BaseActivity implements
		OnClickListener, ResponseListener {

	private TextView titleText;
	private TextView topRightText;

	private LinearLayout searchLayout;

	private View searchBackground;
	private LinearLayout searchTopView;

	private LinearLayout searchPanel;

	private FrameLayout emptyLayout;
	private FrameLayout contentLayout;

	TextView filterNameText;

	SwipeListView2 listView;

	CategoryRequest categoryModel;

	CategoryListAdapter adapter;

	/**
	 * Backs the adapter directly, so it is cleared and refilled in place and then
	 * notifyDataSetChanged is called.
	 */
	ArrayList<CATEGORY> topCategories = new ArrayList<CATEGORY>();
	ArrayList<CATEGORY> allCategories = new ArrayList<CATEGORY>();
	/**
	 * Categories along the current path followed by the selected one; handed to the add screen as
	 * the parent chain.
	 */
	private ArrayList<CATEGORY> selectedCategories = new ArrayList<CATEGORY>();

	/**
	 * Parallel stacks: index i of each names and identifies the same level, index 0 being the root
	 * with id 0.
	 */
	ArrayList<String> pathNames = new ArrayList<String>();
	ArrayList<Integer> pathIds = new ArrayList<Integer>();

	String searchKeyword;

	int selectedId;

	ConfirmDialog loadingDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sk_act_category_list);

		categoryModel = new CategoryRequest(this);
		categoryModel.addListener(this);

		searchKeyword = "";
		initViews();
		initData();

		// First load; its reply reaches onResponse, which builds the root level.
		if (CartCountNotifier.accountType == 1) {
			categoryModel.requestMerchantCategoryList();
		} else {
			categoryModel.requestCategory(session, shopApi);
		}

	}

	private void initViews() {

		titleText = (TextView) findViewById(R.id.top_view_text);
		topRightText = (TextView) findViewById(R.id.top_right_tv);
		topRightText.setVisibility(View.VISIBLE);
		topRightText.setOnClickListener(this);
		((ImageView) findViewById(R.id.top_view_back)).setOnClickListener(this);

		searchLayout = (LinearLayout) findViewById(R.id.ll_search);
		searchBackground = findViewById(R.id.fragment_category_searchlayout_bg);

		listView = (SwipeListView2) findViewById(R.id.listview);
		listView.setRightViewWidth((int) getResources().getDimension(
				R.dimen.dp_90));

		filterNameText = (TextView) findViewById(R.id.tv_filter_name);

		searchPanel = (LinearLayout) findViewById(R.id.fragment_category_searchlayout_in);
		searchTopView = (LinearLayout) findViewById(R.id.category_search_topview);
		emptyLayout = (FrameLayout) findViewById(R.id.fl_null);
		contentLayout = (FrameLayout) findViewById(R.id.fl_notnull);

		((FrameLayout) findViewById(R.id.fragment_category_searchlayout)).setOnClickListener(this);
	}

	private void initData() {
		titleText.setText(R.string.sk_category);
		topRightText.setText(R.string.sk_category_add);

		// The adapter holds the same list object, so later edits to topCategories appear after
		// notifyDataSetChanged.
		adapter = new CategoryListAdapter(topCategories, this);
		listView.setAdapter(adapter);

		// 获取ListView动画
		LayoutAnimationController localAnimation = LayoutAnimUtils.createLayoutAnimation(this,
				LayoutAnimUtils.FORWARD);
		listView.setLayoutAnimation(localAnimation);

		adapter.setListener(new CategoryListItemListener(this));

	}

	final void refreshSelection() {
		// Rebuilds the selection from the path, skipping root id 0, then appends the entry with
		// selectedId, marking it chosen and clearing every other flag. Example: pathIds [0,5] and
		// selectedId 9 give [category 5, category 9], with filter text built from pathNames plus
		// '>' and category 9's name.
		selectedCategories.clear();
		for (int i = 0; i < pathIds.size(); i++) {
			for (int j = 0; j < allCategories.size(); j++) {
				if (pathIds.get(i) == allCategories.get(j).getCat_id()
						&& pathIds.get(i) != 0) {
					selectedCategories.add(allCategories.get(j));
				}
			}
		}

		for (int j = 0; j < allCategories.size(); j++) {
			if (allCategories.get(j).getCat_id() == selectedId) {
				selectedCategories.add(allCategories.get(j));

				String path = buildPath();
				path += ">" + allCategories.get(j).getCat_name();
				filterNameText.setText(path);

				allCategories.get(j).setChoose(true);
			} else {
				allCategories.get(j).setChoose(false);
			}
		}
	}

	private void goBack() {
		// Size 1 means only the root remains, so back leaves the screen. Otherwise the last level
		// is popped and the list is refilled with children of the new last id; e.g. pathIds
		// [0,5,9] becomes [0,5] and shows categories whose parent_id is 5.
		if (pathIds.size() <= 1) {
			finish();
		} else {
			pathNames.remove(pathNames.size() - 1);
			pathIds.remove(pathIds.size() - 1);

			filterNameText.setText(buildPath());

			topCategories.clear();

			for (int i = 0; i < allCategories.size(); i++) {
				if (allCategories.get(i).getParent_id() == pathIds.get(pathIds.size() - 1)) {
					topCategories.add(allCategories.get(i));
				}
			}

			// 获取ListView动画
			LayoutAnimationController localAnimation = LayoutAnimUtils.createLayoutAnimation(this,
					LayoutAnimUtils.BACK);
			listView.setLayoutAnimation(localAnimation);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {// 点击手机返回键 相当于点击返回按钮
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
		}
		// Only back is consumed; other keys reach the default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	/**
	 * Joins pathNames with '>' and no trailing separator; e.g. names A and B give A>B, one name
	 * gives just that name, none gives an empty string.
	 */
	final String buildPath() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < pathNames.size(); i++) {
			sb.append(pathNames.get(i));
			if (i != pathNames.size() - 1) {
				sb.append(">");
			}
		}
		return sb.toString();
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
			case R.id.top_view_back:// 返回
			{
				goBack();
			}
			break;

			case R.id.fragment_category_searchlayout: {
				// Slides the search row up by its height, narrows the background to 85% width and
				// moves the panel left; when the upward slide ends the search screen opens with
				// code 101. fillAfter keeps the views in their end state until onActivityResult
				// plays the reverse.
				TranslateAnimation goup = new TranslateAnimation(0f, 0f, 0f,
						-searchTopView.getHeight());

				ScaleAnimation scaleShop = new ScaleAnimation(1f, 0.85f, 1f, 1f);

				int wid = getWindowManager().getDefaultDisplay().getWidth();

				int padding = (int) resources.getDimension(R.dimen.dim20);
				// Offset example: width 1080, padding 20 and panel width 400 give -540 + 40 + 200
				// = -300 pixels.
				wid = -wid / 2 + padding * 2 + searchPanel.getWidth() / 2;
				TranslateAnimation left = new TranslateAnimation(0f, wid, 0f, 0f);

				goup.setDuration(300);
				scaleShop.setDuration(300);
				left.setDuration(300);
				goup.setFillAfter(true);
				scaleShop.setFillAfter(true);
				left.setFillAfter(true);
				goup.setAnimationListener(new AnimationListener() {
					@Override
					public void onAnimationStart(Animation arg0) {

					}

					@Override
					public void onAnimationRepeat(Animation arg0) {

					}

					@Override
					public void onAnimationEnd(Animation arg0) {
						Intent intent = new Intent(
								SK_CategoryListActivity.this,
								SK_CategorySearchActivity.class);
						startActivityForResult(intent, 101);
						overridePendingTransition(R.anim.zoom_enter, 0);
					}
				});
				searchLayout.startAnimation(goup);
				searchBackground.startAnimation(scaleShop);
				searchPanel.startAnimation(left);
			}
			break;

			case R.id.top_right_tv:// 添加分类
			{
				Intent it = new Intent(SK_CategoryListActivity.this, SK_CategoryAddActivity.class);
				// A fresh detail carrying the current selection; the add screen joins its names
				// and takes the last id as parentId, so an empty selection leaves parentId 0.
				CATEGORY_DETAIL categoryDetail = new CATEGORY_DETAIL();
				categoryDetail.setCategory(selectedCategories);
				it.putExtra("category", categoryDetail);
				startActivityForResult(it, 10001);
			}
			break;
		}
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == 101) {
			// The reverse animations play for any result code, so the search row comes back even
			// when search was cancelled.
			int wid = getWindowManager().getDefaultDisplay().getWidth();

			int padding = (int) resources.getDimension(R.dimen.dim10);
			TranslateAnimation goup = new TranslateAnimation(0f, 0f,
					-searchTopView.getHeight(), 0f);

			ScaleAnimation scaleShop = new ScaleAnimation(0.85f, 1f, 1f, 1f);
			TranslateAnimation left = new TranslateAnimation(-wid / 2 + padding
					* 2 + searchPanel.getWidth() / 2, 0f, 0f, 0f);
			goup.setDuration(300);
			scaleShop.setDuration(300);
			left.setDuration(300);
			goup.setFillAfter(true);
			scaleShop.setFillAfter(true);
			left.setFillAfter(true);

			searchLayout.startAnimation(goup);
			searchBackground.startAnimation(scaleShop);
			searchPanel.startAnimation(left);

			// Only RESULT_OK reloads, which also resets the path to the root.
			if (resultCode == RESULT_OK) {
				if (CartCountNotifier.accountType == 1) {
					categoryModel.requestMerchantCategoryList();
				} else {
					categoryModel.requestCategory(session, shopApi);
				}
			}
		} else if (requestCode == 10001) {
			if (resultCode == RESULT_OK) {
				if (CartCountNotifier.accountType == 1) {
					categoryModel.requestMerchantCategoryList();
				} else {
					categoryModel.requestCategory(session, shopApi);
				}
			}
		}
	}

	/**
	 * 根据分类列表是否为空切换显示的界面
	 */
	private void updateEmptyState() {
		// Checks the request object's list for the account type rather than allCategories, so it
		// reflects the last parsed reply.
		if (CartCountNotifier.accountType == 1) {
			if (categoryModel.merchantCategories.size() == 0) {
				emptyLayout.setVisibility(View.VISIBLE);
				contentLayout.setVisibility(View.GONE);
			} else {
				emptyLayout.setVisibility(View.GONE);
				contentLayout.setVisibility(View.VISIBLE);
			}
		}else{
			if (categoryModel.categories.size() == 0) {
				emptyLayout.setVisibility(View.VISIBLE);
				contentLayout.setVisibility(View.GONE);
			} else {
				emptyLayout.setVisibility(View.GONE);
				contentLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onResponse(String path, String response, ApiResult result) {
		switch (path) {
		case "admin/goods/category/delete":
		case "admin/merchant/goods/category/delete":
			// A successful delete reloads the whole list instead of removing the item locally.
			if (result.getSucceed() == 1) {
				new MessageToast(this, R.string.sk_category_delete_category_success).show();
				if (CartCountNotifier.accountType == 1) {
					categoryModel.requestMerchantCategoryList();
				}else{
					categoryModel.requestCategory(session, shopApi);
				}
			}else{
				new MessageToast(this, result.getErrorDesc()).show();
			}
			break;
		case "admin/goods/category":
		case "admin/goods/merchant/category/list":
			if (result.getSucceed() == 1) {
				// Each successful load resets navigation: the path returns to the root entry, the
				// full set is replaced and only parent_id 0 entries are shown.
				topCategories.clear();
				pathNames.clear();
				pathIds.clear();

				pathNames.add(resources.getString(R.string.sk_filter_all));
				pathIds.add(0);

				filterNameText.setText(buildPath());

				allCategories.clear();
				if (CartCountNotifier.accountType == 1) {
					allCategories.addAll(categoryModel.merchantCategories);
				} else {
					allCategories.addAll(categoryModel.categories);
				}

				for (int i = 0; i < allCategories.size(); i++) {
					if (allCategories.get(i).getParent_id() == 0) {
						topCategories.add(allCategories.get(i));
					}
				}

				updateEmptyState();
				adapter.notifyDataSetChanged();
			}else{
				new MessageToast(this, result.getErrorDesc()).show();
			}
			break;
		default:
			break;
		}
	}

}
