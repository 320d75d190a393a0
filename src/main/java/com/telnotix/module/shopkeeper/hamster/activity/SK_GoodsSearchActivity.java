/*
 * Searches goods by keyword and lists the results, switching between the trash list and the sale
 * lists by the "GOODS_TYPE" extra, where 3 means trash. onCreate builds the loader for that mode
 * plus detail and sale-toggle loaders, all reporting back to onResponse. initViews binds the
 * adapter to the chosen loader's list, so that loader must exist before initViews runs. onResume
 * and pull-to-refresh rerun the search, and onResponse dispatches on the request path to update
 * the rows, empty view, paging and toasts, while a per-row action dialog hands each action to
 * helper listeners given this activity and the row position.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.module.shopkeeper.component.request.GoodsListRequest;
import com.telnotix.module.shopkeeper.component.request.GoodsRequest;
import com.telnotix.module.shopkeeper.component.request.GoodsSaleRequest;
import com.telnotix.module.shopkeeper.component.request.ResponseListener;
import com.telnotix.module.shopkeeper.component.request.TrashController;
import com.telnotix.module.shopkeeper.component.view.ConfirmDialog;
import com.telnotix.module.shopkeeper.component.view.GoodsActionDialog;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.shopkeeper.component.view.XListView;
import com.telnotix.module.shopkeeper.hamster.adapter.NewGoodsAdapter2;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.base.model.PageInfo;
import com.meltarix.android.fydj.R;

import java.util.Timer;

/**
 * 商品搜索
 * 
 */
