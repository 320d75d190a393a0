/*
 * Shows a list of goods or a list of shops for a category and an optional keyword; the user
 * toggles between them with tv_list_by, and the choice is saved in preferences. onCreate reads the
 * intent and creates a GoodsListLoader and a MerchantHomeManager, which both report back through
 * onResult. It gives their lists to two adapters, then starts one goods request and one shop
 * request. Both lists stay loaded, and showingSellers decides which adapter the XListView shows
 * and which response updates its loading state. Sort tabs change sortKey and re-request goods
 * through updateTabsAndLoad, while refresh and load-more go to whichever model is showing.
 */
package com.telnotix.module.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnotix.base.BaseActivity2;
import com.telnotix.base.model.PriceRange;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.GoodsListLoader;
import com.telnotix.base.request.MerchantHomeManager;
import com.telnotix.expand.common.ErrorView;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.shopkeeper.component.view.XListView;
import com.telnotix.module.goods.adapter.GoodsListAdapter;
import com.telnotix.module.shops.adapter.ShoplistAdapter;
import com.telnotix.utils.DebugLog;
import com.telnotix.utils.PriceUtils;
import com.telnotix.utils.SpUtils;
import com.meltarix.android.fydj.R;

/** 商品列表类 */


public class GoodsListActivity extends BaseActivity2 implements AddressResultListener, XListView.XListViewListener {

	private GoodsListAdapter goodsListAdapter;
	private ShoplistAdapter sellerGoodsListAdapter;
	/**
	 * Sort values sent with each goods request; sortKey holds one of these four.
	 */
	public static String sortPriceDesc = "price_desc";
	public static String sortPriceAsc = "price_asc";
	public static String sortHot = "is_hot";
	public static String sortNew = "is_new";
	/**
	 * Remembers the last price direction separately from sortKey, so tab three flips from it even
	 * after another tab was chosen: descending, then tab one, then tab three again gives
	 * ascending.
	 */
	private String priceSortKey;
	GoodsListLoader goodsModel;
	private MerchantHomeManager sellerModel;
	/**
	 * Parsed with PriceUtils.toInt for goods requests, but passed as text for shop requests.
	 */
	String categoryId;
	String sortKey;
	String keyword;
	/**
	 * True while the shop list is attached to the list view; set by setupListView and flipped by
	 * tv_list_by.
	 */
	boolean showingSellers;

	@BindView(R.id.ll_search_top)
	FrameLayout llSearchTop;
	@BindView(R.id.search_input)
	EditText searchInput;
	@BindView(R.id.iv_back_top)
	ImageView ivBackTop;
	@BindView(R.id.goods_list_top_blank)
	View goodsListTopBlank;
	@BindView(R.id.goods_list_top_blank2)
	View goodsListTopBlank2;
	@BindView(R.id.back_button)
	ImageButton backButton;
	@BindView(R.id.xlv_goods_list)
	XListView xlvGoodsList;
	@BindView(R.id.tv_list_by)
	TextView tvListBy;
	@BindView(R.id.tv_goods_list_tabtwo)
	TextView tvGoodsListTabtwo;
	@BindView(R.id.tv_goods_list_tabthree)
	TextView tvGoodsListTabthree;
	@BindView(R.id.tv_goods_list_tabone)
	TextView tvGoodsListTabone;
	@BindView(R.id.iv_goods_list_tabthree)
	ImageView ivGoodsListTabthree;
	@BindView(R.id.ll_goods_list_tabthree)
	LinearLayout llGoodsListTabthree;
	@BindView(R.id.ll_goods_list_top_area)
	LinearLayout llGoodsListTopArea;
	@BindView(R.id.ll_goods_selector)
	LinearLayout llGoodsSelector;
	@BindView(R.id.ll_change)
	LinearLayout llChange;
	@BindView(R.id.null_pager)
	ErrorView nullPager;
	@BindView(R.id.tv_shop_near)
	TextView tvShopNear;

