/*
 * Hosts the goods detail screen: a ProductFragment page and a comments list page switched by two
 * tabs, plus back, collect and cart buttons. onPageSelected swaps the two pages and the tab
 * highlights, and showOffShelf and showGoodsDetail switch between an off-shelf message and the
 * goods page. Comments are requested through CommentRequest the first time the comments page
 * opens, and the successful response builds the list adapter. Collect and cart actions are passed
 * on to the current fragment. A successful sign-in started from the collect button replaces the
 * fragment with a new one.
 */
package com.telnotix.module.goods;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.meltarix.android.fydj.R;
import com.telnotix.base.BaseFragmentActivity;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.CartManager;
import com.telnotix.base.request.CommentRequest;
import com.telnotix.module.callback.ResultCallback;
import com.telnotix.module.goods.adapter.CommentAdapter;
import com.telnotix.module.goods.fragment.PageSelectListener;
import com.telnotix.module.goods.fragment.ProductFragment;
import com.telnotix.module.shopping.ShoppingCartActivity;
import com.telnotix.module.shops.interfaces.OnAddToCartAnimationLitsener;
import com.telnotix.module.sign.LoginActivity;

/**
 * Goods detail: the goods page (ProductFragment) and its comments page, with collect and cart
 * buttons. Extras: goods_id, object_id, rec_type (Strings); tab_id=2 opens the comments.
 */
