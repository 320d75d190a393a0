/*
 * Tests the keyword search screen and its results: typeAndSearch starts SearchActivity, types a
 * keyword and fires the keyboard's search action, the same path a user takes. A non-empty keyword
 * opens the shops-with-matching-goods results, or, when a merchant_id is given, that shop's goods
 * search carrying the id and the keyword. An empty keyword starts nothing, and a searched keyword
 * heads the search history.
 */
package com.telnotix.module.search;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import com.telnotix.module.shopping.CustomerTestBase;
import com.telnotix.module.shops.SearchShopGoodsActivity;
import com.telnotix.utils.SearchHistoryManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Search entry and keyword results: shops with their matching goods, goods/seller/list.
 */
public class SearchTest extends CustomerTestBase {

	private SearchActivity typeAndSearch(Intent intent, String text) {
		SearchActivity search = start(SearchActivity.class, intent);
		search.etSearchInput.setText(text);
		// IME_ACTION_SEARCH goes through the input's editor-action listener, so the screen reacts
		// as it would to the keyboard's search key.
		search.etSearchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		return search;
	}

	@Test
	public void aKeywordShowsTheShopsSellingItAndIsRemembered() throws Exception {
		SearchActivity search = typeAndSearch(new Intent(app, SearchActivity.class), "apple");
		Intent next = nextStarted();
		assertEquals(SearchSellerGoodsActivity.class.getName(), next.getComponent().getClassName());
		final SearchSellerGoodsActivity results = start(SearchSellerGoodsActivity.class, next);
		waitUntil(() -> results.goodsModel.sellerGoodsList.size() == 1);
		assertEquals("Green Grocer", results.goodsModel.sellerGoodsList.get(0).getShopName());
		// The history list puts the latest keyword at index 0.
		assertEquals("apple", SearchHistoryManager.getInstance().getHistoryList(app).get(0));
	}

	/** A pull-down refresh reloads the first page: a shop renamed meanwhile shows its new name. */
	@Test
	public void aRefreshShowsTheShopAsItIsNow() throws Exception {
		Intent intent = new Intent(app, SearchSellerGoodsActivity.class);
		intent.putExtra("keyword", "apple");
		final SearchSellerGoodsActivity results = start(SearchSellerGoodsActivity.class, intent);
		waitUntil(() -> results.goodsModel.sellerGoodsList.size() == 1);
		// The shop is renamed in the stub only after the first page has loaded, so the new name
		// can only reach the list through the refresh.
		server.getState().find("sellers", "id", 1).put("seller_name", "Green Grocer Market");
		results.onRefresh(0);
		waitUntil(() -> "Green Grocer Market".equals(results.goodsModel.sellerGoodsList.get(0).getShopName()));
		// The size stays 1, so the refresh replaced the first page rather than appending it to the
		// old rows.
		assertEquals(1, results.goodsModel.sellerGoodsList.size());
	}

	@Test
	public void anEmptyKeywordOpensNothing() {
		typeAndSearch(new Intent(app, SearchActivity.class), "");
		// A null from nextStarted means the empty keyword launched no screen.
		assertNull(nextStarted());
	}

	@Test
	public void fromAShopTheKeywordSearchesThatShop() {
		Intent intent = new Intent(app, SearchActivity.class);
		// The merchant id goes in as a String and must come out unchanged on the shop goods
		// search.
		intent.putExtra("merchant_id", "2");
		typeAndSearch(intent, "tea");
		Intent next = nextStarted();
		assertEquals(SearchShopGoodsActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("2", next.getStringExtra("merchant_id"));
		assertEquals("tea", next.getStringExtra("keyword"));
	}
}