	/**
	 * Marker inside the shop_near string that is replaced by the number of loaded shops.
	 */
	private final String replacePlaceholder = "#replace#";
	boolean firstLoad = true;
	int scrollOffset;
	/**
	 * Price filter passed unchanged with every goods request, both first page and later pages.
	 */
	PriceRange filter = new PriceRange();
	/**
	 * Makes the first tab-three tap choose descending; after that, taps alternate.
	 */
	private boolean firstPriceSort = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.act_goods_list);
		// Binding must come before any use of the view fields below.
		ButterKnife.bind(this);

		Intent intent = getIntent();
		categoryId = intent.getStringExtra("category_id");
		// A missing category becomes an empty string so that PriceUtils.toInt and the seller
		// request never receive null.
		if (categoryId == null) categoryId = "";
		keyword = intent.getStringExtra("keyword");
		DebugLog.error("===category_id===" + categoryId);
		searchInput.setText(keyword);

		// The models are built only when absent; sortKey gets its default of sortNew only when the
		// goods model is created.
		if (goodsModel == null) {
			goodsModel = new GoodsListLoader(this);
			goodsModel.addResponseListener(this);
			sortKey = sortNew;
		}

		if (sellerModel == null) {
			sellerModel = new MerchantHomeManager(this);
			sellerModel.addResponseListener(this);
		}

		// The adapters are given the models' own lists, so notifyDataSetChanged after a response
		// shows what the model stored.
		if (goodsListAdapter == null) {
			goodsListAdapter = new GoodsListAdapter(this, goodsModel.goods);
		}

		if (sellerGoodsListAdapter == null) {
			sellerGoodsListAdapter = new ShoplistAdapter(this, sellerModel.shops);
		}

		// Must follow adapter creation, because setupListView attaches one of the adapters.
		setupListView();

		// Goods are requested with the default sort, and shops are requested whatever the mode, so
		// the shop count text is filled either way.
		updateTabsAndLoad(sortKey);
		sellerModel.loadShops(categoryId, "", true);
	}

	private void setupListView() {
		// The saved preference defaults to goods, and a non-empty keyword forces the goods list.
		// For example, with byGoodsList false and keyword "tea", goods are shown.
		final boolean byGoodsList = SpUtils.getBoolean(this, "setting", "byGoodsList", true);
		if (byGoodsList || !TextUtils.isEmpty(keyword)) {
			goodsListTopBlank.setVisibility(View.VISIBLE);
			goodsListTopBlank2.setVisibility(View.GONE);
			llGoodsSelector.setVisibility(View.VISIBLE);
			tvListBy.setText(resources.getString(R.string.list_by_shops));
			if (goodsListAdapter != null) xlvGoodsList.setAdapter(goodsListAdapter);
			nullPager.setErrorImageResource(R.drawable.null_goods);
			showingSellers = false;
		} else {
			goodsListTopBlank.setVisibility(View.GONE);
			goodsListTopBlank2.setVisibility(View.VISIBLE);
			llGoodsSelector.setVisibility(View.GONE);
			tvListBy.setText(resources.getString(R.string.list_by_goods));
			if (sellerGoodsListAdapter != null) xlvGoodsList.setAdapter(sellerGoodsListAdapter);
			nullPager.setErrorImageResource(R.drawable.null_shop);
			showingSellers = true;
		}

		backButton.setVisibility(View.VISIBLE);
		xlvGoodsList.setPullLoadEnable(true, true);
		xlvGoodsList.setPullRefreshEnable(true);
		// Registers this activity for the onRefresh and onLoadMore callbacks.
		xlvGoodsList.setXListViewListener(this, 0);
		xlvGoodsList.setRefreshTime();
		// The scroll listener and the search editor listener both receive this activity.
		xlvGoodsList.setOnScrollListener(new GoodsListScrollListener(this));
		searchInput.setOnEditorActionListener(new GoodsSearchEditorListener(this));
	}

	@Override
	public void onResult(String API, String data, ResultStatus resultStatus) {
		// Both models report here; the API name picks which branch handles the response.
		if (API == "goods/list") {
			if (resultStatus.getSucceed() == 1) {
				// The list's loading state is changed only when the response belongs to the list
				// being shown.
				if (!showingSellers) {
					xlvGoodsList.stopLoadMore();
					xlvGoodsList.stopRefresh();
					xlvGoodsList.setRefreshTime();
					// A getMore of 0 means there is no further page, so load-more is turned off.
					if (goodsModel.paginated.getMore() == 0) {
						xlvGoodsList.setPullLoadEnable(false);
					} else {
						xlvGoodsList.setPullLoadEnable(true);
					}
				}
				// llChange is hidden during a keyword search and shown otherwise.
				if (!TextUtils.isEmpty(keyword)) {
					llChange.setVisibility(View.GONE);
				} else {
					llChange.setVisibility(View.VISIBLE);
				}
				updateEmptyView();
				// The goods adapter is refreshed even in shop mode, so the goods list is current
				// when the user switches back.
				goodsListAdapter.notifyDataSetChanged();

			} else {
				if (!showingSellers) {
					xlvGoodsList.stopLoadMore();
					xlvGoodsList.stopRefresh();
				}
				// On failure, the server's error text is shown as a centred toast.
				MessageToast messageToast = new MessageToast(this, resultStatus.getErrorDesc());
				messageToast.setGravity(Gravity.CENTER, 0, 0);
				messageToast.show();
			}
		} else if (API == "seller/list") {
			if (resultStatus.getSucceed() == 1) {
				// The shop count is updated on each successful shop response, whatever the mode.
				String text = resources.getString(R.string.shop_near);
				tvShopNear.setText(text.replace(replacePlaceholder, "" + sellerModel.shops.size()));
				if (showingSellers) {
					xlvGoodsList.stopLoadMore();
					xlvGoodsList.stopRefresh();
					xlvGoodsList.setRefreshTime();
					if (sellerModel.paginated.getMore() == 0) {
						xlvGoodsList.setPullLoadEnable(false);
					} else {
						xlvGoodsList.setPullLoadEnable(true);
					}
					updateEmptyView();
					sellerGoodsListAdapter.notifyDataSetChanged();
				}
			} else {
				if (showingSellers) {
					xlvGoodsList.stopLoadMore();
					xlvGoodsList.stopRefresh();
				}
				MessageToast messageToast = new MessageToast(this, resultStatus.getErrorDesc());
				messageToast.setGravity(Gravity.CENTER, 0, 0);
				messageToast.show();
			}
		}

	}

	/**
	 * Chooses between the list and the empty pager from the size of the list being shown. An empty
	 * list hides the XListView and shows nullPager, whose image was set when the mode was chosen.
	 */
	private void updateEmptyView() {
		if (showingSellers) {
			if (sellerModel.shops.size() > 0) {
				xlvGoodsList.setVisibility(View.VISIBLE);
				nullPager.setVisibility(View.GONE);
			} else {
				xlvGoodsList.setVisibility(View.GONE);
				nullPager.setVisibility(View.VISIBLE);
			}
		} else {
			if (goodsModel.goods.size() > 0) {
				xlvGoodsList.setVisibility(View.VISIBLE);
				nullPager.setVisibility(View.GONE);
			} else {
				xlvGoodsList.setVisibility(View.GONE);
				nullPager.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * num is not used; the next page uses the same category, filter, keyword and sortKey as the
	 * first, so the pages agree.
	 */
	@Override
	public void onLoadMore(int num) {
		if (showingSellers) {
			sellerModel.loadMoreShops(categoryId, "");
		} else {
			goodsModel.loadMoreGoods(PriceUtils.toInt(categoryId), 0, filter, keyword, sortKey);
		}
	}

	/**
	 * Reloads the first page of the list being shown, leaving the other list as it is.
	 */
	@Override
	public void onRefresh(int num) {
		if (showingSellers) {
			sellerModel.loadShops(categoryId, "", false);
		} else {
			goodsModel.requestGoodsList(PriceUtils.toInt(categoryId), 0, filter, keyword, sortKey, false);
		}
	}

	@OnClick({R.id.iv_back_top, R.id.back_button, R.id.tv_list_by, R.id.tv_goods_list_tabone, R.id.tv_goods_list_tabtwo, R.id.ll_goods_list_tabthree, R.id.ll_search_top})
	public void onClick(View v) {

		switch (v.getId()) {
			// Back to top re-attaches the current adapter, shows the top area and its spacer,
			// scrolls to position 0, hides this button and resets scrollOffset.
			case R.id.iv_back_top:
				if (showingSellers) {
					goodsListTopBlank2.setVisibility(View.VISIBLE);
					llGoodsListTopArea.setVisibility(View.VISIBLE);
					if (sellerGoodsListAdapter != null) {
						xlvGoodsList.setAdapter(sellerGoodsListAdapter);
						sellerGoodsListAdapter.notifyDataSetChanged();
					}
				} else {
					goodsListTopBlank.setVisibility(View.VISIBLE);
					llGoodsListTopArea.setVisibility(View.VISIBLE);
					if (goodsListAdapter != null) {
						xlvGoodsList.setAdapter(goodsListAdapter);
						goodsListAdapter.notifyDataSetChanged();
					}
				}
				xlvGoodsList.setSelection(0);
				ivBackTop.setVisibility(View.GONE);
				scrollOffset = 0;
				break;
			// The keyboard is hidden before finish, as it is for the Back key.
			case R.id.back_button:
				hideKeyboard();
				finish();
				break;
			case R.id.tv_list_by:
				if (showingSellers) {
					goodsListTopBlank.setVisibility(View.VISIBLE);
					goodsListTopBlank2.setVisibility(View.GONE);
					llGoodsSelector.setVisibility(View.VISIBLE);
					tvListBy.setText(resources.getString(R.string.list_by_shops));
					if (goodsListAdapter != null) xlvGoodsList.setAdapter(goodsListAdapter);
					// Switching views does not reload. It restores pull-to-load from the target
					// model's last pagination, then updates the empty view after showingSellers
					// flips. So the empty check runs against the mode being entered.
					if (goodsModel.paginated.getMore() == 0) {
						xlvGoodsList.setPullLoadEnable(false);
					} else {
						xlvGoodsList.setPullLoadEnable(true);
					}
					nullPager.setErrorImageResource(R.drawable.null_goods);
					showingSellers = false;
					updateEmptyView();
					// Saves the mode so setupListView opens the same list next time.
					SpUtils.putBoolean(this, "setting", "byGoodsList", true);
				} else {
					goodsListTopBlank.setVisibility(View.GONE);
					goodsListTopBlank2.setVisibility(View.VISIBLE);
					llGoodsSelector.setVisibility(View.GONE);
					tvListBy.setText(resources.getString(R.string.list_by_goods));
					if (sellerGoodsListAdapter != null) xlvGoodsList.setAdapter(sellerGoodsListAdapter);
					if (sellerModel.paginated.getMore() == 0) {
						xlvGoodsList.setPullLoadEnable(false);
					} else {
						xlvGoodsList.setPullLoadEnable(true);
					}
					nullPager.setErrorImageResource(R.drawable.null_shop);
					showingSellers = true;
					updateEmptyView();
					SpUtils.putBoolean(this, "setting", "byGoodsList", false);
				}
				break;
			case R.id.tv_goods_list_tabone:
				// Tapping the tab that is already active sends no request.
				if (!sortKey.equals(sortNew)) {
					sortKey = sortNew;
					updateTabsAndLoad(sortKey);
				}
				break;
			case R.id.tv_goods_list_tabtwo:
				if (!sortKey.equals(sortHot)) {
					sortKey = sortHot;
					updateTabsAndLoad(sortKey);
				}
				break;
			case R.id.ll_goods_list_tabthree:
				// The first tap sorts by price descending; later taps flip priceSortKey, so prices
				// alternate between descending and ascending.
				if (firstPriceSort) {
					sortKey = sortPriceDesc;
					priceSortKey = sortPriceDesc;
					updateTabsAndLoad(sortKey);
					firstPriceSort = false;
				} else {
					if (priceSortKey.equals(sortPriceDesc)) {
						sortKey = sortPriceAsc;
						priceSortKey = sortPriceAsc;
						updateTabsAndLoad(sortKey);
					} else {
						sortKey = sortPriceDesc;
						priceSortKey = sortPriceDesc;
						updateTabsAndLoad(sortKey);
					}
				}

				break;
			default:
				break;
		}
	}

	/**
	 * Colours the chosen tab with the theme colour and the others with the filter colour, and sets
	 * the price arrow down or up, then requests goods from the start. Every caller passes the
	 * field sortKey, so the parameter and this.sortKey agree.
	 */
	private void updateTabsAndLoad(String sortKey) {
		if (sortKey.equals(sortNew)) {
			tvGoodsListTabone.setTextColor(resources.getColor(R.color.public_theme_color_normal));
			tvGoodsListTabtwo.setTextColor(resources.getColor(R.color.filter_text_color));
			tvGoodsListTabthree.setTextColor(resources.getColor(R.color.filter_text_color));
			ivGoodsListTabthree.setColorFilter(resources.getColor(R.color.filter_text_color));
		} else if (this.sortKey.equals(sortHot)) {
			tvGoodsListTabone.setTextColor(resources.getColor(R.color.filter_text_color));
			tvGoodsListTabtwo.setTextColor(resources.getColor(R.color.public_theme_color_normal));
			tvGoodsListTabthree.setTextColor(resources.getColor(R.color.filter_text_color));
			ivGoodsListTabthree.setColorFilter(resources.getColor(R.color.filter_text_color));
		} else if (this.sortKey.equals(sortPriceDesc)) {
			tvGoodsListTabone.setTextColor(resources.getColor(R.color.filter_text_color));
			tvGoodsListTabtwo.setTextColor(resources.getColor(R.color.filter_text_color));
			tvGoodsListTabthree.setTextColor(resources.getColor(R.color.public_theme_color_normal));
			ivGoodsListTabthree.setImageResource(R.drawable.arrow_down);
			ivGoodsListTabthree.setColorFilter(resources.getColor(R.color.public_theme_color_normal));
		} else if (this.sortKey.equals(sortPriceAsc)) {
			tvGoodsListTabone.setTextColor(resources.getColor(R.color.filter_text_color));
			tvGoodsListTabtwo.setTextColor(resources.getColor(R.color.filter_text_color));
			tvGoodsListTabthree.setTextColor(resources.getColor(R.color.public_theme_color_normal));
			ivGoodsListTabthree.setImageResource(R.drawable.arrow_up);
			ivGoodsListTabthree.setColorFilter(resources.getColor(R.color.public_theme_color_normal));
		}
		goodsModel.requestGoodsList(PriceUtils.toInt(categoryId), 0, filter, keyword, this.sortKey, true);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back always closes the screen after hiding the keyboard. Every other key goes to the
		// default key handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			hideKeyboard();
			finish();
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * Focus is cleared first, then the soft keyboard is hidden using the search input's window
	 * token.
	 */
	public void hideKeyboard() {
		searchInput.clearFocus();
		((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
	}
}
