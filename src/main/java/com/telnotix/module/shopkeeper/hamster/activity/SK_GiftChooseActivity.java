/*
 * Shows a pull-to-refresh list of goods loaded through GoodsListRequest, lets the user tick goods,
 * and sends the ticked ones as a JSON string to SK_SelectGiftsActivity. onCreate, onRefresh and a
 * search result each request the first page with the current keywords. A successful response runs
 * refreshEmptyState, which swaps the empty and non-empty layouts and calls mergeGoods. mergeGoods
 * copies the request's goods into the adapter's list, carrying each earlier tick and price over by
 * id and recounting checkedCount. Result codes from SK_SelectGiftsActivity either pass the
 * selection on to this screen's caller and finish, or make Back ask for confirmation.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.module.shopkeeper.component.request.GoodsListRequest;
import com.telnotix.module.shopkeeper.component.request.ResponseListener;
import com.telnotix.module.shopkeeper.component.view.ConfirmDialog;
import com.telnotix.module.shopkeeper.component.view.XListView;
import com.telnotix.module.shopkeeper.hamster.adapter.GiftChooseAdapter;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.GOODS;
import com.telnotix.base.model.PageInfo;
import com.telnotix.module.shopkeeper.hamster.model.SelectedGift;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择拍赠商品
 */
