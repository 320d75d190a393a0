package com.telnotix.module.shopkeeper.hamster.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;

/** Parsing rules of the shop-side beans that are more than plain accessors. */
public class ShopModelParsingTest {

	@Test
	public void parcelCountsTheGoodsItCarries() throws Exception {
		ExpressItem item = ExpressItem.parse(new JSONObject("{\"express\":{\"express_name\":\"SF\"},"
				+ "\"goods\":[{\"name\":\"a\",\"goods_number\":2},{\"name\":\"b\",\"goods_number\":3}]}"));
		assertEquals(5, ReturnLog.fromItem(item).getGoodsNumber());

		ReturnLog empty = ReturnLog.fromItem(ExpressItem.parse(new JSONObject("{}")));
		assertEquals(0, empty.getGoodsNumber());
		assertTrue(empty.getGoods().isEmpty());
	}
}
