package com.telnotix.module.shops;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.meltarix.android.fydj.R;
import com.telnotix.module.enter.AppRunner;
import com.telnotix.module.shopping.BalanceActivity;
import com.telnotix.module.shopping.CustomerTestBase;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shop page: merchant/home/data heads the page, the goods tab lists the shop's goods
 * (merchant/goods/list), "+" puts a goods in the mini-cart after its dot lands (cart/create), and
 * checkout opens the shop's checkout.
 */
public class ShopPageTest extends CustomerTestBase {

	/** The shop page of the given merchant, as a shop row opens it. */
	private ShopGoodsFragmentActivity openShop(String merchantId) {
		// The shop page reads the shop from the "merchant_id" extra. This is the same extra that a
		// shop row sends (see ShopsListTest).
		Intent intent = new Intent(app, ShopGoodsFragmentActivity.class);
		intent.putExtra("merchant_id", merchantId);
		return start(ShopGoodsFragmentActivity.class, intent);
	}

	@Test
	public void theShopsGoodsGoIntoItsCartAndToCheckout() throws Exception {
		final ShopGoodsFragmentActivity shop = openShop("1");
		final TextView title = (TextView) shop.findViewById(R.id.top_view_text);
		// The title comes from merchant/home/data, so it shows only after the response arrives.
		waitUntil(() -> "Green Grocer".equals(title.getText().toString()));

		// Assumes the goods fragment is the first one the page adds.
		final ShopGoodsFragment goods = (ShopGoodsFragment) shop.getSupportFragmentManager().getFragments().get(0);
		waitUntil(() -> goods.goodsAdapter != null && goods.goodsAdapter.getCount() > 0);
		// alice's seed cart holds 2 oranges of this shop; "+" on the first goods adds one.
		final TextView badge = (TextView) shop.findViewById(R.id.shopping_cart_num);
		// Waits for the seeded count of 2 before pressing "+", so the press is counted from 2 and
		// not from a badge that is still loading.
		waitUntil(() -> "2".equals(badge.getText().toString()));
		BaseAdapter rows = goods.goodsAdapter;
		// A fresh row from the adapter, with null convertView, is bound to goods 0. Its "+" works
		// even though the row is not on screen.
		rows.getView(0, null, goods.xlvGoods).findViewById(R.id.goods_edit_add).performClick();
		// Lets the dot's flight finish. The goods go into the cart only after the dot lands.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		waitUntil(() -> "3".equals(badge.getText().toString()));

		shop.findViewById(R.id.iv_to_balance).performClick();
		Intent checkout = nextStarted();
		assertEquals(BalanceActivity.class.getName(), checkout.getComponent().getClassName());
		// The checkout carries the shop's id as "seller_id", here merchant "1".
		assertEquals("1", checkout.getStringExtra("seller_id"));
	}