public class SK_GoodsSearchActivity extends BaseSessionActivity implements
		View.OnClickListener, ResponseListener, XListView.XListViewListener {
	
	EditText searchInput;
	String keyword;
	/**
	 * 1 and 2 select the sale lists through getSaleFilter and 3 selects the trash; any other
	 * value, including the default 0, behaves like a sale list with the filter "true".
	 */
	int goodsType;
	
	private LinearLayout searchBackView;
	private TextView cancelView;
	private FrameLayout goodsNullView;
	private FrameLayout orderNullView;
	private FrameLayout promotionNullView;
	private View bgView;

	private XListView listView;
	private NewGoodsAdapter2 resultAdapter;

	GoodsListRequest goodsLoader;
	TrashController restoreLoader;
	GoodsSaleRequest statusLoader;
	GoodsRequest detailLoader;
	
	/**
	 * Last page info taken from goodsLoader; its more flag decides whether pull-up loading stays
	 * enabled.
	 */
	private PageInfo paging;
	
	ConfirmDialog dialog ;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sk_act_search_new);
		keyword= getIntent().getStringExtra("keyword");
		goodsType= getIntent().getIntExtra("GOODS_TYPE", 0);
		// Only one of restoreLoader and goodsLoader is built here, and later calls choose between
		// them with the same goodsType==3 test.
		if (goodsType==3) {
			restoreLoader= new TrashController(this);
			restoreLoader.addListener(this);
		} else {
			goodsLoader = new GoodsListRequest(this);
			goodsLoader.addListener(this);
		}
		// The detail and sale-toggle loaders serve every mode; their replies come back to
		// onResponse under the detail and toggle paths.
		if (detailLoader==null) {
			detailLoader= new GoodsRequest(this);
			detailLoader.addListener(this);
		}
		if (statusLoader==null) {
			statusLoader= new GoodsSaleRequest(this);
			statusLoader.addListener(this);
		}
		initViews();
	}
	

	@Override
	public void onResume() {
		super.onResume();
		
		// An empty or missing keyword sends no request, so the list keeps whatever its loader
		// already holds.
		if (!TextUtils.isEmpty(keyword)) {
			if (goodsType==3) {
				restoreLoader.fetchTrashList(keyword, false);
			} else {
				goodsLoader.requestGoodsList(session, getSaleFilter(goodsType), "true", "sort_order", keyword, 0,
						api, true, false);
			}
		}
	}
	
	private void initViews() {
		searchInput = (EditText) findViewById(R.id.et_search_input);
		listView = (XListView) findViewById(R.id.search_listview);
		bgView = findViewById(R.id.bg_w_color);
		goodsNullView = (FrameLayout) findViewById(R.id.fl_goods_null);
		promotionNullView = (FrameLayout) findViewById(R.id.fl_promotion_null);
		orderNullView = (FrameLayout) findViewById(R.id.fl_order_null);
		
		// The adapter receives the loader's own list, so notifyDataSetChanged after a reply shows
		// new rows as long as the loader fills that same list in place.
		resultAdapter = new NewGoodsAdapter2(this, goodsType == 3 ? restoreLoader.trashedGoods : goodsLoader.goodsList, 1, true);
		listView.setAdapter(resultAdapter);
		resultAdapter.setOnItemClickListener(new GoodsSearchItemClickListener(SK_GoodsSearchActivity.this));
		


		searchBackView = (LinearLayout) findViewById(R.id.ll_search_back);
		searchBackView.setOnClickListener(this);
		
		cancelView = (TextView)findViewById(R.id.tv_search_cancel);
		cancelView.setOnClickListener(this);
		
		if (!TextUtils.isEmpty(keyword)) {
			searchInput.setText(keyword);
		}
		searchInput.setOnClickListener(this);
		
		
		// Pull-up loading starts off; onResponse switches it on only when a list reply reports
		// more pages.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this, 0);
		listView.setRefreshTime();
		
		searchInput.setFocusable(true);
		searchInput.setFocusableInTouchMode(true);
		searchInput.requestFocus();
		InputMethodManager inputManager = (InputMethodManager) searchInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is requested immediately and again after 300 ms by ShowKeyboardTask,
		// covering the case where the first request is ignored because the window is not yet
		// focused.
		inputManager.showSoftInput(searchInput, 0);
		
		Timer timer = new Timer();  
        timer.schedule(new ShowKeyboardTask(SK_GoodsSearchActivity.this), 300);
        
        searchInput.setOnEditorActionListener(new GoodsSearchEditorActionListener(SK_GoodsSearchActivity.this));
	}
	
	/**
	 * Maps the tab to the sale flag sent with the list request: 1 gives "true", 2 gives "false", 3
	 * gives "", and any other value keeps the default "true".
	 */
	final String getSaleFilter(int tabId) {
		String filterString = "true";
		
		// tabId=1,2时表示上下架标签，等于3时表示已删除标签
		switch (tabId) {
		case 1:
			filterString = "true";
			break;
		case 2:
			filterString = "false";
			break;
		case 3:
			filterString = "";
			break;
		}
		return filterString;
	}
	
	/**
	 * 1 gives "offline", 2 gives "online", and any other value gives "".
	 */
	String getStatusFilter(int tabId) {
		String filterString = "";
		switch (tabId) {
		case 1:
			filterString = "offline";
			break;
		case 2:
			filterString = "online";
			break;
		}
		return filterString;
	}
	
	/**
	 * Each call builds and shows a new dialog, then gives every action handler this activity, the
	 * row position and the dialog; the position indexes the adapter's current rows.
	 */
	void showPopupMenu(View anchor, int goodsType, int position) {
		GoodsActionDialog actionDialog = new GoodsActionDialog(SK_GoodsSearchActivity.this, goodsType);
		
		actionDialog.show(anchor);
		
		actionDialog.previewView.setOnClickListener(new GoodsSearchPreviewClickListener(SK_GoodsSearchActivity.this, goodsType, position, actionDialog));
		
		actionDialog.addView.setOnClickListener(new GoodsSearchAddClickListener(SK_GoodsSearchActivity.this, position, actionDialog));
		
		actionDialog.onSaleView.setOnClickListener(new GoodsSearchOnSaleClickListener(SK_GoodsSearchActivity.this, position, goodsType, actionDialog));
		
		actionDialog.offSaleView.setOnClickListener(new GoodsSearchOffSaleClickListener(SK_GoodsSearchActivity.this, position, goodsType, actionDialog));
		
		actionDialog.resetView.setOnClickListener(new GoodsSearchResetClickListener(SK_GoodsSearchActivity.this, position, actionDialog));
		
		actionDialog.deleteView.setOnClickListener(new DeleteConfirmClickListener(SK_GoodsSearchActivity.this, position, actionDialog));

	}
	
	@Override
	  public void finish() {
	    super.finish();
	    // Replaces the closing transition: the activity revealed underneath plays animation_4, and
	    // this one leaves without an animation.
	    overridePendingTransition(R.anim.animation_4, 0);
	  }
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		// Cancel and the back row behave the same way: set RESULT_OK, hide the keyboard, then
		// finish.
		case R.id.tv_search_cancel:
			this.setResult(RESULT_OK);
			hideKeyboard();
			SK_GoodsSearchActivity.this.finish();
			break;
		case R.id.ll_search_back:
			this.setResult(RESULT_OK);
			hideKeyboard();
			SK_GoodsSearchActivity.this.finish();
			break;

		default:
			break;
		}

	}
	

	@Override
	public void onPause() {
		super.onPause();
		
	}
	
	public void hideKeyboard() {
		 searchInput.clearFocus();
		 InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		 imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
    // The hardware back key mirrors cancel, so the caller receives RESULT_OK instead of the
    // default canceled result.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      this.setResult(RESULT_OK);
      hideKeyboard();
      SK_GoodsSearchActivity.this.finish();
    }
     // Only back is consumed; other keys reach the default handling.
     return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, msg);
	}
	
	@Override
	public void onRefresh(int id) {
		// A refresh repeats the search with the current keyword and filter; onLoadMore below asks
		// the matching loader for the next batch with the same arguments.
		if (goodsType==3) {
			restoreLoader.fetchTrashList(keyword, false);
		} else {
			goodsLoader.requestGoodsList(session, getSaleFilter(goodsType), "true", "sort_order", keyword, 0,
					api, false, false);
		}
	}

	@Override
	public void onLoadMore(int id) {
		if (goodsType==3) {
			restoreLoader.loadMoreTrash(keyword);
		} else {
			goodsLoader.loadMoreGoods(session, getSaleFilter(goodsType), "true", "sort_order", keyword, 0,
					api, false);
		}
	}

	@Override
	public void onResponse(String path, String response, ApiResult obj) {
		// Whatever the outcome, the list reply shows the background, hides the back row and stops
		// both refresh indicators; only on success are the rows, empty view and paging updated.
		if (path.equals("admin/goods/list")) {
			bgView.setVisibility(View.VISIBLE);
			searchBackView.setVisibility(View.GONE);
			listView.stopRefresh();
			listView.stopLoadMore();
			listView.setRefreshTime();
			if (obj.getSucceed() == 1) {
				if (goodsLoader.goodsList.size() > 0) {
					listView.setVisibility(View.VISIBLE);
					goodsNullView.setVisibility(View.GONE);
					paging = goodsLoader.paginatedResult;
					// A more flag of 0 marks the last page and disables pull-up loading; a reply
					// with more=1 leaves it enabled, so onLoadMore can fetch the next batch.
					if (paging.getMore()==0) {
						listView.setPullLoadEnable(false);
					} else {
						listView.setPullLoadEnable(true);
					}
				} else {
					listView.setVisibility(View.GONE);
					goodsNullView.setVisibility(View.VISIBLE);
				}
				
				resultAdapter.notifyDataSetChanged();
			}
		} else if (path.equals("admin/goods/trash")) {
			// Trash, restore and sale-toggle successes all point the adapter back at a loader's
			// list and let refreshEmptyState choose between list and empty view; failures only
			// toast the server's error text.
			if (obj.getSucceed() == 1) {
				new MessageToast(SK_GoodsSearchActivity.this, resources.getString(R.string.sk_delete_success)).show();
				
				resultAdapter.goodsList= goodsLoader.goodsList;
				resultAdapter.notifyDataSetChanged();
				
				refreshEmptyState();
				
			} else {
				new MessageToast(SK_GoodsSearchActivity.this, obj.getErrorDesc()).show();
			}
		} else if (path.equals("admin/goods/restore")) {
			if (obj.getSucceed() == 1) {
				new MessageToast(SK_GoodsSearchActivity.this, resources.getString(R.string.sk_goodslist_more_reset_success)).show();
				
				resultAdapter.goodsList= restoreLoader.trashedGoods;
				resultAdapter.notifyDataSetChanged();
				
				refreshEmptyState();
				
			} else {
				new MessageToast(SK_GoodsSearchActivity.this, obj.getErrorDesc()).show();
			}
		} else if (path.equals("admin/goods/detail")) {
			// On success the fetched goods is passed as the "goods" extra to the price editing
			// screen.
			if (obj.getSucceed() == 1) {
				Intent intent = new Intent(SK_GoodsSearchActivity.this, SK_PriceEditActivity.class);
				intent.putExtra("goods", detailLoader.goods);
				startActivity(intent);
			} else {
				new MessageToast(SK_GoodsSearchActivity.this, obj.getErrorDesc()).show();
			}
		} 
		else if (path.equals("admin/goods/toggle/sale")) {
			if (obj.getSucceed() == 1) {
				String string = "";
				// The toast follows the current tab: tab 1 shows the off-sale message and tab 2
				// the on-sale message, while any other tab shows an empty toast.
				switch (goodsType) {
				case 1:
					string = resources.getString(R.string.sk_off_sale_success);
					break;
				case 2:
					string = resources.getString(R.string.sk_to_on_sale_success);
					break;
				}
				new MessageToast(SK_GoodsSearchActivity.this, string).show();
				resultAdapter.goodsList= goodsLoader.goodsList;
				resultAdapter.notifyDataSetChanged();
				
				refreshEmptyState();
			} else {
				new MessageToast(SK_GoodsSearchActivity.this, obj.getErrorDesc()).show();
			}
		} 
	}
	
	/**
	 * Checks the list for the current mode and shows goodsNullView instead of the list when that
	 * list has zero items; orderNullView and promotionNullView are left unchanged.
	 */
	private void refreshEmptyState() {
		if (goodsType==3) {
			if (restoreLoader.trashedGoods.size()==0) {
				goodsNullView.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
			} else {
				goodsNullView.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
			}
		} else {
			if (goodsLoader.goodsList.size()==0) {
				goodsNullView.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
			} else {
				goodsNullView.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
			}
		}
	}
}