public class GoodsDetailActivity extends BaseFragmentActivity implements PageSelectListener, OnAddToCartAnimationLitsener,
		ResultCallback, AddressResultListener {

	/**
	 * Request code for the sign-in started from the collect button; onActivityResult reacts only
	 * to this code together with RESULT_OK.
	 */
	private final int collectLoginCode = 10030;

	public ImageView collectButton;
	TextView goodsTab, commentTab, cartNumber, offShelfText;
	View productPage, commentPage;
	ListView commentList;
	/**
	 * Replaced by refreshAfterLogin, so the collect and cart calls below reach the newest
	 * instance.
	 */
	ProductFragment productFragment;
	CommentRequest commentRequest;
	/**
	 * Stays null until the first successful comments response; onPageSelected uses that to decide
	 * whether to request comments.
	 */
	CommentAdapter commentAdapter;
	/**
	 * Read once from the goods_id extra; null when the extra is missing, and passed as is to the
	 * comments request.
	 */
	String goodsId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_goods_detail);
		goodsId = getIntent().getStringExtra("goods_id");

		collectButton = (ImageView) findViewById(R.id.goodsdetail_collect);
		goodsTab = (TextView) findViewById(R.id.goodsdetail_tab_goods);
		commentTab = (TextView) findViewById(R.id.goodsdetail_tab_comment);
		cartNumber = (TextView) findViewById(R.id.goodsdetail_cart_num);
		offShelfText = (TextView) findViewById(R.id.goodsdetail_offshelf);
		productPage = findViewById(R.id.goodsdetail_fragment);
		commentPage = findViewById(R.id.goodsdetail_comment_page);
		commentList = (ListView) findViewById(R.id.goodsdetail_comment_list);

		findViewById(R.id.goodsdetail_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		goodsTab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onPageSelected(0);
			}
		});
		commentTab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onPageSelected(2);
			}
		});
		collectButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toggleCollect();
			}
		});
		findViewById(R.id.goodsdetail_cart).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(GoodsDetailActivity.this, ShoppingCartActivity.class));
			}
		});

		commentRequest = new CommentRequest(this);
		// Registers this activity so comment responses come back to its onResult.
		commentRequest.addResponseListener(this);

		productFragment = new ProductFragment();
		getSupportFragmentManager().beginTransaction().replace(R.id.goodsdetail_fragment, productFragment).commit();

		// tab_id is accepted both as the String "2" and as the int 2; getIntExtra returns the
		// default 0 when the extra is absent or stored as another type. Any other value shows the
		// goods page.
		if ("2".equals(getIntent().getStringExtra("tab_id")) || getIntent().getIntExtra("tab_id", 0) == 2) {
			onPageSelected(2);
		} else {
			onPageSelected(0);
		}
	}

	void toggleCollect() {
		// A missing user or an empty user id counts as signed out; the sign-in result comes back
		// through onActivityResult, which rebuilds the page rather than toggling the collect
		// state.
		if (application.getCurrentUser() == null || TextUtils.isEmpty(application.getCurrentUser().getId())) {
			startActivityForResult(new Intent(this, LoginActivity.class), collectLoginCode);
			return;
		}
		// Nothing happens while the goods is off shelf or before the fragment has its goods data.
		if (productFragment.goodsOffShelf || productFragment.goodsRequest == null || productFragment.goodsRequest.goods == null) {
			return;
		}
		// The choice follows the fragment's collected flag; the add and remove calls are the
		// fragment's own.
		if (productFragment.collected) {
			productFragment.removeCollect();
		} else {
			productFragment.addCollect();
		}
	}

	/**
	 * 0/1: the goods page (1 is its lower half, already in the page); 2: the comments page.
	 */
	@Override
	public void onPageSelected(int page) {
		// Page 2 hides the goods page and shows comments; 0, 1 and any other value show the goods
		// page.
		if (page == 2) {
			productPage.setVisibility(View.GONE);
			commentPage.setVisibility(View.VISIBLE);
			goodsTab.setSelected(false);
			commentTab.setSelected(true);
			// Comments are requested only while no adapter exists: after a successful first load,
			// switching back and forth sends no new request, while a failed load is retried on the
			// next switch to comments.
			if (commentAdapter == null) {
				commentRequest.loadGoodsComments(goodsId, "all", true);
			}
		} else {
			commentPage.setVisibility(View.GONE);
			productPage.setVisibility(View.VISIBLE);
			goodsTab.setSelected(true);
			commentTab.setSelected(false);
		}
	}

	public void showOffShelf(String message) {
		// Hides only the goods page; the comments page and the tabs keep their state.
		productPage.setVisibility(View.GONE);
		offShelfText.setVisibility(View.VISIBLE);
		offShelfText.setText(message);
	}

	public void showGoodsDetail() {
		offShelfText.setVisibility(View.GONE);
		// If the comments tab is open, the goods page stays hidden so this call does not put both
		// pages on screen.
		if (commentPage.getVisibility() != View.VISIBLE) {
			productPage.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * After a sign-in the page is built again, so prices, cart and collect state follow the user.
	 */
	public void refreshAfterLogin() {
		// Assigning the field before the commit means later collect and cart calls already target
		// the new instance.
		productFragment = new ProductFragment();
		getSupportFragmentManager().beginTransaction().replace(R.id.goodsdetail_fragment, productFragment).commit();
	}

	/**
	 * The page asks for the cart change through here: ADD adds one, UPDATE sets the new number.
	 */
	@Override
	public void onCartUpdate(int[] location, UpdateType updateType, String goodsId, int goodsNumber) {
		// ADD goes to the fragment's addToCart, UPDATE to its onValueSet with the new number; any
		// other type is ignored.
		if (updateType == UpdateType.ADD) {
			productFragment.addToCart(goodsId);
		} else if (updateType == UpdateType.UPDATE) {
			productFragment.onValueSet(goodsId, goodsNumber);
		}
	}

	@Override
	public void onResult(String code, String msg, ResultStatus resultStatus, CartManager data, String sellerId) {
		// The badge shows the cart count reported for this seller, e.g. 3 shows "3"; 0 or less
		// hides it.
		int count = data.sellerGoodsNumber;
		cartNumber.setText("" + count);
		cartNumber.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onResult(String url, String raw, ResultStatus status) {
		// Only a successful goods/comments response builds the adapter, which takes the request's
		// goodsComments list.
		if ("goods/comments".equals(url) && status.getSucceed() == 1) {
			commentAdapter = new CommentAdapter(this, commentRequest.goodsComments);
			commentList.setAdapter(commentAdapter);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other request code, or a cancelled sign-in, leaves the page as it was.
		if (requestCode == collectLoginCode && resultCode == RESULT_OK) {
			refreshAfterLogin();
		}
	}

	@Override
	public void finish() {
		super.finish();
		// Set right after finish so the closing uses the push-right animations instead of the
		// default transition.
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
