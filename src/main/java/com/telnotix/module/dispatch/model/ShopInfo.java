/*
 * Holds a flat set of shop-named text fields filled from a Message2 and its nested data object.
 * fromShopDetail copies the message's own fields into the first six slots and the nested express
 * fields into the rest. It passes every string through ValueUtils.emptyIfNull and the distance
 * through clampNonNegative. Instances made with the plain constructor keep every field null or 0;
 * there are no setters, so the factory is the only writer shown.
 */
package com.telnotix.module.dispatch.model;

import com.telnotix.module.dispatch.express.Message2;

public class ShopInfo {

	private String shopName;
	private String shopAddress;
	private String shopPhone;
	private String shopLogo;
	private String shopHours;
	private String shopTag;
	private String shopCategory;
	private String shopRating;
	private String shopProvince;
	private String shopCity;
	private String shopIntro;
	private String shopDistrict;
	private String shopStreet;
	private String shopZip;
	/**
	 * Holds the distance copied from the nested data, which is never negative after
	 * fromShopDetail.
	 */
	private long shopScore;
	private String shopLat;
	private String shopLng;
	private String shopNote;

	public String getShopAddress() {
		return shopAddress;
	}

	public String getShopPhone() {
		return shopPhone;
	}

	public String getShopLogo() {
		return shopLogo;
	}

	public String getShopHours() {
		return shopHours;
	}

	public String getShopCategory() {
		return shopCategory;
	}

	public String getShopRating() {
		return shopRating;
	}

	public String getShopCity() {
		return shopCity;
	}

	public String getShopDistrict() {
		return shopDistrict;
	}

	public String getShopStreet() {
		return shopStreet;
	}

	public String getShopZip() {
		return shopZip;
	}

	public String getShopLat() {
		return shopLat;
	}

	public String getShopLng() {
		return shopLng;
	}

	public String getShopNote() {
		return shopNote;
	}

	/**
	 * 从服务端返回的详情转换成内部结构：空字符串字段置为空串，负数置为 0；参数为 null 时返回 null。
	 */
	public static ShopInfo fromShopDetail(Message2 shopMessageDetail) {
		// A null message yields null rather than an empty ShopInfo, so callers must check the
		// result.
		if (shopMessageDetail == null) {
			return null;
		}
		ShopInfo info = new ShopInfo();
		// The message's own fields map by position: message id, type, time, title, description and
		// read status fill shopName through shopTag.
		info.shopName = ValueUtils.emptyIfNull(shopMessageDetail.getMessageId());
		info.shopAddress = ValueUtils.emptyIfNull(shopMessageDetail.getType());
		info.shopPhone = ValueUtils.emptyIfNull(shopMessageDetail.getTime());
		info.shopLogo = ValueUtils.emptyIfNull(shopMessageDetail.getTitle());
		info.shopHours = ValueUtils.emptyIfNull(shopMessageDetail.getDescription());
		info.shopTag = ValueUtils.emptyIfNull(shopMessageDetail.getReadStatus());

		// getData() is called for each field with no null check, so a message whose data is null
		// throws NullPointerException here, after the top-level fields were copied into an
		// instance that is then discarded.
		info.shopCategory = ValueUtils.emptyIfNull(shopMessageDetail.getData().getExpressId());
		info.shopRating = ValueUtils.emptyIfNull(shopMessageDetail.getData().getOrderId());
		info.shopProvince = ValueUtils.emptyIfNull(shopMessageDetail.getData().getExpressSn());
		info.shopCity = ValueUtils.emptyIfNull(shopMessageDetail.getData().getExpressType());
		info.shopIntro = ValueUtils.emptyIfNull(shopMessageDetail.getData().getDeliverySn());
		info.shopDistrict = ValueUtils.emptyIfNull(shopMessageDetail.getData().getPaymentName());
		info.shopStreet = ValueUtils.emptyIfNull(shopMessageDetail.getData().getFromAddress());
		info.shopZip = ValueUtils.emptyIfNull(shopMessageDetail.getData().getToAddress());
		// A distance of -12 becomes 0; 0 and positive values pass through unchanged.
		info.shopScore = ValueUtils.clampNonNegative(shopMessageDetail.getData().getDistance());
		info.shopLat = ValueUtils.emptyIfNull(shopMessageDetail.getData().getConsignee());
		info.shopLng = ValueUtils.emptyIfNull(shopMessageDetail.getData().getMobile());
		info.shopNote = ValueUtils.emptyIfNull(shopMessageDetail.getData().getShippingFee());
		return info;
	}
}
