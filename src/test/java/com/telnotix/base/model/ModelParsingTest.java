package com.telnotix.base.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;

/** Parsing rules of the customer-side beans that requests and screens rest on. */
public class ModelParsingTest {

	@Test
	public void addressSurvivesTheRoundTripTheAppSendsBack() throws Exception {
		ADDRESS address = new ADDRESS();
		address.setConsignee("Li");
		address.setMobile("13800000000");
		address.setCity("321");
		address.setSet_default("true");
		address.setLocation(new LOCATION("121.5", "31.2"));
		address.setSelected(true);

		JSONObject json = address.toJson();
		assertFalse(json.has("selected"));
		ADDRESS back = ADDRESS.fromJson(json);
		assertEquals("Li", back.getConsignee());
		assertEquals("321", back.getCity());
		assertEquals("31.2", back.getLocation().getLatitude());
		assertEquals("121.5", back.getLocation().getLongitude());

		ADDRESS bare = ADDRESS.fromJson(new JSONObject("{\"address\":\"Road 1\"}"));
		assertEquals(0, bare.getId());
		assertEquals(0, bare.getDefault_address());
		assertEquals("", bare.getProvince_name());
		assertNull(bare.getLocation());
	}

	@Test
	public void goodsFilterWritesOnlyWhatIsSetAndResetClearsIt() throws Exception {
		GoodsFilter filter = new GoodsFilter();
		assertEquals(0, filter.toJson().length());
		filter.setCategoryId("12");
		filter.setKeywords("");
		filter.setSortBy("price_asc");
		JSONObject json = filter.toJson();
		assertEquals("12", json.getString("category_id"));
		assertEquals("price_asc", json.getString("sort_by"));
		assertFalse(json.has("keywords"));
		filter.reset();
		assertEquals(0, filter.toJson().length());
	}

	@Test
	public void cartGroupReadsItsLinesTotalAndPromotions() throws Exception {
		NEWGOODITEM seller = NEWGOODITEM.fromJson(new JSONObject("{\"seller_id\":\"8\",\"local\":1,"
				+ "\"total\":{\"goods_number\":3,\"formated_goods_price\":\"¥30.00\",\"discount\":\"2\"},"
				+ "\"goods_list\":[{\"rec_id\":\"4\",\"goods_id\":77,\"goods_number\":2,\"is_checked\":\"1\",\"img\":{\"thumb\":\"t.png\"}},"
				+ "{\"rec_id\":\"9\",\"goods_id\":78,\"goods_number\":1}],"
				+ "\"promotions\":[{}]}"));
		assertEquals(1, seller.getLocal());
		assertEquals(2, seller.getGoods_list().size());
		GOODS_LIST first = seller.getGoods_list().get(0);
		assertEquals(77, first.getGoods_id());
		assertEquals("t.png", first.getImg().getThumb());
		assertEquals("", seller.getGoods_list().get(1).getIs_checked());
		assertNull(seller.getGoods_list().get(1).getImg());
		assertEquals(3, seller.getTotal().getGoodsNumber());
		assertEquals("¥30.00", seller.getTotal().getFormattedGoodsPrice());
		assertEquals(1, seller.getPromotions().size());
	}
}
