/*
 * These tests open the shop list screens over seeded data. A category list shows its one shop, and
 * that shop's row opens the shop page. A keyword search then replaces the list, and the sellers
 * list opens the second shop. Each test checks the intent that was started instead of running the
 * next screen.
 */
package com.telnotix.module.shops;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.meltarix.android.fydj.R;
import com.telnotix.module.enter.AppRunner;
import com.telnotix.module.shopping.CustomerTestBase;

import org.junit.Test;


import static org.junit.Assert.assertEquals;

/**
 * Shops by category or keyword (goods/seller/list) and the sellers list (seller/list);
 * a shop row opens its shop page.
 */
public class ShopsListTest extends CustomerTestBase {

	/**
	 * Asks the adapter for a new row view with nothing to recycle, rather than reading the list's
	 * laid-out children. This lets a test click a row before the list has drawn.
	 */
	static View row(ListView list, int position) {
		BaseAdapter adapter = adapter(list);
		return adapter.getView(position, null, list);
	}

	@Test
	public void aCategoryListsItsShopsAndTheSearchBoxSearchesAgain() throws Exception {
		Intent intent = new Intent(app, ShopsListActivity.class);
		intent.putExtra("category_id", "1");
		final ShopsListActivity shops = start(ShopsListActivity.class, intent);
		// Category 1 must hold exactly one shop before any field is read. Otherwise get(0) could
		// run on an empty list.
		waitUntil(() -> shops.shopsData.sellerGoodsList.size() == 1);
		assertEquals("Green Grocer", shops.shopsData.sellerGoodsList.get(0).getShopName());
		assertEquals("Red apple", ((TextView) shops.findViewById(R.id.tv_shop_goods_name1)).getText().toString());

		// Clicking the shop part of the first row must start the shop page with merchant_id "1".
		row(shops.xlvGoodsList, 0).findViewById(R.id.ll_shop_goods_shoppart).performClick();
		Intent shopPage = nextStarted();
		assertEquals(ShopGoodsFragmentActivity.class.getName(), shopPage.getComponent().getClassName());
		assertEquals("1", shopPage.getStringExtra("merchant_id"));

		// The category id is cleared so the search that follows is by keyword alone. The wait then
		// expects the one shop that matches "tea".
		shops.categoryId = "";
		shops.searchInput.setText("tea");
		shops.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitUntil(() -> shops.shopsData.sellerGoodsList.size() == 1
				&& "Tea House".equals(shops.shopsData.sellerGoodsList.get(0).getShopName()));
	}

	@Test
	public void theSellersListShowsEveryShop() throws Exception {
		final ShopCategoryActivity sellers = start(ShopCategoryActivity.class, new Intent(app, ShopCategoryActivity.class));
		final ListView list = (ListView) sellers.findViewById(R.id.xlv_shop_category);
		// The seed has two sellers, so row index 1 is the second shop, and its merchant_id is "2".
		waitUntil(() -> ((BaseAdapter) adapter(list)).getCount() == 2);
		row(list, 1).findViewById(R.id.ll_shop_category_item).performClick();
		assertEquals("2", nextStarted().getStringExtra("merchant_id"));
	}
}
