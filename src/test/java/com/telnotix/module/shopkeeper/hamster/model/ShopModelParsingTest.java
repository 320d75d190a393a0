package com.telnotix.module.shopkeeper.hamster.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;

/** Parsing rules of the shop-side beans that are more than plain accessors. */
public class ShopModelParsingTest {

	@Test
	public void parcelCountsTheGoodsItCarries() throws Exception {
		ExpressItem item = ExpressItem.parse(new JSONObject("{\"express\":{\"express_name\":\"SF\",\"express_number\":\"\"},"
				+ "\"goods\":[{\"name\":\"a\",\"goods_number\":2},{\"name\":\"b\",\"goods_number\":3}],"
				+ "\"logs\":[{\"log_description\":\"picked up\"}]}"));
		ReturnLog parcel = ReturnLog.fromItem(item);
		assertEquals(5, parcel.getGoodsNumber());
		assertEquals("SF", parcel.getExpress().getExpressName());
		assertEquals("", parcel.getExpress().getExpressNumber());
		assertEquals("picked up", parcel.getLogs().get(0).getLog_description());

		ReturnLog empty = ReturnLog.fromItem(ExpressItem.parse(new JSONObject("{}")));
		assertEquals(0, empty.getGoodsNumber());
		assertTrue(empty.getGoods().isEmpty());
	}

	@Test
	public void orderDetailKeepsWhatTheSubOrderScreenIsHanded() throws Exception {
		ORDER_DETAIL detail = ORDER_DETAIL.fromBean(OrderDetailData.fromJson(new JSONObject("{\"order_id\":\"15\",\"is_grab\":1,"
				+ "\"consignee_detail\":{\"consignee\":\"Li\",\"id\":3},"
				+ "\"goodslist\":[{\"name\":\"a\",\"goods_number\":2}],"
				+ "\"suborderses\":[{\"id\":\"16\",\"goods\":[{\"id\":\"9\"}]}],\"shipping_no\":[\"SF1\"]}")));
		assertTrue(detail.isGrap());
		JSONObject handed = detail.toJson();
		ORDER_DETAIL back = ORDER_DETAIL.fromBean(OrderDetailData.fromJson(handed));
		assertEquals("15", back.getOrder_id());
		assertEquals("Li", back.getConsignee_detail().getConsignee());
		assertEquals(3, back.getConsignee_detail().getId());
		assertEquals(2, back.getGoodslist().get(0).getGoods_number());
		assertEquals("9", back.getSuborderses().get(0).getGoods().get(0).getId());
		assertEquals("SF1", back.getShipping_no().get(0));
		assertTrue(back.isGrap());
	}
}
