/*
 * Shows one merchant's storefront: a banner header with shop info, a three-tab pager of goods,
 * comments and seller details, and a bottom cart bar with a slide-up cart list. onCreate reads the
 * merchant id and flags from the intent and compares them with the saved shop id and login tokens.
 * It then creates three request managers with this activity as their listener, builds views and
 * fragments, and requests cart and shop data. Every server response comes back through onResult,
 * keyed by action string: shop data fills the header and favour marquee, and each successful cart
 * action rebuilds the cart bar through refreshCart. Cart edits from fragments and the cart list
 * arrive through listener callbacks that call CartManager; the add-to-cart path first flies a dot
 * across a window overlay and sends the change when the dot lands.
 */
package com.telnotix.module.shops;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnotix.base.BaseFragmentActivity;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.CartManager;
import com.telnotix.base.request.GoodsListManager;
import com.telnotix.base.request.MerchantHomeManager;
import com.telnotix.base.model.ADDRESS;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.model.TypeItem;
import com.telnotix.expand.animation.Action;
import com.telnotix.expand.animation.FlipAnimationHelper;
import com.telnotix.expand.common.CircleImage;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.expand.common.MyDialog;
import com.telnotix.expand.common.ShoppingAddressDialog;
import com.telnotix.expand.dialog.FavourDialog;
import com.telnotix.module.goods.view.DisplayUtils;
import com.telnotix.module.home.HomeMainActivity;
import com.telnotix.module.other.MapActivity;
import com.telnotix.module.shopkeeper.hamster.activity.SK_TelnoTixMainActivity;
import com.telnotix.module.shopkeeper.util.event.MessageEvent;
import com.telnotix.module.shopping.BalanceActivity;
import com.telnotix.module.shops.adapter.NewShopGoodsCartListAdapter;
import com.telnotix.module.shops.adapter.PromotionsAdapter;
import com.telnotix.module.shops.adapter.ShopGoodsPagerAdapter;
import com.telnotix.module.shops.animation.ParabolicAnimator;
import com.telnotix.module.shops.interfaces.CartNumberChangeListener;
import com.telnotix.module.shops.interfaces.GoodsCheckListener;
import com.telnotix.module.shops.interfaces.GoodsSelectionListener;
import com.telnotix.module.shops.interfaces.OnAddToCartAnimationLitsener;
import com.telnotix.module.shops.view.CategoryListParentView;
import com.telnotix.module.shops.view.NewShopGoodsCartListView;
import com.telnotix.module.shops.view.UpMarqueeView;
import com.telnotix.module.sign.SK_LoginActivity;
import com.telnotix.utils.DebugLog;
import com.telnotix.utils.GeoUtil;
import com.telnotix.utils.ImageLoader2;
import com.telnotix.utils.PriceUtils;
import com.telnotix.utils.SpUtils;
import com.meltarix.android.fydj.R;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 商家
 */
public class ShopGoodsFragmentActivity extends BaseFragmentActivity implements View.OnClickListener, AddressResultListener, OnAddToCartAnimationLitsener, GoodsCheckListener, CartNumberChangeListener, GoodsSelectionListener {
	@BindView(R.id.fl_topview)
	FrameLayout shopGoodsTopview;
	@BindView(R.id.good_detail_shopping_cart)
	ImageView goodDetailShoppingCart;
	@BindView(R.id.shopping_cart_num)
	TextView shoppingCartNum;
	@BindView(R.id.iv_shop_goods_search_top)
	ImageView ivShopGoodsSearchTop;
	@BindView(R.id.iv_shop_goods_guide)
	ImageView ivShopGoodsGuide;
	@BindView(R.id.iv_to_balance)
	TextView iv_to_balance;
	@BindView(R.id.top_view_back)
	ImageView topViewBack;
	@BindView(R.id.iv_head_change)
	ImageView topHeadChange;
	@BindView(R.id.top_view_text)
	TextView topViewText;
	@BindView(R.id.iv_shop_goods_head)
	ImageView iv_shop_goods_head;
	@BindView(R.id.view_shadow)
	View view_shadow;
	@BindView(R.id.ll_shop_detail)
	LinearLayout ll_shop_detail;
	@BindView(R.id.civ_shop)
	CircleImage civ_shop;
	@BindView(R.id.tv_shop_name)
	TextView tv_shop_name;
	/**
	 * The ll_search view is held under this name; showCartList and hideCartList scale and fade it
	 * behind the cart list.
	 */
	@BindView(R.id.ll_search)
	View shop_goods_main;
	@BindView(R.id.tv_shop_self_manage)
	TextView tv_shop_self_manage;
	@BindView(R.id.tv_shop_manage_time)
	TextView tv_shop_manage_time;
	@BindView(R.id.tv_shop_distance)
	TextView tv_shop_distance;
	@BindView(R.id.cart_total_fl)
	FrameLayout cart_total_fl;
	@BindView(R.id.cart_total_ll)
	LinearLayout cart_total_ll;
	@BindView(R.id.cart_empty_attention)
	TextView cart_empty_attention;
	@BindView(R.id.cart_total_price)
	TextView cart_total_price;
	@BindView(R.id.cart_total_saving)
	TextView cart_total_saving;
	@BindView(R.id.tabLayout)
	TabLayout tabLayout;
	@BindView(R.id.viewpager)
	ViewPager viewpager;
	@BindView(R.id.iv_shop_goods_search)
	ImageView ivShopGoodsSearch;
	@BindView(R.id.tv_shop_manage_notice)
	TextView tvShopManageNotice;
	/**
	 * onCreate sets its height and top margin; showHeader and hideHeader move it vertically by
	 * headerOffset.
	 */
	@BindView(R.id.ll_head_all)
	CategoryListParentView llHeadAll;
	@BindView(R.id.ll_shop_manage_notice)
	LinearLayout llShopManageNotice;
	@BindView(R.id.upmarqueeview)
	UpMarqueeView upMarqueeView;
	@BindView(R.id.ll_favour_item)
	LinearLayout llFavourItem;
	@BindView(R.id.no_favour_item)
	View noFavourItem;
	@BindView(R.id.tv_favour_num)
	TextView tvFavourNum;
	/**
	 * Its touch listener consumes every touch and closes the cart list on a press.
	 */
	@BindView(R.id.empty_view)
	View empty_view;
	private boolean firstLoad = true;
	ArrayList<Fragment> fragments;
	private String[] tabTitles;
	private ShopGoodsPagerAdapter pagerAdapter;
	/**
	 * Reused on every refreshFavours call; it is cleared first so repeated shop loads do not
	 * duplicate entries.
	 */
	ArrayList<UpMarqueeView.MarqueeData> marqueeItems = new ArrayList<>();
	private ShopGoodsFragment goodsFragment;
	private ShopDetailFragment detailFragment;
	/**
	 * The same list object is handed to promotionsAdapter, so refreshCart clears and refills it in
	 * place rather than replacing it.
	 */
	private ArrayList<TypeItem> promotions = new ArrayList<>();

