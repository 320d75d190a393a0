/*
 * Shows a two-pane category browser: a left list of top-level categories held by the request
 * object, a right list of the first category's children, and a banner image above them. The view
 * is inflated once, cached, and detached from any old parent before it is returned again. The
 * fragment registers as a result listener on every onCreateView and unregisters in onDestroyView.
 * A category load is sent while pendingCategoryLoad is true, and a successful "goods/category"
 * result clears that flag, marks the first category and refills the shared child list in place so
 * both adapters only need a notify.
 */
package com.telnotix.module.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnotix.base.model.CATEGORY;
import com.telnotix.base.model.LinkItem;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.FavourableRequest;
import com.telnotix.expand.common.MyListView;
import com.telnotix.module.shops.view.MyScrollView;
import com.telnotix.module.home.adapter.CategoryAdapter;
import com.telnotix.module.home.adapter.CategoryLeftAdapter;
import com.telnotix.utils.ImageLoader2;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

/**
 * 分类搜索Fragment
 * 
 */

public class SearchFragment extends BaseHomeFragment implements AddressResultListener {

	private View rootView;
	/**
	 * Set when the request object is created and cleared only by a successful category result;
	 * until then every onCreateView sends the load again.
	 */
	private boolean pendingCategoryLoad;

	private EditText searchInput;
	ListView categoryListView;
	MyListView rightListView;
	CategoryLeftAdapter categoryAdapter;
	CategoryAdapter rightAdapter;
	private TextView chooseTextView;
	private RelativeLayout chooseLayout;

	ImageView categoryTopImage;
	LinearLayout categoryTopLayout;

	private ArrayList<CATEGORY> childCategories;

	private FavourableRequest categoryManager;
	String topCategoryName;
	String selectedCategoryName;

	private int searchTopPx;

	MyScrollView scrollView;

	/**
	 * Starts as a non-null empty item, so the null check in initViews passes and the banner layout
	 * is made visible before any ad has arrived.
	 */
	LinkItem topAd = new LinkItem();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// The body runs only on the first call for this instance; later calls reuse the cached
		// view and its widgets.
		if (rootView == null) {

			rootView = inflater.inflate(R.layout.frag_search, null);
			searchTopPx = (int) resources.getDimension(R.dimen.searchtop_dp);

			if (categoryManager == null) {
				categoryManager = new FavourableRequest(activity);
				pendingCategoryLoad = true;
			}

			initViews();

			searchInput = (EditText) rootView.findViewById(R.id.search_input);
			// Not focusable, so a tap does not put focus in the field and goes to the click
			// listener instead.
			searchInput.setFocusable(false);
			searchInput.setOnClickListener(new SearchOpenClickListener(this));

		}

		// 缓存的rootView需要判断是否已经被加过parent，
		// 如果有parent需要从parent删除，要不然会发生这个rootView已经有parent的错误。
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		// Added on every onCreateView and removed in onDestroyView, so only a fragment with a live
		// view receives results.
		categoryManager.addResponseListener(this);
		if (pendingCategoryLoad) {
			categoryManager.loadCategories();
		}

		return rootView;
	}

	private void initViews() {

		categoryTopLayout = (LinearLayout) rootView.findViewById(R.id.ll_category_top);
		categoryTopImage = (ImageView) rootView.findViewById(R.id.iv_category_top);
		// Width is the shorter screen side times 5/7 minus searchTopPx, and height is 3/7 of that
		// width, using integer division: with a shorter side of 1080 and searchTopPx of 60, 5400/7
		// = 771, minus 60 = 711 wide, and 2133/7 = 304 high.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getMinScreenDimension() * 5 / 7 - searchTopPx,
				(getMinScreenDimension() * 5 / 7 - searchTopPx) * 3 / 7);
		categoryTopImage.setLayoutParams(params);

		chooseLayout = (RelativeLayout) rootView.findViewById(R.id.rl_choose);
		chooseTextView = (TextView) rootView.findViewById(R.id.tv_choose);

		if (topAd != null) {
			categoryTopLayout.setVisibility(View.VISIBLE);
			ImageLoader2.getInstance(activity).displayImage(categoryTopImage, topAd.getImage(), 9001);
		}

		/** 二级分类顶部大图点击事件 */
		categoryTopLayout.setOnClickListener(new SearchShareClickListener(this));

		categoryListView = (ListView) rootView.findViewById(R.id.list);
		rightListView = (MyListView) rootView.findViewById(R.id.right_listview);
		scrollView = (MyScrollView) rootView.findViewById(R.id.search_sc);

		if (categoryAdapter == null) {
			// Wraps the manager's own category list, so categories filled in by the request show
			// up after notifyDataSetChanged.
			categoryAdapter = new CategoryLeftAdapter(categoryManager.categories, activity);
		}
		categoryListView.setAdapter(categoryAdapter);

		// If categories are already loaded, the first one's children list is used directly;
		// otherwise an empty list is created for onResult to fill.
		if (categoryManager.categories.size() > 0) {
			childCategories = categoryManager.categories.get(0).getChildren();

		} else {
			childCategories = new ArrayList<>();
		}
		if (rightAdapter == null) {
			// The adapter keeps this list reference, which is why onResult clears and refills
			// childCategories rather than replacing it.
			rightAdapter = new CategoryAdapter(activity, childCategories);
		}
		rightListView.setAdapter(rightAdapter);

		categoryAdapter.setOnItemClickListener(new SearchCategoryClickListener(this));
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		categoryManager.removeListener(this);
	}


	@Override
	public int getMinScreenDimension() {
		// Taking the minimum gives the shorter screen side, so the banner size is the same in
		// portrait and landscape.
		return Math.min(activity.getWindowManager().getDefaultDisplay().getWidth(), activity.getWindowManager().getDefaultDisplay().getHeight());
	}

	@Override
	public void onResult(String path, String urlPath, ResultStatus status) {
		// Only a successful category response is handled; every other path or status is ignored.
		if (path == "goods/category" && status.getSucceed() == 1) {
			pendingCategoryLoad = false;
			if (categoryManager.categories.size() > 0) {
				categoryManager.categories.get(0).setChoose(true);
				categoryTopLayout.setVisibility(View.VISIBLE);
				selectedCategoryName = categoryManager.categories.get(0).getName();
				// The banner changes only when the first category has at least one ad; otherwise
				// the previous image stays.
				if (categoryAdapter.categories.get(0).getAd().size()>0) {
					topAd=categoryAdapter.categories.get(0).getAd().get(0);
					ImageLoader2.getInstance(activity).displayImage(categoryTopImage, topAd.getImage(), 9001);
				}
				topCategoryName = categoryManager.categories.get(0).getName();
				childCategories.clear();
				childCategories.addAll(categoryManager.categories.get(0).getChildren());
			} else {
				// With no categories the banner is hidden; the lists are still notified and show
				// empty.
				categoryTopLayout.setVisibility(View.GONE);
			}
			categoryAdapter.notifyDataSetChanged();
			rightAdapter.notifyDataSetChanged();
		}
	}
}
