package com.telnotix.module.goods;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.meltarix.android.fydj.R;
import com.telnotix.module.enter.AppRunner;
import com.telnotix.module.other.ConsultActivity;
import com.telnotix.module.shopping.BalanceActivity;
import com.telnotix.module.shopping.CustomerTestBase;

import org.junit.Test;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Goods detail: goods/detail fills the page, "add to cart" puts one in the shop's cart
 * (cart/create), "buy now" checks out; a goods the server does not have shows its message.
 */
public class GoodsDetailTest extends CustomerTestBase {

	private GoodsDetailActivity open(String goodsId) {
		Intent intent = new Intent(app, GoodsDetailActivity.class);
		intent.putExtra("goods_id", goodsId);
		return start(GoodsDetailActivity.class, intent);
	}

	@Test
	public void theGoodsIsShownAddedToTheCartAndBought() throws Exception {
		final GoodsDetailActivity detail = open("1");
		final TextView name = (TextView) detail.findViewById(R.id.good_brief);
		waitUntil(() -> name.getText().toString().contains("Red apple"));
		// the single-choice Size starts at its first value, Big, which adds 1.00
		assertEquals("6.00", ((TextView) detail.findViewById(R.id.promote_price)).getText().toString());

		final TextView number = (TextView) detail.findViewById(R.id.goods_number_2);
		detail.findViewById(R.id.add_to_cart_tv).performClick();
		waitUntil(() -> "1".equals(number.getText().toString()));

		detail.findViewById(R.id.choose_attr).performClick();
		Intent checkout = nextStarted();
		assertEquals(BalanceActivity.class.getName(), checkout.getComponent().getClassName());
		assertEquals("1", checkout.getStringExtra("seller_id"));
		assertTrue(checkout.getStringArrayListExtra("rec_ids").size() > 0);
	}

	/** A goods on promotion shows its promote price, its shop price struck through beside it. */
	@Test
	public void aPromotedGoodsShowsItsPromotePriceOverItsShopPrice() throws Exception {
		final GoodsDetailActivity detail = open("2");
		final TextView price = (TextView) detail.findViewById(R.id.promote_price);
		waitUntil(() -> price.getText().length() > 0);
		assertEquals("3.50", price.getText().toString());
		assertTrue(((TextView) detail.findViewById(R.id.market_price)).getText().toString().endsWith("4.00"));
	}

	/** The page's bar holds its tabs side by side: a tap on "Comments" shows the goods' comments. */
	@Test
	public void aTapOnTheCommentsTabShowsTheGoodsComments() throws Exception {
		final GoodsDetailActivity detail = open("1");
		final TextView name = (TextView) detail.findViewById(R.id.good_brief);
		waitUntil(() -> name.getText().toString().contains("Red apple"));
		AppRunner.tap(detail.getWindow().getDecorView(), detail.getString(R.string.browse_tab_comments));
		final ListView comments = (ListView) detail.findViewById(R.id.goodsdetail_comment_list);
		waitUntil(() -> comments.getAdapter() != null && comments.getAdapter().getCount() == 1);
		assertEquals(View.VISIBLE, detail.findViewById(R.id.goodsdetail_comment_page).getVisibility());
	}

	/** The goods page's consult opens the consult screen, whose message is about that goods. */
	@Test
	public void aConsultFromTheGoodsPageIsAboutThatGoods() throws Exception {
		final GoodsDetailActivity detail = open("1");
		final TextView name = (TextView) detail.findViewById(R.id.good_brief);
		waitUntil(() -> name.getText().toString().contains("Red apple"));
		detail.findViewById(R.id.gooddetail_consult).performClick();
		ConsultActivity consult = start(ConsultActivity.class, nextStarted());
		((EditText) consult.findViewById(R.id.consult_input)).setText("Is it fresh?");
		consult.findViewById(R.id.consult_send).performClick();
		waitUntil(() -> !server.getState().where("feedbacks", "type", "goods_consult").isEmpty());
		assertEquals("1", server.getState().where("feedbacks", "type", "goods_consult").get(0).optString("goods_id"));
	}

	@Test
	public void aGoodsNotOnSaleShowsTheServersMessage() throws Exception {
		final GoodsDetailActivity detail = open("999");
		final TextView offShelf = (TextView) detail.findViewById(R.id.goodsdetail_offshelf);
		waitUntil(() -> offShelf.getVisibility() == View.VISIBLE);
		assertTrue(offShelf.getText().length() > 0);
	}

	/** The goods page's star puts the goods in alice's favourites (user/collect/create), a second tap takes it out. */
	@Test
	public void theStarCollectsTheGoodsAndASecondTapUncollectsIt() throws Exception {
		final GoodsDetailActivity detail = open("1");
		final TextView name = (TextView) detail.findViewById(R.id.good_brief);
		waitUntil(() -> name.getText().toString().contains("Red apple"));
		AppRunner.press(detail.collectButton);
		waitUntil(() -> shadowOf(detail.collectButton.getDrawable()).getCreatedFromResId() == R.drawable.item_info_collection_btn);
		assertEquals(app.getString(R.string.collection_success), lastToast());
		assertEquals(1, server.getState().where("collects", "goods_id", 1).size());

		AppRunner.press(detail.collectButton);
		waitUntil(() -> shadowOf(detail.collectButton.getDrawable()).getCreatedFromResId() == R.drawable.item_info_collection_disabled_btn);
		assertEquals(app.getString(R.string.del_collection_success), lastToast());
		assertTrue(server.getState().where("collects", "goods_id", 1).isEmpty());
	}

	/** A commenter named by an 11-digit number starting with 0 shows with its middle four digits hidden. */
	@Test
	public void aCommenterNamedByANumberStartingWithZeroShowsMasked() throws Exception {
		server.getState().find("comments", "comment_id", 1).put("user_name", "01012345678");
		final GoodsDetailActivity detail = open("1");
		final TextView name = (TextView) detail.findViewById(R.id.good_brief);
		waitUntil(() -> name.getText().toString().contains("Red apple"));
		AppRunner.tap(detail.getWindow().getDecorView(), detail.getString(R.string.browse_tab_comments));
		final ListView comments = (ListView) detail.findViewById(R.id.goodsdetail_comment_list);
		waitUntil(() -> comments.getAdapter() != null && comments.getAdapter().getCount() == 1);
		AppRunner.run(100);
		assertTrue(AppRunner.visibleTexts(comments).contains("010****5678:"));
	}
}