	NewShopGoodsCartListView cartListView;
	/**
	 * Moved through translationY when the cart list opens or closes, and used as the landing point
	 * of the add-to-cart dot.
	 */
	private FrameLayout cartIconLayout;
	/**
	 * Transparent layer added to the window's decor view; it hosts the flying add-to-cart dots
	 * above all content.
	 */
	FrameLayout overlayLayout;

	private Handler handler = new Handler();
	/**
	 * Passed to the search screen; the top search click resets it to empty if it is null.
	 */
	String searchKeyword = "";

	/**
	 * 购物车是否弹起来
	 */
	boolean isCartShown = false;

	/**
	 * 是否需要进入购物车界面
	 */
	private boolean cartListAtTop = false;
	/**
	 * 超出配送范围提示
	 */
	private boolean outOfRange = false;

	/**
	 * Replaced by a new dialog on each click of the favour or notice row.
	 */
	private FavourDialog favourDialog;

	private String listType;
	/**
	 * Header height is 2/5 of the screen width, e.g. 1080 px wide gives 432 px.
	 */
	int headerHeight;
	/**
	 * Header height minus 48dp; at density 3 that is 432 - 144 = 288 px, the distance the content
	 * list slides over the banner.
	 */
	int headerOffset;
	private SharedPreferences sharedPrefs;
	/**
	 * Last quantity sent to CartManager; the add-one paths set it to 0.
	 */
	int quantity = 1;
	/**
	 * The three managers are created once in onCreate with this activity registered as response
	 * listener; the goods and detail fragments get the same instances.
	 */
	private CartManager cartModel;
	private MerchantHomeManager shopModel;
	private GoodsListManager promotionModel;
	/**
	 * Created lazily in refreshCart over cartModel.allGoods and only notified after that.
	 */
	NewShopGoodsCartListAdapter cartListAdapter;
	String merchantId;
	/**
	 * Rec id and goods id of the last removed or deselected cart line.
	 */
	String checkedRecId;
	String checkedGoodsKey;

	/**
	 * Both addresses are re-read from the "location" store in SpUtils after an address result.
	 */
	ADDRESS address;
	ADDRESS poiAddress;
	private boolean isOwnShop;
	/**
	 * When true, back navigation goes to HomeMainActivity instead of just finishing.
	 */
	private boolean fromSK;
	/**
	 * Fixed in onCreate from the saved uid and sid; it is not updated while this activity lives.
	 */
	private boolean isLoggedIn;
	private int retainedCount = 0;
	String goodsId;
	PromotionsAdapter promotionsAdapter;
	String recId;
	/**
	 * Created on the first add-to-cart animation and reused; its listener is replaced before each
	 * run.
	 */
	ParabolicAnimator cartAnimator;