public class SK_GiftChooseActivity extends BaseActivity implements View.OnClickListener, ResponseListener,
		XListView.XListViewListener {

	private TextView titleText;

	private ImageView backButton;

	private GoodsListRequest goodsPresenter;

	private PageInfo goodsListData;

	private FrameLayout notEmptyLayout, emptyLayout;

	String keywords;

	private XListView listView;

	/**
	 * The adapter is built on this list in initViews, and mergeGoods refills it in place without
	 * reassigning it, so the adapter keeps the same list object.
	 */
	private ArrayList<GOODS> goodsList = new ArrayList<GOODS>();

	/**
	 * Scratch copy of goodsList used only inside mergeGoods to keep the old tick and price state
	 * while goodsList is refilled.
	 */
	private ArrayList<GOODS> previousGoods = new ArrayList<GOODS>();

	private ArrayList<SelectedGift> giftItems = new ArrayList<SelectedGift>();

	GiftChooseAdapter adapter;

	/**
	 * Rebuilt by mergeGoods from the goods that survive a reload, and read by refreshCheckState to
	 * set the label, icon and button state.
	 */
	long checkedCount;

	private ImageView checkAllIcon;

	private TextView chooseNumText;

	private Button addChoiceButton;

	private View searchBackground; //搜索框.背景

	private LinearLayout searchLayout, searchTopView; //搜索框.整体、顶部View

	private LinearLayout searchLayoutIn; //搜索框.内容部分

	TextView searchText; //搜索框.标题

	private View searchBottom; //搜索框.底部View

	private FrameLayout searchContainer; //搜索框.外层

	/**
	 * Set only when SK_SelectGiftsActivity returns result code 99, so Back opens a confirmation
	 * dialog instead of finishing.
	 */
	boolean needConfirmBack;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sk_act_gift_choose);

		keywords = "";
		if (goodsPresenter == null) {
			goodsPresenter = new GoodsListRequest(this);
			goodsPresenter.addListener(this);
		}

		initViews();
		// First load uses empty keywords, set just above, so the request carries no search text.
		goodsPresenter.requestGoodsList(session, "", "", "", keywords, 0, shopApi, true, true);
		
	}

	private void initViews() {
		titleText = (TextView) findViewById(R.id.top_view_text);
		titleText.setText(resources.getText(R.string.sk_gift_list));
		backButton = (ImageView) findViewById(R.id.top_view_back);
		backButton.setOnClickListener(new BackClickListener2(this));
		
		emptyLayout = (FrameLayout) findViewById(R.id.fl_null);
		notEmptyLayout = (FrameLayout) findViewById(R.id.fl_notnull);
		listView = (XListView) findViewById(R.id.lv_gift_choose);
		checkAllIcon = (ImageView) findViewById(R.id.iv_gifts_check);
		chooseNumText = (TextView) findViewById(R.id.tv_choose_num);
		addChoiceButton = (Button) findViewById(R.id.btn_add_choice);
		addChoiceButton.setOnClickListener(this);

		searchLayout = (LinearLayout) findViewById(R.id.ll_search);
		searchBackground = findViewById(R.id.fragment_gifts_searchlayout_bg);
		searchText = (TextView) findViewById(R.id.tv_gifts_search);
		searchLayoutIn = (LinearLayout) findViewById(R.id.fragment_gifts_searchlayout_in);
		searchTopView = (LinearLayout) findViewById(R.id.gifts_search_topview);
		searchBottom = findViewById(R.id.search_bottom);
		searchContainer = (FrameLayout) findViewById(R.id.fragment_gifts_searchlayout);
		searchContainer.setOnClickListener(this);

        adapter = new GiftChooseAdapter(goodsList, this);
		listView.setAdapter(adapter);
		adapter.setListener(new AdapterItemClickListener(this));

		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this, 0);
		listView.setRefreshTime();
	}

	/**
	 * Any count above zero shows the checked icon and enables the add button, so the add button
	 * can only be pressed after at least one good is counted.
	 */
	final void refreshCheckState() {
		chooseNumText.setText("已选中" + checkedCount + "件商品");
		if (checkedCount > 0) {
			checkAllIcon.setImageResource(R.drawable.sk_goods_cb_checked);
			addChoiceButton.setEnabled(true);
		} else {
			checkAllIcon.setImageResource(R.drawable.sk_goods_cb_unchecked);
			addChoiceButton.setEnabled(false);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onResponse(String path, String response, ApiResult result) {
		// Only a successful goods-list response updates the view. On a failure, the refresh and
		// load-more indicators are stopped, but the list is left as is.
		if (path.equals("admin/goods/list") && result.getSucceed() != 1) {
			listView.stopRefresh();
			listView.stopLoadMore();
		}
		if (path.equals("admin/goods/list") && result.getSucceed() == 1) {
			refreshEmptyState();
			listView.stopRefresh();
			listView.stopLoadMore();
			listView.setRefreshTime();

            // Keeps the paging info from the same request; getMore() of 0 means there is no
            // further page, so pull-to-load is switched off.
            goodsListData = goodsPresenter.paginatedResult;

			if (goodsListData.getMore() == 0) {
				listView.setPullLoadEnable(false);
			} else {
				listView.setPullLoadEnable(true);
			}

			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Only earlier goods that were ticked or had a non-empty price are matched by id against the
	 * new list. For example, old [A ticked, B price "5"] and new [B, C] give B unticked with price
	 * "5", while A is dropped and not counted, so checkedCount is 0.
	 */
	private void mergeGoods() {
		previousGoods.clear();
		previousGoods.addAll(goodsList);

		goodsList.clear();
		goodsList.addAll(goodsPresenter.goodsList);

		checkedCount = 0;
		for (int i = 0; i < previousGoods.size(); i++) {
			if (previousGoods.get(i).isChecked() || !TextUtils.isEmpty(previousGoods.get(i).getPrice())) {
				// 如果之前选中了，或者之前填了价格
				for (int j = 0; j < goodsList.size(); j++) {
					// Every entry with a matching id gets the old state and is counted, so
					// duplicate ids in the new list are each counted once.
					if (goodsList.get(j).getId().equals(previousGoods.get(i).getId())) {
						// 找到相同的商品，手动合并状态
						goodsList.get(j).setChecked(previousGoods.get(i).isChecked());
						goodsList.get(j).setPrice(previousGoods.get(i).getPrice());

						// 同步统计已选中的商品
						if (goodsList.get(j).isChecked()) {
							checkedCount++;
						}
					}
				}
			}
		}

		refreshCheckState();
	}

	/**
	 * Checks the request's list rather than goodsList, because goodsList is only refilled by
	 * mergeGoods in the non-empty branch; an empty result leaves the old items and count in place
	 * behind the hidden layout.
	 */
	private void refreshEmptyState() {
		if (goodsPresenter.goodsList.size() == 0) {
			emptyLayout.setVisibility(View.VISIBLE);
			notEmptyLayout.setVisibility(View.GONE);
		} else {
			emptyLayout.setVisibility(View.GONE);
			notEmptyLayout.setVisibility(View.VISIBLE);
			mergeGoods();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_add_choice: // 加入商品

				// With no goods nothing is launched; a JSONException is swallowed, so the extra
				// may then lack the "gift" key.
				if (goodsList.size() > 0) {
					JSONObject resultObject = new JSONObject();
					try {
						JSONArray array = new JSONArray();
						for (int i = 0; i < goodsList.size(); i++) {
							GOODS item = goodsList.get(i);
							if (item.isChecked()) {
								String giftPrice = item.getGift_price();
								String originalPrice = item.getShop_price();

								// A non-empty gift price is shown with a "¥ " prefix, while the
								// fallback shop price is passed without it; the shop price is
								// always sent separately as the original price.
								String goodsPrice =
										TextUtils.isEmpty(giftPrice) ? item.getShop_price() : "¥ " + item.getGift_price();

								SelectedGift gift =
										new SelectedGift(item.getId(), item.getName(), goodsPrice, originalPrice,
												item.getImg().getThumb());
								array.put(gift.toJson());
							}
						}

						resultObject.put("gift", array);
					} catch (JSONException e) {
					}

					Intent intent = new Intent(SK_GiftChooseActivity.this, SK_SelectGiftsActivity.class);
					intent.putExtra("gift", resultObject.toString());
					startActivityForResult(intent, 101);
				}

				break;
			case R.id.fragment_gifts_searchlayout:// 搜索弹出框
				searchBottom.setVisibility(View.GONE);
				// Slides the whole search bar up by the height of its top view while the
				// background shrinks to 85% width.
				TranslateAnimation a = new TranslateAnimation(0, 0, 0, -searchTopView.getHeight());
				// 背景大小变化
				ScaleAnimation b = new ScaleAnimation(1, 0.85f, 1, 1);
				// 搜索框移动动画
				int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
				int margin = (int) this.getResources().getDimension(R.dimen.dim20);
				// Moves the inner search box left toward the start of the screen; for example
				// width 1080, margin 40 and box width 400 give -540 + 80 + 200 = -260 pixels.
				TranslateAnimation c = new TranslateAnimation(
						0,
						-screenWidth / 2 + margin * 2 + (searchLayoutIn.getWidth()) / 2,
						0,
						0);

				a.setDuration(300);
				b.setDuration(300);
				c.setDuration(300);

				// Fill-after keeps the views at their end positions, because the animations do not
				// move the views' real layout.
				a.setFillAfter(true);
				b.setFillAfter(true);
				c.setFillAfter(true);

				a.setAnimationListener(new SearchAnimationListener(this));
				searchLayout.startAnimation(a);
				searchBackground.startAnimation(b);
				searchLayoutIn.startAnimation(c);
				break;
		}
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 100) {
			int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
			int margin = (int) this.getResources().getDimension(R.dimen.dim10);
			// Plays the search animations in reverse whatever the result code, so the bar comes
			// back even when the search is cancelled.
			TranslateAnimation a = new TranslateAnimation(0, 0, -searchTopView.getHeight(), 0);
			// 背景大小变化
			ScaleAnimation b = new ScaleAnimation(0.85f, 1, 1, 1);
			// 搜索框移动动画
			TranslateAnimation c = new TranslateAnimation(
					-screenWidth / 2 + margin * 2 + (searchLayoutIn.getWidth()) / 2,
					0,
					0,
					0);
			a.setDuration(300);
			b.setDuration(300);
			c.setDuration(300);
			a.setFillAfter(true);
			b.setFillAfter(true);
			c.setFillAfter(true);
			searchLayout.startAnimation(a);
			searchBackground.startAnimation(b);
			searchLayoutIn.startAnimation(c);
			searchBottom.setVisibility(View.VISIBLE);
			// Only result code 100 carries new keywords; the list then reloads from its first page
			// with them.
			if (resultCode == 100) {
				keywords = data.getStringExtra("KEYWORDS");
				searchText.setText(keywords);
				goodsPresenter.requestGoodsList(session, "", "", "", keywords, 0, shopApi, true, true);
			}
		} else if (requestCode == 101 && resultCode == 100) {
			String selectedGifts = data.getStringExtra("gift");
			int giftNum = data.getIntExtra("giftnum", 0);
			Intent intent = new Intent();
			intent.putExtra("gift", selectedGifts);
			intent.putExtra("giftnum", giftNum);
			setResult(100, intent);
			finish();
		} else if (requestCode == 101 && resultCode == 99) {
			needConfirmBack = true;
		}
	}

	/**
	 * Pull-to-refresh always reloads the first page with the keywords from the last accepted
	 * search.
	 */
	@Override
	public void onRefresh(int id) {
		goodsPresenter.requestGoodsList(session, "", "", "", keywords, 0, shopApi, true, true);
	}

	/**
	 * Uses the same keywords as the current list, so the next page continues the same search.
	 */
	@Override
	public void onLoadMore(int id) {
		goodsPresenter.loadMoreGoods(session, "", "", "", keywords, 0, shopApi, true);
	}

	/**
	 * Back is consumed here; other keys reach the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				if (needConfirmBack) {
					showExitDialog();
				} else {
					finish();
				}
				break;
		}
		// Back returns true so the system does not also close the activity after finish or the
		// dialog.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	ConfirmDialog tipDialog;

	/**
	 * The button listeners are attached after show and read the dialog's public button fields, so
	 * they act on the dialog kept in tipDialog.
	 */
	final void showExitDialog() {
		tipDialog =
				new ConfirmDialog(this, resources.getString(R.string.sk_tip), resources.getString(R.string.sk_tips_content_back));
		tipDialog.show();
		tipDialog.confirmButton.setOnClickListener(new DialogConfirmListener(this));
		tipDialog.cancelButton.setOnClickListener(new DialogCancelListener(this));
	}
}