	/**
	 * A finger drawn up the shop page folds its header away; "Search in this shop" searches this
	 * shop, and the cart icon opens the mini-cart with the shop's goods in it, on the screen; a cart
	 * grown past the shop's discount threshold shows what it takes off.
	 */
	@Test
	public void theHeaderFoldsUpAndTheSearchAndMiniCartOpen() throws Exception {
		final ShopGoodsFragmentActivity shop = openShop("1");
		final TextView badge = (TextView) shop.findViewById(R.id.shopping_cart_num);
		waitUntil(() -> "2".equals(badge.getText().toString()));
		AppRunner.run(500);
		View screen = shop.getWindow().getDecorView();
		long now = SystemClock.uptimeMillis();
		// The drag goes down at y=380, then makes ten moves of 18 px every 20 ms, then lifts at
		// y=200 after 240 ms. That is 180 px upward in all.
		screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 160, 380, 0));
		for (int i = 1; i <= 10; i++) {
			screen.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 20, MotionEvent.ACTION_MOVE, 160, 380 - i * 18, 0));
		}
		screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 240, MotionEvent.ACTION_UP, 160, 200, 0));
		AppRunner.run(800);
		// Fully folded means the header is moved up by exactly headerOffset, within 1 px.
		assertEquals(-shop.headerOffset, shop.llHeadAll.getTranslationY(), 1f);

		AppRunner.tap(screen, shop.getString(R.string.shopgoods_search));
		Intent search = nextStarted();
		assertEquals(SearchShopGoodsActivity.class.getName(), search.getComponent().getClassName());
		assertEquals("1", search.getStringExtra("merchant_id"));

		AppRunner.press(shop.findViewById(R.id.cart_icon));
		AppRunner.run(800);
		assertEquals(View.VISIBLE, shop.cartListView.getVisibility());
		ListView cart = (ListView) shop.findViewById(R.id.cart_list);
		// getChildAt(0) needs the opened list laid out, which is why run(800) comes before it.
		assertEquals("Orange", ((TextView) cart.getChildAt(0).findViewById(R.id.name)).getText().toString());
		int[] at = new int[2];
		cart.getLocationInWindow(at);
		// The bottom edge of the cart list must fit within the window's height.
		assertTrue("the cart's goods are below the screen", at[1] + cart.getHeight() <= screen.getHeight());

		// Its "+" takes the 2 oranges (3.50 each) to 9, past the shop's "5.00 off from 30.00".
		for (int n = 3; n <= 9; n++) {
			AppRunner.press(cart.getChildAt(0).findViewById(R.id.goods_edit_add));
			final String count = String.valueOf(n);
			// Each press waits for its count, so the next press starts from an updated cart.
			waitUntil(() -> count.equals(badge.getText().toString()));
		}
		// 9 × 3.50 = 31.50 reaches 30.00, so 5.00 comes off. 8 × 3.50 = 28.00 would not.
		assertEquals("(已减¥5.00)", ((TextView) shop.findViewById(R.id.cart_total_saving)).getText().toString());
	}

	/** The comments tab rates the shop by its stored comments: Tea House has one good of two. */
	@Test
	public void theCommentsTabRatesTheShopByItsGoodComments() throws Exception {
		final ShopGoodsFragmentActivity shop = openShop("2");
		final TextView percent = (TextView) shop.findViewById(R.id.tv_goods_comment_cent);
		// The percent stays empty until the comments response arrives.
		waitUntil(() -> percent.getText().length() > 0);
		// 1 good comment of 2 is 50%. The rating is compared within 0.01.
		assertEquals("(50%)", percent.getText().toString());
		assertEquals(2.5f, ((RatingBar) shop.findViewById(R.id.shop_ratingbar)).getRating(), 0.01f);
	}

	/** Searching within a shop: merchant/goods/list with the keyword the search screen hands on. */
	@Test
	public void searchingInAShopListsItsMatchingGoods() throws Exception {
		Intent intent = new Intent(app, SearchShopGoodsActivity.class);
		intent.putExtra("keyword", "tea");
		intent.putExtra("merchant_id", "2");
		final SearchShopGoodsActivity search = start(SearchShopGoodsActivity.class, intent);
		waitUntil(() -> search.goodsAdapter.getCount() == 1);
		assertEquals("Green tea", search.goodsAdapter.getGoodsAt(0).getName());
	}

	/** Shop offers: the red-packet tab lists bonus/coupon, the other tab favourable/list. */
	@Test
	public void theOffersScreenListsRedPacketsThenPromotions() throws Exception {
		final SellerDiscountActivity offers = start(SellerDiscountActivity.class, new Intent(app, SellerDiscountActivity.class));
		waitUntil(() -> offers.redPacketAdapter != null && offers.redPacketAdapter.getCount() > 0);
		offers.tvSellerDiscountEvent.performClick();
		// The tab swaps the list's adapter, so the wait is for a different adapter that also has
		// rows.
		waitUntil(() -> adapter(offers.xlvDiscount) != offers.redPacketAdapter && ((BaseAdapter) adapter(offers.xlvDiscount)).getCount() > 0);
	}

	/** Pulling up the shop's comments adds the next page (store/comments page 2) under the first. */
	@Test
	public void pullingUpTheCommentsAddsTheNextPage() throws Exception {
		// Tea House has two comments in the seed; ten more make a second page.
		for (int i = 0; i < 10; i++) {
			// Ten comments for seller 2, with ids 100 to 109. Together with the seed's two, that
			// makes 12.
			server.getState().table("comments").add(new JSONObject("{\"comment_id\":" + (100 + i)
					+ ",\"user_id\":2,\"user_name\":\"bob\",\"goods_id\":3,\"seller_id\":2,\"content\":\"Good tea\",\"rank\":5,"
					+ "\"is_anonymous\":0,\"images\":[],\"create_time\":\"2026-11-22 12:00:00\"}"));
		}
		final ShopGoodsFragmentActivity shop = openShop("2");
		// A one-element array, so the lambda can hand the fragment out.
		final ShopCommentsListFragment[] all = new ShopCommentsListFragment[1];
		waitUntil(() -> {
			for (Fragment f : shop.getSupportFragmentManager().getFragments()) {
				// Only the "all" list counts, and only once its view exists, because the list is
				// looked up in that view.
				if (f instanceof ShopCommentsListFragment && "all".equals(((ShopCommentsListFragment) f).commentType)
						&& f.getView() != null) {
					all[0] = (ShopCommentsListFragment) f;
				}
			}
			return all[0] != null;
		});
		final ListView list = (ListView) all[0].getView().findViewById(R.id.comment_list);
		// A first page holds 10 of the 12 comments.
		waitUntil(() -> list.getAdapter() != null && AppRunner.<BaseAdapter>adapter(list).getCount() == 10);
		// Loads the next page the way a pull-up does.
		all[0].onLoadMore(1);
		// 10 from page 1 plus the remaining 2 from page 2.
		waitUntil(() -> AppRunner.<BaseAdapter>adapter(list).getCount() == 12);
	}

	/** The shop page comes back, comment lists included, when the system recreates it (a rotation). */
	@Test
	public void theShopPageComesBackWhenTheSystemRecreatesIt() throws Exception {
		Intent intent = new Intent(app, ShopGoodsFragmentActivity.class);
		intent.putExtra("merchant_id", "2");
		// Built through a controller, not start(), because recreate() needs the controller.
		ActivityController<ShopGoodsFragmentActivity> page = Robolectric.buildActivity(ShopGoodsFragmentActivity.class, intent).setup();
		final TextView percent = (TextView) page.get().findViewById(R.id.tv_goods_comment_cent);
		// Waits for the comments to load, so the page is recreated with its comment lists in
		// place.
		waitUntil(() -> percent.getText().length() > 0);
		page.recreate();
		// After recreate(), page.get() is a new instance, so its views are looked up again.
		final TextView title = (TextView) page.get().findViewById(R.id.top_view_text);
		waitUntil(() -> "Tea House".equals(title.getText().toString()));
	}
}