	/**
	 * startAddToCartAnimation reads this to decide whether to clear the overlay first; onLowMemory
	 * sets it true while it clears the overlay.
	 */
	boolean overlayBusy = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binding must follow setContentView so every bound id exists in the inflated layout.
		setContentView(R.layout.act_shop_goods_list_new);
		ButterKnife.bind(this);
		Intent intent = getIntent();
		merchantId = intent.getStringExtra("merchant_id");
		fromSK = intent.getBooleanExtra("fromSK", false);
		cartListAtTop = intent.getBooleanExtra("merchant_isCartListAtTop", false);
		outOfRange = intent.getBooleanExtra("merchant_isOutOfRange", false);
		// The "sk_userInfo" preferences supply uid, sid and shop_id; the empty-string defaults
		// mean "absent" in the checks below.
		sharedPrefs = ShopGoodsFragmentActivity.this.getSharedPreferences("sk_userInfo", ShopGoodsFragmentActivity.this.MODE_PRIVATE);
		String uid = sharedPrefs.getString("uid", "");
		String sid = sharedPrefs.getString("sid", "");
		String shopId = sharedPrefs.getString("shop_id", "");
		// The screen is the user's own shop only when both ids are non-empty and equal.
		if (!TextUtils.isEmpty(merchantId) && !TextUtils.isEmpty(shopId) && merchantId.equals(shopId))
		{
			isOwnShop = true;
		}
		// Counts as signed in only when both uid and sid are stored.
		if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(sid))
		{
			isLoggedIn = true;
		}
		// Repeats the own-shop test so the else branch can hide the head-change button for any
		// other shop.
		if (!TextUtils.isEmpty(merchantId) && !TextUtils.isEmpty(shopId) && merchantId.equals(shopId))
		{
			isOwnShop = true;
		}
		else
		{
			topHeadChange.setVisibility(View.GONE);
		}
		listType = "is_new";
		// The managers are null on a fresh create; registering this activity routes all their
		// responses to onResult.
		if (shopModel == null)
		{
			shopModel = new MerchantHomeManager(this);
			shopModel.addResponseListener(this);
		}
		if (cartModel == null)
		{
			cartModel = new CartManager(this);
			cartModel.addResponseListener(this);
		}
		if (promotionModel == null)
		{
			promotionModel = new GoodsListManager(this);
			promotionModel.addResponseListener(this);
		}

		// Views must exist before any request is made, because refreshCart and onResult touch
		// cartIconLayout and cartListView.
		initViews();
		// The cart is requested only for a current user with a non-empty id; on a first start
		// onResume requests it again.
		if (application.getCurrentUser() != null && !TextUtils.isEmpty(application.getCurrentUser().getId()))
		{
			cartModel.loadCart(true, merchantId);
		}
		// The response arrives in onResult as "merchant/home/data".
		shopModel.getShopData(merchantId);
		// The top bar starts fully transparent; showHeader fades it in.
		shopGoodsTopview.setAlpha(0);
		// Leaves room for the status bar and two 48dp bars, e.g. 1920 - 72 - 2 x 144 = 1560 px at
		// density 3.
		llHeadAll.getLayoutParams().height = DisplayUtils.getScreenHeight(this) - DisplayUtils.getStatusBarHeight(this) - DisplayUtils.dip2px(this, 48) * 2;

		// Uses the same 2/5 ratio as sizeHeaderView, so the list's top margin lands exactly under
		// the banner.
		headerHeight = (int) (DisplayUtils.getScreenWidth(this) * 2.0f / 5.0f);
		headerOffset = headerHeight - DisplayUtils.dip2px(this, 48);
		((FrameLayout.LayoutParams) llHeadAll.getLayoutParams()).topMargin = headerHeight;
	}

	/**
	 * Over 400 ms, moves llHeadAll from -headerOffset back to 0 and fades the top bar out, both
	 * animations running together.
	 */
	final void hideHeader()
	{
		ObjectAnimator llMainAnim = ObjectAnimator.ofFloat(llHeadAll, "translationY", -headerOffset, 0);
		ObjectAnimator showTop = ObjectAnimator.ofFloat(shopGoodsTopview, "alpha", 1f, 0f);

		AnimatorSet animSet = new AnimatorSet();
		animSet.addListener(new AnimatorListenerAdapter()
		{
			@Override
			public void onAnimationStart(Animator animation)
			{
				// Clears any older view Animation, with its fill-after state, so it does not
				// override the property animation.
				llHeadAll.clearAnimation();

			}

			@Override
			public void onAnimationEnd(Animator animation)
			{
			}

		});
		animSet.setDuration(400).playTogether(llMainAnim, showTop);
		animSet.start();
	}

	/**
	 * Over 400 ms, slides llHeadAll up by headerOffset and fades the top bar in, reversing
	 * hideHeader.
	 */
	public void showHeader()
	{
		ObjectAnimator llMainShowAnim = ObjectAnimator.ofFloat(llHeadAll, "translationY", 0, -headerOffset);
		ObjectAnimator showTop = ObjectAnimator.ofFloat(shopGoodsTopview, "alpha", 0f, 1f);

		AnimatorSet animSet = new AnimatorSet();
		animSet.addListener(new AnimatorListenerAdapter()
		{
			@Override
			public void onAnimationStart(Animator animation)
			{
			}

			@Override
			public void onAnimationEnd(Animator animation)
			{
			}
		});
		animSet.setDuration(400).playTogether(llMainShowAnim, showTop);
		animSet.start();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Any flip left running on the root view is cancelled before a new one may start.
		FlipAnimationHelper.cancelFlip(findViewById(R.id.act_shop_goods_list));
		// The flip-in plays only when arriving from the shopkeeper side with the flag set;
		// clearing the flag stops it from replaying on later resumes.
		if (fromSK && application.isFlipPending())
		{
			FlipAnimationHelper.flipIn(findViewById(R.id.act_shop_goods_list), getWindowManager());
			application.setFlipPending(false);
		}
		// Reloads the cart on every resume so changes made on other screens show up here.
		if (application.getCurrentUser() != null && !TextUtils.isEmpty(application.getCurrentUser().getId()))
		{
			cartModel.loadCart(true, merchantId);
		}
	}

	private void initViews()
	{
		// Listeners and fragments are set up before cartListView is looked up; the cart click and
		// touch handlers read cartListView only when an event arrives.
		initListeners();
		initFragments();
		cartIconLayout = (FrameLayout) findViewById(R.id.cart_icon);
		cartIconLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// An empty seller cart does not open the list, but an open list can always be
				// closed.
				if (!cartListView.isAppear())
				{
					if (cartModel.sellerGoodsNumber != 0)
					{
						showCartList();
					}


				}
				else
				{
					hideCartList();
				}
			}
		});
		// Returning true consumes every touch so nothing under this view reacts; only the press
		// itself closes the list.
		empty_view.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						if (cartListView.isAppear() && cartModel.sellerGoodsNumber != 0)
						{
							hideCartList();
						}
						break;
				}
				return true;
			}
		});
		cartListView = (NewShopGoodsCartListView) findViewById(R.id.cartlist_ll);
		// Must be initialised before refreshCart sets adapters and heights on it.
		cartListView.init();
		// Created after setContentView, so the decor view already exists to receive the overlay.
		overlayLayout = createOverlayLayout();
	}

	private void initFragments()
	{
		fragments = new ArrayList<Fragment>();
		// The goods and detail fragments share this activity's managers, so their data and the
		// cart bar stay consistent.
		goodsFragment = ShopGoodsFragment.newInstance(cartModel, shopModel);
		detailFragment = ShopDetailFragment.newInstance(shopModel);
		fragments.add(goodsFragment);
		fragments.add(new ShopCommentsFragment());
		fragments.add(detailFragment);

		// Titles are in the same order as the fragments list: shopping, comments, seller.
		tabTitles = new String[]{getResources().getString(R.string.shopgoods_shopping), getResources().getString(R.string.shopgoods_comment),
				getResources().getString(R.string.shopgoods_seller)};

		pagerAdapter = new ShopGoodsPagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList(tabTitles));

		// Keeping all three pages alive means switching tabs does not recreate the fragments.
		viewpager.setOffscreenPageLimit(pagerAdapter.getCount());
		viewpager.setAdapter(pagerAdapter);
		viewpager.setCurrentItem(0);
		viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
		{
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
			{

			}

			@Override
			public void onPageSelected(int position)
			{

			}

			@Override
			public void onPageScrollStateChanged(int state)
			{
				switch (state)
				{
					// State 2 is ViewPager.SCROLL_STATE_SETTLING. While the cart list is closed:
					// if the banner is visible and the cart is not shown, settling on any tab
					// other than the first calls hideHeader; if the banner is not visible,
					// settling on the first tab calls showHeader.
					case 2:
						if (!cartListView.isAppear())
						{
							if (iv_shop_goods_head.getVisibility() == View.VISIBLE)
							{
								if (!isCartShown)
								{
									if (viewpager.getCurrentItem() != 0)
									{
										hideHeader();
									}
								}
							}
							else
							{
								if (viewpager.getCurrentItem() == 0)
								{
									showHeader();
								}
							}
						}
						break;
				}
			}
		});
		// A second listener; both receive every page event.
		viewpager.addOnPageChangeListener(new ShopGoodsFragmentPageChangeListener(this));
		// Tabs take their titles from the pager adapter.
		tabLayout.setupWithViewPager(viewpager);

		// post queues the runnable on the UI thread, so it runs after the pager has been attached
		// and laid out.
		viewpager.post(new ShopGoodsFragmentLayoutRunnable(this));
	}

	private void initListeners()
	{
		ivShopGoodsSearchTop.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (null == searchKeyword)
				{
					searchKeyword = "";
				}
				// Opens the search screen scoped to this merchant.
				SearchShopGoodsActivity.launch(ShopGoodsFragmentActivity.this, searchKeyword, merchantId);
			}
		});
		// The banner image and its shadow get the same width x 2/5 size as the header.
		sizeHeaderView(iv_shop_goods_head);
		sizeHeaderView(view_shadow);
		// An empty click listener makes the view clickable, so taps on it are consumed instead of
		// reaching views behind it.
		ll_shop_detail.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
			}
		});
		iv_shop_goods_head.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
			}
		});
		// Configured before any data arrives; refreshFavours supplies the items.
		upMarqueeView.setTime(5000);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Request 101 reloads the cart whatever the result code; 102 and 2 reload only on
		// RESULT_OK, and 2 also re-reads the saved addresses first.
		if (requestCode == 101)
		{
			if (application.getCurrentUser() != null && !TextUtils.isEmpty(application.getCurrentUser().getId()))
			{
				cartModel.loadCart(true, merchantId);
			}
		}
		else if (requestCode == 100 && resultCode == RESULT_OK)
		{
			// Request 100 with RESULT_OK replays the flip-in on the root view.
			FlipAnimationHelper.flipIn(findViewById(R.id.act_shop_goods_list), getWindowManager());
		}
		else if (requestCode == 102)
		{
			if (resultCode == RESULT_OK)
			{
				if (application.getCurrentUser() != null && !TextUtils.isEmpty(application.getCurrentUser().getId()))
				{
					cartModel.loadCart(true, merchantId);
				}
			}
		}
		else if (requestCode == 2)
		{
			if (resultCode == RESULT_OK)
			{
				address = (ADDRESS) SpUtils.getObject(this, "location", "address");
				poiAddress = (ADDRESS) SpUtils.getObject(this, "location", "poi_address");
				if (application.getCurrentUser() != null && !TextUtils.isEmpty(application.getCurrentUser().getId()))
				{
					cartModel.loadCart(true, merchantId);
				}
			}
		}
	}

	/**
	 * 刷新购物车
	 */
	private void refreshCart()
	{
		// Captured before updateViewHeight changes it, so the cart icon's offset can be corrected
		// below.
		final int oldHeight = cartListView.getLayoutParams().height;
		if (cartListAdapter == null)
		{
			cartListAdapter = new NewShopGoodsCartListAdapter(this, cartModel.allGoods);
			cartListAdapter.setCartListener((CartNumberChangeListener) this);
		}

		// Promotions are rebuilt from this shop's cart entry on every refresh; when findItem
		// returns null, the list stays empty.
		promotions.clear();
		if (promotionsAdapter == null)
		{
			promotionsAdapter = new PromotionsAdapter(this, promotions);
		}
		if (cartModel.findItem(merchantId) != null && cartModel.findItem(merchantId).getPromotions().size() > 0)
		{
			promotions.addAll(cartModel.findItem(merchantId).getPromotions());
		}
		promotionsAdapter.notifyDataSetChanged();
		cartListView.setPromotionsAdapter(promotionsAdapter);

		// With goods, the checkout button is enabled in the theme colour; with an empty cart it is
		// greyed and disabled, and the empty hint replaces the totals.
		if (cartModel.allGoods.size() > 0)
		{
			cartIconLayout.setVisibility(View.VISIBLE);
			findViewById(R.id.empty_cart).setVisibility(View.GONE);
			iv_to_balance.setBackgroundColor(getResources().getColor(R.color.public_theme_color_normal));
			iv_to_balance.setEnabled(true);
			cart_total_ll.setVisibility(View.VISIBLE);
			cart_empty_attention.setVisibility(View.GONE);
		}
		else
		{
			cartIconLayout.setVisibility(View.INVISIBLE);
			findViewById(R.id.empty_cart).setVisibility(View.VISIBLE);
			iv_to_balance.setBackgroundColor(getResources().getColor(R.color.gray));
			iv_to_balance.setEnabled(false);
			cart_total_ll.setVisibility(View.GONE);
			cart_empty_attention.setVisibility(View.VISIBLE);
		}
		cartListAdapter.notifyDataSetChanged();
		cartListView.setShopGoodsCartListAdapter(cartListAdapter);
		cartListView.updateViewHeight();
		updateCartTotal();
		int newHeight = cartListView.getLayoutParams().height;
		// While the list is open, its height change is applied to the icon. Example: old height
		// 600, icon at -720 (600 plus 40dp = 120), new height 400 gives 600 - 720 - 400 = -520,
		// which again sits 40dp above the list top.
		if (cartListView.isAppear() && cartModel.sellerGoodsNumber > 0)
		{
			int offset = (int) (oldHeight + cartIconLayout.getTranslationY() - newHeight);
			cartIconLayout.setTranslationY(offset);
		}
		// The cart list header shows how many lines are checked.
		updateGoodsNumber(cartListAdapter.getCheckedCount());

		// The intent flag opens the list once on the first refresh and is then cleared.
		if (cartListAtTop)
		{
			showCartList();
			cartListAtTop = false;
		}

		// The out-of-range warning is likewise shown only once.
		if (outOfRange)
		{
			final MyDialog myDialog = new MyDialog(this, res.getString(R.string.tips), res.getString(R.string.shopcar_location_too_far));
			myDialog.setStyle(1);
			myDialog.show();
			myDialog.positiveButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					myDialog.dismiss();
				}
			});
			outOfRange = false;
		}
	}

	@Override
	public void onResult(String action, String error, ResultStatus resultStatus)
	{
		switch (action)
		{
			// Shop data fills the top bar, header, notice, hours and distance. Promotions are
			// requested only after this succeeds; a failure leaves the header unfilled.
			case "merchant/home/data":
				if (resultStatus.getSucceed() == 1)
				{
					topViewText.setText(shopModel.shopData.getSeller_name());
					tv_shop_name.setText(shopModel.shopData.getSeller_name());
					tvShopManageNotice.setText(shopModel.shopData.getSeller_notice());
					tv_shop_manage_time.setText(shopModel.shopData.getLabel_trade_time());
					// The distance is turned into a string before formatting.
					tv_shop_distance.setText(GeoUtil.formatDistance(shopModel.shopData.getDistance() + ""));
					// The self-operated label shows only when the manage mode is exactly "self".
					if (shopModel.shopData.getManage_mode().equals("self"))
					{
						tv_shop_self_manage.setVisibility(View.VISIBLE);
					}
					else
					{
						tv_shop_self_manage.setVisibility(View.GONE);
					}
					ImageLoader2.getInstance(this).displayImage(civ_shop, shopModel.shopData.getSeller_logo());
					// The banner is drawn into the header image.
					ImageLoader2.getInstance(this).displayImage(iv_shop_goods_head, shopModel.shopData.getSeller_banner(), 9001);

					int shopFavourSize = shopModel.shopData.getFavours().size();
					if (shopFavourSize > 0)
					{
						llFavourItem.setVisibility(View.VISIBLE);
						noFavourItem.setVisibility(View.GONE);
						refreshFavours();
						// The "#replace#" placeholder in the resource text becomes the favour
						// count, e.g. 3.
						String favourTotal = res.getString(R.string.shopgoods_favour_num).replace("#replace#", shopFavourSize + "");
						tvFavourNum.setText(favourTotal);
					}
					else
					{
						llFavourItem.setVisibility(View.GONE);
						noFavourItem.setVisibility(View.VISIBLE);
					}


					promotionModel.getGoodsList(merchantId);

				}
				break;
			// Each cart mutation refreshes the bar on success and shows the server's error text
			// centred on failure.
			case "cart/create":
				if (resultStatus.getSucceed() == 1)
				{
					refreshCart();
				}
				else
				{
					MessageToast toast = new MessageToast(this, resultStatus.getErrorDesc());
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show(); //提示信息
				}
				break;
			case "cart/update":
				if (resultStatus.getSucceed() == 1)
				{
					refreshCart();
				}
				else
				{
					MessageToast toast = new MessageToast(this, resultStatus.getErrorDesc());
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show(); //提示信息
				}
				break;
			case "cart/delete":
				if (resultStatus.getSucceed() == 1)
				{
					refreshCart();
				}
				else
				{
					MessageToast toast = new MessageToast(this, resultStatus.getErrorDesc());
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show(); //提示信息
				}
				break;
			// A failed cart list load is ignored silently.
			case "cart/list":
				if (resultStatus.getSucceed() == 1)
				{
					refreshCart();
				}
				break;
			case "cart/checked":
				if (resultStatus.getSucceed() == 1)
				{
					refreshCart();
				}
				else
				{
					MessageToast toast = new MessageToast(this, resultStatus.getErrorDesc());
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show(); //提示信息
				}
				break;
			// A saved address with id 0 or, when none is saved, the POI address is shown in a
			// dialog whose two buttons only dismiss it. With neither address a toast asks the user
			// to set one; a saved address with a non-zero id shows nothing.
			case "address/list":
				if (resultStatus.getSucceed() == 1)
				{
					address = (ADDRESS) SpUtils.getObject(this, "location", "address");
					poiAddress = (ADDRESS) SpUtils.getObject(this, "location", "poi_address");
					if (address != null)
					{
						if (address.getId() == 0)
						{
							final ShoppingAddressDialog addressDialog = new ShoppingAddressDialog(this);
							addressDialog.nowAddressText.setText(address.getAddress());
							addressDialog.addAddressButton.setOnClickListener(new View.OnClickListener()
							{
								@Override
								public void onClick(View v)
								{
									addressDialog.dismiss();
								}
							});
							addressDialog.changeAddressButton.setOnClickListener(new View.OnClickListener()
							{
								@Override
								public void onClick(View v)
								{
									addressDialog.dismiss();
								}
							});
							addressDialog.show();
						}
					}
					else if (poiAddress != null)
					{
						final ShoppingAddressDialog addressDialog = new ShoppingAddressDialog(this);
						addressDialog.nowAddressText.setText(poiAddress.getAddress());
						addressDialog.addAddressButton.setOnClickListener(new View.OnClickListener()
						{
							@Override
							public void onClick(View v)
							{
								addressDialog.dismiss();
							}
						});
						addressDialog.changeAddressButton.setOnClickListener(new View.OnClickListener()
						{
							@Override
							public void onClick(View v)
							{
								addressDialog.dismiss();
							}
						});
						addressDialog.show();
					}
					else
					{
						MessageToast toast = new MessageToast(this, res.getString(R.string.set_address));
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show(); //提示信息
					}
				}
				break;

			default:
				break;
		}
	}

	private void updateCartTotal()
	{
		// Totals need this shop's cart entry and a signed-in user; otherwise the badge is hidden
		// and an open list is closed.
		if (cartModel.findItem(merchantId) != null && application.getCurrentUser() != null && !TextUtils.isEmpty(application.getCurrentUser().getId()))
		{
			int cartTotalGoodsCount = cartModel.findItem(merchantId).getTotal().getGoodsNumber();
			// A zero count hides the badge and icon and closes the list, the same as having no
			// cart.
			if (cartTotalGoodsCount == 0)
			{
				shoppingCartNum.setVisibility(View.GONE);
				cartIconLayout.setVisibility(View.INVISIBLE);
				if (cartListView.isAppear())
				{
					hideCartList();
				}
			}
			else
			{
				shoppingCartNum.setVisibility(View.VISIBLE);
				// The badge caps at two digits: 42 shows "42", 100 or more shows "99+".
				if (cartTotalGoodsCount < 100)
				{
					shoppingCartNum.setText(cartTotalGoodsCount + "");
				}
				else if (cartTotalGoodsCount >= 100)
				{
					shoppingCartNum.setText("99+");
				}
				cart_total_price.setText(cartModel.findItem(merchantId).getTotal().getFormattedGoodsPrice());
				// INVISIBLE rather than GONE keeps the label's space when the parsed discount is
				// zero.
				if (PriceUtils.parsePrice(cartModel.findItem(merchantId).getTotal().getDiscount()) == 0)
				{
					cart_total_saving.setVisibility(View.INVISIBLE);
				}
				else
				{
					cart_total_saving.setVisibility(View.VISIBLE);
					cart_total_saving.setText("(已减" + cartModel.findItem(merchantId).getTotal().getFormattedDiscount() + ")");
				}
			}
		}
		else
		{
			shoppingCartNum.setVisibility(View.GONE);
			cartIconLayout.setVisibility(View.INVISIBLE);
			if (cartListView.isAppear())
			{
				hideCartList();
			}
		}
	}

	/**
	 * Receives the seven bound clicks; the cart icon and the top search icon use their own
	 * listeners.
	 */
	@Override
	@OnClick({R.id.top_view_back, R.id.iv_shop_goods_guide, R.id.iv_to_balance, R.id.ll_favour_item, R.id.ll_shop_manage_notice, R.id.iv_head_change, R.id.iv_shop_goods_search})
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.top_view_back:
				// Matches onKeyDown: from the shopkeeper side, home opens on tab 1 with
				// clear_anime set before finishing.
				if (fromSK)
				{
					Intent intent = new Intent(ShopGoodsFragmentActivity.this, HomeMainActivity.class);
					intent.putExtra("tabs", 1);
					intent.putExtra("clear_anime", true);
					startActivity(intent);
					finish();
				}
				else
				{
					finish();
				}
				break;
			case R.id.iv_shop_goods_guide:
				openShopMap();
				break;
			case R.id.iv_to_balance:
				goToBalance();
				break;
			case R.id.iv_shop_goods_search:
				// A new helper is created for each click and handles the search.
				new ShopGoodsFragmentSearchClickListener(this).onClick(v);
				break;
			// The favour row and the notice row open the same dialog built from the shop data.
			case R.id.ll_favour_item:
				favourDialog = new FavourDialog(this, shopModel.shopData.getFavours(), shopModel.shopData.getSeller_name(), shopModel.shopData.getSeller_notice());
				favourDialog.show();
				break;
			case R.id.ll_shop_manage_notice:
				favourDialog = new FavourDialog(this, shopModel.shopData.getFavours(), shopModel.shopData.getSeller_name(), shopModel.shopData.getSeller_notice());
				favourDialog.show();
				break;
			case R.id.iv_head_change:
				// A signed-in user flips out and starts the shopkeeper main screen only when the
				// flip completes; otherwise the login screen opens.
				if (isLoggedIn)
				{
					final Intent intentToHamster = new Intent(ShopGoodsFragmentActivity.this, SK_TelnoTixMainActivity.class);
					intentToHamster.putExtra("from_shopgoods", true);
					FlipAnimationHelper.flipOut(findViewById(R.id.act_shop_goods_list), getWindowManager(), new Action()
					{
						@Override
						public void call()
						{
							startActivity(intentToHamster);
						}
					});
				}
				else
				{
					Intent intentToSignIn = new Intent(ShopGoodsFragmentActivity.this, SK_LoginActivity.class);
					startActivity(intentToSignIn);
				}
				break;
			default:
				break;
		}
	}

	private void goToBalance()
	{
		// The seller id and checked rec ids are passed on; the address id is sent empty.
		Intent intent = new Intent(ShopGoodsFragmentActivity.this, BalanceActivity.class);
		intent.putExtra("seller_id", merchantId);
		intent.putExtra("address_id", "");
		intent.putExtra("rec_ids", getCheckedRecIds());
		startActivity(intent);
	}

	/**
	 * 获取已选中的recId列表
	 */
	private ArrayList<String> getCheckedRecIds()
	{
		// Collects rec ids of lines whose is_checked is "1", in cart order; returns an empty list
		// when none are checked.
		ArrayList<String> resultList = new ArrayList<>();
		for (int i = 0; i < cartModel.allGoods.size(); i++)
		{
			if (cartModel.allGoods.get(i).getIs_checked().equals("1"))
			{
				resultList.add(cartModel.allGoods.get(i).getRec_id());
			}
		}
		return resultList;
	}


	/**
	 * 打开地图
	 */
	private void openShopMap()
	{
		// Coordinates and distance come from the loaded shop data as strings.
		String address = shopModel.shopData.getShop_address();
		String distance = shopModel.shopData.getLocation().getDistance();
		String lat = shopModel.shopData.getLocation().getLatitude();
		String lng = shopModel.shopData.getLocation().getLongitude();
		Intent intent = new Intent(this, MapActivity.class);
		intent.putExtra("config", false);
		intent.putExtra("address", address);
		intent.putExtra("distance", distance);
		intent.putExtra("lat", lat);
		intent.putExtra("lng", lng);
		startActivity(intent);
	}

	//弹出购物车列表的动画
	final void showCartList()
	{
		// The list slides up from its own height to 0, and the icon rises by the list height plus
		// 40dp, e.g. 600 + 120 = 720 px at density 3.
		ObjectAnimator cartListAnim = ObjectAnimator.ofFloat(cartListView, "translationY", cartListView.getLayoutParams().height, 0);
		ObjectAnimator cartContainerAnim = ObjectAnimator.ofFloat(cartIconLayout, "translationY", 0, -cartListView.getLayoutParams().height - DisplayUtils.dip2px(this, 40));

		// The content shrinks to 90% and fades to 40% while the totals slide 55dp left.
		ObjectAnimator mainXAnim = ObjectAnimator.ofFloat(shop_goods_main, "scaleX", 1.0f, 0.9f);
		ObjectAnimator mainYAnim = ObjectAnimator.ofFloat(shop_goods_main, "scaleY", 1.0f, 0.9f);
		ObjectAnimator mainAlphaAnim = ObjectAnimator.ofFloat(shop_goods_main, "alpha", 1.0f, 0.4f);
		ObjectAnimator cartTotalAnim = ObjectAnimator.ofFloat(cart_total_fl, "translationX", 0, -DisplayUtils.dip2px(this, 55));

		AnimatorSet animSet = new AnimatorSet();
		animSet.setDuration(400).playTogether(cartListAnim, cartContainerAnim, mainXAnim, mainYAnim, mainAlphaAnim, cartTotalAnim);

		animSet.addListener(new ShopGoodsFragmentShowEmptyAnimator(this));
		animSet.start();
		// The flags change as soon as the animation starts, so taps during the 400 ms already see
		// the list as open.
		isCartShown = true;
		cartListView.setAppear(true);
	}

	//收起购物车列表的动画
	final void hideCartList()
	{
		DebugLog.info("执行弹起来的动画");
		// Mirrors showCartList, starting from the fixed open positions rather than from the views'
		// current ones.
		ObjectAnimator cartListAnim = ObjectAnimator.ofFloat(cartListView, "translationY",
				0, cartListView.getLayoutParams().height);
		ObjectAnimator cartContainerAnim = ObjectAnimator.ofFloat(cartIconLayout,
				"translationY", -cartListView.getLayoutParams().height - DisplayUtils.dip2px(this, 40), 0f);
		ObjectAnimator mainXAnim = ObjectAnimator.ofFloat(shop_goods_main, "scaleX", 0.9f, 1.0f);
		ObjectAnimator mainYAnim = ObjectAnimator.ofFloat(shop_goods_main, "scaleY", 0.9f, 1.0f);
		ObjectAnimator mainAlphaAnim = ObjectAnimator.ofFloat(shop_goods_main, "alpha", 0.4f, 1.0f);
		ObjectAnimator cartTotalAnim = ObjectAnimator.ofFloat(cart_total_fl, "translationX", -DisplayUtils.dip2px(this, 55), 0);

		AnimatorSet animSet = new AnimatorSet();
		animSet.setDuration(400).playTogether(cartListAnim, cartContainerAnim, mainXAnim, mainYAnim, mainAlphaAnim, cartTotalAnim);
		animSet.addListener(new ShopGoodsFragmentHideEmptyAnimator(this));
		animSet.start();
		isCartShown = false;
		cartListView.setAppear(false);
	}

	/**
	 * 设置头部视图大小
	 *
	 * @param view
	 */
	private void sizeHeaderView(View view)
	{
		// Integer division: 1080 wide gives 432 high, and 1081 also gives 432.
		int windowWidth = DisplayUtils.getScreenWidth(this);

		FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(windowWidth, windowWidth * 2 / 5);
		view.setLayoutParams(param);
	}

	/**
	 * 返回事件监听
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back follows the same route as the top back arrow.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			if (fromSK)
			{
				Intent intent = new Intent(ShopGoodsFragmentActivity.this, HomeMainActivity.class);
				intent.putExtra("tabs", 1);
				intent.putExtra("clear_anime", true);
				startActivity(intent);
				finish();
			}
			else
			{
				finish();
			}
		}

		// Back is always reported as handled, so super sees only other keys.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	/**
	 * 购物车删除多个商品
	 */
	@Override
	public void onGoodsListRemoved(ArrayList<String> list)
	{
		// The delete result comes back as "cart/delete".
		cartModel.deleteItems(merchantId, list);
	}

	/**
	 * 购物车删除商品
	 */
	@Override
	public void onGoodsRemoved(String item)
	{
		// The goods id is looked up from the rec id before the delete request is sent.
		checkedRecId = item;
		checkedGoodsKey = cartModel.getGoodsIdByRecId(merchantId, checkedRecId);
		ArrayList<String> itemList = new ArrayList<>();
		itemList.add(checkedRecId);
		cartModel.deleteItems(merchantId, itemList);
	}

	/**
	 * 购物车 设置数量
	 */
	@Override
	public void onGoodsNumberChanged(String goodsKey, int number)
	{
		// The incoming key is treated as a rec id; the result comes back as "cart/update".
		recId = goodsKey;
		goodsId = cartModel.getGoodsIdByRecId(merchantId, recId);
		quantity = number;
		cartModel.updateNumber(merchantId, recId, quantity);
	}

	@Override
	public void onGoodsSelected(String rec_id, boolean isSelect)
	{
		// The argument is used as a goods id; one unit is added only when isSelect is false.
		goodsId = rec_id;
		quantity = 0;
		if (!isSelect)
		{
			cartModel.addToCart(merchantId, goodsId, null, 1, null, null);
		}
	}

	@Override
	public void onGoodsDeselected(String rec_id, boolean isSelect)
	{
		// The argument is used as a goods id and mapped to its rec id before the delete.
		checkedGoodsKey = rec_id;
		checkedRecId = cartModel.getRecIdByGoodsId(merchantId, checkedGoodsKey);
		ArrayList<String> itemList = new ArrayList<>();
		itemList.add(checkedRecId);
		cartModel.deleteItems(merchantId, itemList);
	}

	@Override
	public void onGoodsSelectedWithNumber(String rec_id, int number, boolean isSelect)
	{
		goodsId = rec_id;
		quantity = number;
		recId = cartModel.getRecIdByGoodsId(merchantId, goodsId);
		// The quantity is sent only when isSelect is false.
		if (!isSelect)
		{
			cartModel.updateNumber(merchantId, recId, quantity);
		}
	}

	/**
	 * 单个商品选择
	 */
	@Override
	public void checkGoods(boolean b, String recId)
	{
		// Both check calls report back as "cart/checked".
		cartModel.setChecked(merchantId, recId, b);
	}

	/**
	 * 全选
	 */
	@Override
	public void checkAllGoods(boolean b, ArrayList<String> list)
	{
		cartModel.setChecked(merchantId, list, b);
	}

	/**
	 * 更新购物车商品数量
	 *
	 * @param count
	 */
	public void updateGoodsNumber(int count)
	{
		cartListView.setGoodsNumber(count);
	}

	/**
	 * Adds one of the goods to this shop's cart; called when the add-to-cart dot has landed.
	 */
	public void addGoodsToCart(String goodsId, boolean afterAnimation)
	{
		// Adds one unit with no extra options; quantity 0 marks an add rather than a set.
		this.goodsId = goodsId;
		quantity = 0;
		cartModel.addToCart(merchantId, goodsId, null, 1, null, null);
	}

	/**
	 * Sets the cart number of the goods; called when the add-to-cart dot has landed.
	 */
	public void updateGoodsNumber(String goodsId, int number, boolean afterAnimation)
	{
		this.goodsId = goodsId;
		quantity = number;
		recId = cartModel.getRecIdByGoodsId(merchantId, goodsId);
		cartModel.updateNumber(merchantId, recId, quantity);
	}

	/**
	 * 加入购物车动画
	 */
	@Override
	public void onCartUpdate(int[] location, UpdateType updateType, String arg2, int goodsNumber)
	{
		// The dot lands at the icon's horizontal centre, 20 px below its top, e.g. icon at (40,
		// 1800) with width 120 gives (100, 1820).
		int[] end_location = new int[2];
		cartIconLayout.getLocationInWindow(end_location);
		end_location[0] += cartIconLayout.getMeasuredWidth() / 2;
		end_location[1] += 20;
		DebugLog.info("end_location[0] == " + end_location[0] + "  end_location[1] == " + end_location[1]);

		final Drawable drawable = getResources().getDrawable(R.drawable.shape_circle_bg);

		startAddToCartAnimation(drawable, location, end_location, updateType, arg2, goodsNumber);
	}

	private void startAddToCartAnimation(Drawable drawable, int[] start_location, int[] end_location, final UpdateType updateType, final String arg2, final int goodsNumber)
	{
		// When the flag is clear, the dot runs straight away. Otherwise every view on the overlay
		// is removed first, the new run starts, and finally the flag is set back to true.
		if (!overlayBusy)
		{
			runAddToCartAnimation(drawable, start_location, end_location, updateType, arg2, goodsNumber);
		}
		else
		{
			try
			{
				overlayLayout.removeAllViews();
				overlayBusy = false;
				runAddToCartAnimation(drawable, start_location, end_location, updateType, arg2, goodsNumber);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			finally
			{
				overlayBusy = true;
			}
		}
	}

	private FrameLayout createOverlayLayout()
	{
		// Added to the decor view at full size, so window coordinates can be used directly as
		// margins.
		ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
		FrameLayout overlayLayout = new FrameLayout(this);

		overlayLayout.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		overlayLayout.setBackgroundResource(android.R.color.transparent);
		decorView.addView(overlayLayout);

		return overlayLayout;
	}

	private View placeView(ViewGroup parent, View view, int[] location)
	{
		int x = location[0];
		int y = location[1];
		parent.addView(view);
		// The dot is 14dp square, placed by margins at the given window position.
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(DisplayUtils.dip2px(this, 14), DisplayUtils.dip2px(this, 14));
		lp.leftMargin = x;
		lp.topMargin = y;
		view.setLayoutParams(lp);
		return view;
	}

	private void runAddToCartAnimation(Drawable goods_image_drawable, int[] start_location, int[] end_location, final UpdateType updateType, final String arg2, final int goodsNumber)
	{
		// Each run adds a new ImageView to the overlay.
		ImageView imageView = new ImageView(this);
		imageView.setImageDrawable(goods_image_drawable);
		final View animationView = placeView(overlayLayout, imageView, start_location);

		if (cartAnimator == null)
		{
			cartAnimator = new ParabolicAnimator();
		}
		cartAnimator.setListener(new AnimatorListenerAdapter()
		{

			@Override
			public void onAnimationStart(Animator animation)
			{

			}

			// The cart change is sent only after the dot lands.
			@Override
			public void onAnimationEnd(Animator animation)
			{
				// A setNumber update treats arg2 as a rec id; deleteGoods passes it to
				// onGoodsRemoved; other update types send nothing from here.
				if (updateType == OnAddToCartAnimationLitsener.UpdateType.setNumber)
				{
					cartModel.updateNumber(merchantId, arg2, goodsNumber);
				}
				else if (updateType == OnAddToCartAnimationLitsener.UpdateType.deleteGoods)
				{
					onGoodsRemoved(arg2);
				}
			}
		});
		cartAnimator.playParabola(animationView, start_location, end_location);
	}

	@Override
	public void onLowMemory()
	{
		// Removes every dot from the overlay; any exception is only printed.
		overlayBusy = true;
		try
		{
			overlayLayout.removeAllViews();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		overlayBusy = false;

		super.onLowMemory();
	}

	@Subscribe
	public void onEvent(MessageEvent event)
	{
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		clearResources();
	}

	public void clearResources()
	{
	}

	public void refreshFavours()
	{
		// Each favour becomes one marquee item made of its type label and name.
		marqueeItems.clear();
		for (int i = 0; i < shopModel.shopData.getFavours().size(); i++)
		{
			marqueeItems.add(new UpMarqueeView.MarqueeData(shopModel.shopData.getFavours().get(i).getType_label(), shopModel.shopData.getFavours().get(i).getName()));
		}
		upMarqueeView.setData(marqueeItems);
	}
}
