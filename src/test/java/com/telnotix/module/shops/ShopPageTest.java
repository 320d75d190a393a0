package com.telnotix.module.shops;

import android.content.Intent;
import android.os.Looper;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.meltarix.android.fydj.R;
import com.telnotix.module.shopping.BalanceActivity;
import com.telnotix.module.shopping.CustomerTestBase;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shop page (J12): merchant/home/data heads the page, the goods tab lists the shop's goods
 * (merchant/goods/list), "+" puts a goods in the mini-cart after its dot lands (cart/create), and
 * checkout opens the shop's checkout.
 */
public class ShopPageTest extends CustomerTestBase {

	@Test
	public void theShopsGoodsGoIntoItsCartAndToCheckout() throws Exception {
		Intent intent = new Intent(app, ShopGoodsFragmentActivity.class);
		intent.putExtra("merchant_id", "1");
		final ShopGoodsFragmentActivity shop = start(ShopGoodsFragmentActivity.class, intent);
		final TextView title = (TextView) shop.findViewById(R.id.top_view_text);
		waitUntil(() -> "Green Grocer".equals(title.getText().toString()));

		final ShopGoodsFragment goods = (ShopGoodsFragment) shop.getSupportFragmentManager().getFragments().get(0);
		waitUntil(() -> goods.goodsAdapter != null && goods.goodsAdapter.getCount() > 0);
		// alice's seed cart holds 2 oranges of this shop; "+" on the first goods adds one.
		final TextView badge = (TextView) shop.findViewById(R.id.shopping_cart_num);
		waitUntil(() -> "2".equals(badge.getText().toString()));
		BaseAdapter rows = goods.goodsAdapter;
		rows.getView(0, null, goods.xlvGoods).findViewById(R.id.goods_edit_add).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		waitUntil(() -> "3".equals(badge.getText().toString()));

		shop.findViewById(R.id.iv_to_balance).performClick();
		Intent checkout = next(shop);
		assertEquals(BalanceActivity.class.getName(), checkout.getComponent().getClassName());
		assertEquals("1", checkout.getStringExtra("seller_id"));
	}

	/** The comments tab rates the shop by its stored comments: Tea House has one good of two. */
	@Test
	public void theCommentsTabRatesTheShopByItsGoodComments() throws Exception {
		Intent intent = new Intent(app, ShopGoodsFragmentActivity.class);
		intent.putExtra("merchant_id", "2");
		final ShopGoodsFragmentActivity shop = start(ShopGoodsFragmentActivity.class, intent);
		final TextView percent = (TextView) shop.findViewById(R.id.tv_goods_comment_cent);
		waitUntil(() -> percent.getText().length() > 0);
		assertEquals("(50%)", percent.getText().toString());
		assertEquals(2.5f, ((RatingBar) shop.findViewById(R.id.shop_ratingbar)).getRating(), 0.01f);
	}

	/** Searching within a shop (J15): merchant/goods/list with the keyword the search screen hands on. */
	@Test
	public void searchingInAShopListsItsMatchingGoods() throws Exception {
		Intent intent = new Intent(app, SearchShopGoodsActivity.class);
		intent.putExtra("keyword", "tea");
		intent.putExtra("merchant_id", "2");
		final SearchShopGoodsActivity search = start(SearchShopGoodsActivity.class, intent);
		waitUntil(() -> search.goodsAdapter.getCount() == 1);
		assertEquals("Green tea", search.goodsAdapter.getGoodsAt(0).getName());
	}

	/** Shop offers (J17): the red-packet tab lists bonus/coupon, the other tab favourable/list. */
	@Test
	public void theOffersScreenListsRedPacketsThenPromotions() throws Exception {
		final SellerDiscountActivity offers = start(SellerDiscountActivity.class, new Intent(app, SellerDiscountActivity.class));
		waitUntil(() -> offers.redPacketAdapter != null && offers.redPacketAdapter.getCount() > 0);
		offers.tvSellerDiscountEvent.performClick();
		waitUntil(() -> adapter(offers.xlvDiscount) != offers.redPacketAdapter && ((BaseAdapter) adapter(offers.xlvDiscount)).getCount() > 0);
	}
}
