package com.telnotix.module.shopkeeper.hamster.model;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;

/** The express screen's goods count of a parcel is the sum over its goods lines (the job test ships one line). */
public class ShopModelParsingTest {

	@Test
	public void parcelCountsTheGoodsItCarries() throws Exception {
		ExpressItem item = ExpressItem.parse(new JSONObject("{\"express\":{\"express_name\":\"SF\"},"
				+ "\"goods\":[{\"name\":\"a\",\"goods_number\":2},{\"name\":\"b\",\"goods_number\":3}]}"));
		// Two goods lines of 2 and 3 must add up to 5; counting the lines themselves would give 2.
		assertEquals(5, ReturnLog.fromItem(item).getGoodsNumber());
	}
}
