package com.telnotix.module.shopping;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.meltarix.android.fydj.R;
import com.telnotix.module.enter.AppRunner;
import com.telnotix.module.shops.ShopGoodsFragmentActivity;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Editing the cart: a shop's row on the cart screen opens the shop's cart list, where "+", "-",
 * the tick and "-" on a last one change the server's cart and the total shown (Orange 3.50 on
 * promotion, Red apple 5.00).
 */
public class CartTest extends CustomerTestBase {

	@Test
	public void aShopsCartIsEditedFromTheCartScreen() throws Exception {
		// alice's seed cart holds 2 oranges; a red apple joins them
		server.getState().table("carts").add(new JSONObject("{\"rec_id\": 2, \"user_id\": 1, \"goods_id\": 1, \"goods_number\": 1, \"is_checked\": 1, \"spec\": []}"));
		final ShoppingCartActivity cart = start(ShoppingCartActivity.class, new Intent(app, ShoppingCartActivity.class));
		// The cart screen lists one row per shop, and alice's two lines are both from one shop.
		waitUntil(() -> cart.adapter != null && cart.adapter.getCount() == 1);
		AppRunner.tap(cart.getWindow().getDecorView(), "Green Grocer");
		final ShopGoodsFragmentActivity shop = (ShopGoodsFragmentActivity) AppRunner.follow(cart, 1, 1000);
		final ListView lines = (ListView) shop.findViewById(R.id.cart_list);
		final TextView total = (TextView) shop.findViewById(R.id.cart_total_price);
		// 2 oranges x 3.50 + 1 apple x 5.00 = 12.00. Both lines are ticked, so both count.
		waitUntil(() -> "¥12.00".equals(total.getText().toString()) && lines.getChildCount() == 2);
		// The same row object is checked after each press, so these assertions rely on the server
		// updating the row in place.
		JSONObject oranges = server.getState().find("carts", "rec_id", 1);

		// 3 x 3.50 + 5.00 = 15.50.
		AppRunner.press(lines.getChildAt(0).findViewById(R.id.goods_edit_add));
		waitUntil(() -> "¥15.50".equals(total.getText().toString()));
		assertEquals(3, oranges.optInt("goods_number"));
		AppRunner.press(lines.getChildAt(0).findViewById(R.id.goods_edit_delete));
		// Back to 2 x 3.50 + 5.00.
		waitUntil(() -> "¥12.00".equals(total.getText().toString()));
		assertEquals(2, oranges.optInt("goods_number"));

		// the apple unticked leaves the total, then "-" on its only one takes it out of the cart
		AppRunner.press(lines.getChildAt(1).findViewById(R.id.item_check));
		// Only the oranges count now: 2 x 3.50 = 7.00.
		waitUntil(() -> "¥7.00".equals(total.getText().toString()));
		assertEquals(0, server.getState().find("carts", "rec_id", 2).optInt("is_checked"));
		// The apple's quantity is 1, so "-" removes the line instead of going to 0.
		AppRunner.press(lines.getChildAt(1).findViewById(R.id.goods_edit_delete));
		waitUntil(() -> lines.getChildCount() == 1);
		assertNull(server.getState().find("carts", "rec_id", 2));
		assertEquals("Orange", ((TextView) lines.getChildAt(0).findViewById(R.id.name)).getText().toString());
		// The count is the 2 oranges left; the removed apple no longer adds to it.
		assertEquals("2", ((TextView) shop.findViewById(R.id.shopping_cart_num)).getText().toString());
	}
}
