package com.telnotix.module.goods;

import android.content.Intent;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meltarix.android.fydj.R;
import com.telnotix.module.search.SearchNewActivity;
import com.telnotix.module.shopping.CustomerTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Goods list: reached from the two-history search, goods/list by keyword, sorted, with the
 * goods/shops toggle; a goods opens its detail with goods_id as a String.
 */
public class GoodsListTest extends CustomerTestBase {

	@Test
	public void searchingGoodsListsThemAndAGoodsOpensItsDetail() throws Exception {
		SearchNewActivity search = start(SearchNewActivity.class, new Intent(app, SearchNewActivity.class));
		((android.widget.EditText) search.findViewById(R.id.search_new_input)).setText("apple");
		search.findViewById(R.id.search_new_goods).performClick();
		Intent next = nextStarted();
		assertEquals(GoodsListActivity.class.getName(), next.getComponent().getClassName());

		final GoodsListActivity list = start(GoodsListActivity.class, next);
		waitUntil(() -> list.goodsModel.goods.size() == 1);
		assertEquals("Red apple", list.goodsModel.goods.get(0).getName());

		BaseAdapter goods = adapter(list.xlvGoodsList);
		goods.getView(0, null, list.xlvGoodsList).findViewById(R.id.ll_suggest_item_left).performClick();
		assertEquals("1", nextStarted().getStringExtra("goods_id"));

		list.tvListBy.performClick();
		assertTrue(list.showingSellers);
	}

	/** Opens the goods list of a category that holds two goods, once they are loaded. */
	private GoodsListActivity openCategory(String categoryId) throws Exception {
		Intent intent = new Intent(app, GoodsListActivity.class);
		intent.putExtra("category_id", categoryId);
		final GoodsListActivity list = start(GoodsListActivity.class, intent);
		waitUntil(() -> list.goodsModel.goods.size() == 2);
		return list;
	}

	/** Each goods of a row names its shop under it. */
	@Test
	public void eachGoodsShowsItsShopsName() throws Exception {
		final GoodsListActivity list = openCategory("4");
		android.view.View row = ((BaseAdapter) adapter(list.xlvGoodsList)).getView(0, null, list.xlvGoodsList);
		assertEquals("Tea House", ((TextView) row.findViewById(R.id.suggest_shop_name_left)).getText().toString());
		assertEquals("Tea House", ((TextView) row.findViewById(R.id.suggest_shop_name_right)).getText().toString());
	}

	/** A pull-down refresh reloads the first page: a goods renamed meanwhile shows its new name. */
	@Test
	public void aRefreshShowsTheGoodsAsTheyAreNow() throws Exception {
		final GoodsListActivity list = openCategory("4");
		server.getState().find("goods", "id", 4).put("name", "Oolong tea");
		list.onRefresh(0);
		waitUntil(() -> "Oolong tea".equals(list.goodsModel.goods.get(0).getName()));
		assertEquals(2, list.goodsModel.goods.size());
	}

	@Test
	public void thePriceTabSortsDownThenUp() throws Exception {
		final GoodsListActivity list = openCategory("1");
		list.llGoodsListTabthree.performClick();
		assertEquals(GoodsListActivity.sortPriceDesc, list.sortKey);
		waitUntil(() -> list.goodsModel.goods.get(0).getName().equals("Red apple"));
		list.llGoodsListTabthree.performClick();
		assertEquals(GoodsListActivity.sortPriceAsc, list.sortKey);
		waitUntil(() -> list.goodsModel.goods.get(0).getName().equals("Orange"));
	}

	/** A search no goods match shows the empty page; switching to shops shows the shops nearby. */
	@Test
	public void switchingAnEmptyGoodsSearchToShopsShowsTheShops() throws Exception {
		Intent intent = new Intent(app, GoodsListActivity.class);
		intent.putExtra("keyword", "banana");
		final GoodsListActivity list = start(GoodsListActivity.class, intent);
		waitUntil(() -> list.nullPager.getVisibility() == android.view.View.VISIBLE
				&& list.tvShopNear.getText().toString().equals("2 shops nearby"));
		list.tvListBy.performClick();
		assertTrue(list.showingSellers);
		assertEquals(android.view.View.VISIBLE, list.xlvGoodsList.getVisibility());
		assertEquals(android.view.View.GONE, list.nullPager.getVisibility());
	}
}
