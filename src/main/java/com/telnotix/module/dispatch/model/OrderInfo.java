/*
 * Flattens four kinds of express response (ExpressBrief, ExpressStatusInfo, ExpressOrderDetail and
 * ExpressOrderInfo) into one serializable order model through static factories. Each factory
 * creates a blank instance and copies source fields through the setters. Where TextUtils.isEmpty
 * reports a source string null or empty, it puts in placeholder text such as "暂无", "未知支付方式" or
 * "￥0.00". Fields a factory does not touch stay null, zero, or the empty item lists created at
 * construction. Only the status factory derives a status label and a matching timestamp from the
 * raw status code.
 */
package com.telnotix.module.dispatch.model;

import android.text.TextUtils;

import com.telnotix.base.model.LOCATION;
import com.telnotix.module.dispatch.express.ExpressBrief;
import com.telnotix.module.dispatch.express.ExpressOrderDetail;
import com.telnotix.module.dispatch.express.ExpressOrderInfo;
import com.telnotix.module.dispatch.express.ExpressStatusInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Implements java.io.Serializable so instances can go through Java serialization; every field's
 * type must then support serialization as well.
 */
public class OrderInfo implements Serializable {
	/** 配送单号 */
	private String orderSn;
	/** 支付方式名称 */
	private String consigneeName;
	/** 配送状态代码 */
	private String shippingNo;
	/** 配送状态文字 */
	private String shippingCompany;
	/** 发货地址 - 详情 */
	private String addressDetail;
	/** 收货地址 */
	private String mobile;
	/** 发货地址 POI */
	private LOCATION shippingLocation;
	/** 收货地址 POI */
	private LOCATION destinationLocation;
	/** 收货人 */
	private String statusText;
	/** 收货人电话 */
	private String payStatus;
	/** 当前配送状态对应的时间 */
	private String deliveryDate;
	/** 下单时间 */
	private String remark;
	/** 最佳时间 */
	private String pickupTime;
	/** 配送时间 */
	private String deliveryTime;
	private String feeText;
	/** 订单金额 */
	private String totalFee;
	private long deliveryFee;
	/** 配送距离 */
	private long discount;
	/** 配送费 */
	private String statusCode;
	/** 配送方式代号 */
	private String payTime;
	/** 配送方式标签 */
	private String goodsDesc;
	/** 订单号 */
	private String goodsCount;
	/** 商品详情 */
	private ArrayList<ExpressOrderDetail.GoodsItem> goodsItems = new ArrayList<>();
	/** 配送单列表 */
	private ArrayList<ExpressOrderInfo.GoodsItem> orderItems = new ArrayList<>();


	public String getOrderSn() {
		return orderSn;
	}

	public void setOrderSn(String orderSn) {
		this.orderSn = orderSn;
	}

	public String getConsigneeName() {
		return consigneeName;
	}

	public void setConsigneeName(String consigneeName) {
		this.consigneeName = consigneeName;
	}

	public String getAddressDetail() {
		return addressDetail;
	}

	public void setAddressDetail(String addressDetail) {
		this.addressDetail = addressDetail;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public LOCATION getShippingLocation() {
		return shippingLocation;
	}

	public void setShippingLocation(LOCATION shippingLocation) {
		this.shippingLocation = shippingLocation;
	}

	public LOCATION getDestinationLocation() {
		return destinationLocation;
	}

	public void setDestinationLocation(LOCATION destinationLocation) {
		this.destinationLocation = destinationLocation;
	}

	public String getStatusText() {
		return statusText;
	}

	public void setStatusText(String statusText) {
		this.statusText = statusText;
	}

	public String getPayStatus() {
		return payStatus;
	}

	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}

	public String getDeliveryDate() {
		return deliveryDate;
	}

	public void setDeliveryDate(String deliveryDate) {
		this.deliveryDate = deliveryDate;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getDeliveryTime() {
		return deliveryTime;
	}

	public OrderInfo() {
	}

	public void setPickupTime(String pickupTime) {
		this.pickupTime = pickupTime;
	}

	public String getPickupTime() {
		return pickupTime;
	}

	public void setTotalFee(String totalFee) {
		this.totalFee = totalFee;
	}

	public String getTotalFee() {
		return totalFee;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}

	public void setDeliveryFee(long deliveryFee) {
		this.deliveryFee = deliveryFee;
	}

	public long getDiscount() {
		return discount;
	}

	public void setDiscount(long discount) {
		this.discount = discount;
	}

	public String getStatusCode() {
		return statusCode;
	}

	public void setDeliveryTime(String deliveryTime) {
		this.deliveryTime = deliveryTime;
	}

	public String getPayTime() {
		return payTime;
	}

	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}

	public void setGoodsDesc(String goodsDesc) {
		this.goodsDesc = goodsDesc;
	}

	public String getGoodsDesc() {
		return goodsDesc;
	}

	public void setGoodsCount(String goodsCount) {
		this.goodsCount = goodsCount;
	}

	public String getGoodsCount() {
		return goodsCount;
	}

	public void setFeeText(String feeText) {
		this.feeText = feeText;
	}

	/**
	 * Returns the live list, not a copy, so changes made by the caller show in this object; it
	 * stays empty unless a factory or the setter replaced it.
	 */
	public ArrayList<ExpressOrderDetail.GoodsItem> getGoodsItems() {
		return goodsItems;
	}

	/**
	 * Stores the argument reference directly; passing null replaces the empty default, and later
	 * getGoodsItems calls then return null.
	 */
	public void setGoodsItems(ArrayList<ExpressOrderDetail.GoodsItem> goodsItems) {
		this.goodsItems = goodsItems;
	}

	public ArrayList<ExpressOrderInfo.GoodsItem> getOrderItems() {
		return orderItems;
	}

	/**
	 * Same direct assignment as setGoodsItems, so a null argument makes getOrderItems return null.
	 */
	public void setOrderItems(ArrayList<ExpressOrderInfo.GoodsItem> orderItems) {
		this.orderItems = orderItems;
	}

	public String getShippingNo() {
		return shippingNo;
	}

	public void setShippingNo(String shippingNo) {
		this.shippingNo = shippingNo;
	}

	public String getShippingCompany() {
		return shippingCompany;
	}

	public void setShippingCompany(String shippingCompany) {
		this.shippingCompany = shippingCompany;
	}

	/**
	 * Builds a sparse order from an ExpressBrief: the id, the from address and location, the to
	 * address (stored in mobile) and its location, the distance (stored in discount) and the
	 * shipping fee (stored in statusCode). The delivery date is the placeholder "暂无"; every other
	 * string stays null and both item lists stay empty.
	 */
	public static OrderInfo fromOrderData(ExpressBrief data) {
		OrderInfo o = new OrderInfo();
		o.setOrderSn(data.getExpressId());
		o.setAddressDetail(data.getFromAddress());
		o.setShippingLocation(data.getFromLocation());
		o.setMobile(data.getToAddress());
		o.setDestinationLocation(data.getToLocation());
		o.setDiscount(data.getDistance());
		o.setStatusCode(data.getShippingFee());
		o.setDeliveryDate("暂无");
		return o;
	}

    /**
     * Builds an order from an ExpressStatusInfo with largely the same source-to-field layout as
     * fromOrderDetail, plus a status label and a date chosen from the raw status code. The
     * express-type label is copied without a "暂无" fallback, and neither feeText nor the item lists
     * are set.
     */
    public static OrderInfo fromOrderStatusData(ExpressStatusInfo data) {
        OrderInfo o = new OrderInfo();
        o.setOrderSn(data.getExpressId());
        o.setPayTime(data.getExpressType());
        o.setGoodsDesc(data.getLabelExpressType());
        o.setGoodsCount(data.getOrderSn());
        // The payment name falls back to "未知支付方式" when null or empty; the value lands in
        // consigneeName.
        if (!TextUtils.isEmpty(data.getPaymentName())) {
            o.setConsigneeName(data.getPaymentName());
        } else {
            o.setConsigneeName("未知支付方式");
        }
        o.setAddressDetail(data.getFromAddress());
        o.setShippingLocation(data.getFromLocation());
        // deliveryFee is written explicitly as 0 here; the other factories leave it at its default
        // of 0.
        o.setDeliveryFee(0);
        o.setMobile(data.getToAddress());
        o.setDestinationLocation(data.getToLocation());
        o.setStatusText(data.getConsignee());
        o.setPayStatus(data.getMobile());
        // shippingNo keeps the raw status code, and shippingCompany gets its display label below.
        // A Java switch on a String calls hashCode first, so a null status throws
        // NullPointerException at the switch.
        o.setShippingNo(data.getExpressStatus());

        // 按配送状态设置状态文字及对应时间：wait_pickup=待取货,wait_shipping=配送中,finished=已完成
        switch (data.getExpressStatus()) {
            case "wait_pickup":
                o.setShippingCompany("待取货");
				o.setDeliveryDate(data.getOrderTime());
                break;
            case "wait_shipping":
                o.setShippingCompany("配送中");
				o.setDeliveryDate(data.getOrderTime());
                break;
            case "finished":
                o.setShippingCompany("已完成");
				// For finished orders the date is the receive time: status "finished" yields the
				// label "已完成" and a deliveryDate from getReceiveTime, while the two pending states
				// use the order time.
				o.setDeliveryDate(data.getReceiveTime());
                break;
            // An unknown code is shown verbatim as the label, and deliveryDate is left null, with
            // no "暂无" placeholder.
            default:
                o.setShippingCompany(data.getExpressStatus());
                break;
        }

        // remark holds the order time, so for wait_pickup and wait_shipping it equals
        // deliveryDate; an empty order time becomes "暂无".
        if (!TextUtils.isEmpty(data.getOrderTime())) {
            o.setRemark(data.getOrderTime());
        } else {
            o.setRemark("暂无");
        }
        if (!TextUtils.isEmpty(data.getBestTime())) {
            o.setPickupTime(data.getBestTime());
        } else {
            o.setPickupTime("暂无");
        }
        if (!TextUtils.isEmpty(data.getExpressTime())) {
            o.setDeliveryTime(data.getExpressTime());
        } else {
            o.setDeliveryTime("暂无");
        }
        // An empty formatted amount becomes the literal "￥0.00"; the value is display text, not a
        // number.
        if (!TextUtils.isEmpty(data.getFormattedOrderAmount())) {
            o.setTotalFee(data.getFormattedOrderAmount());
        } else {
            o.setTotalFee("￥0.00");
        }
        // Distance and shipping fee are copied without any fallback, into discount and statusCode.
        o.setDiscount(data.getDistance());
        o.setStatusCode(data.getShippingFee());
        return o;
    }

	/**
	 * Builds an order from an ExpressOrderDetail with the same mapping as fromOrderListItem,
	 * except that its goods list goes into goodsItems. No status label, raw status or deliveryDate
	 * is set, so those stay null. Unlike the status factory, it turns an empty express-type label
	 * into "暂无".
	 */
	public static OrderInfo fromOrderDetail(ExpressOrderDetail detail) {
		OrderInfo o = new OrderInfo();
		o.setOrderSn(detail.getExpressId());
		o.setPayTime(detail.getExpressType());
		if (!TextUtils.isEmpty(detail.getLabelExpressType())) {
			o.setGoodsDesc(detail.getLabelExpressType());
		} else {
			o.setGoodsDesc("暂无");
		}
		o.setGoodsCount(detail.getOrderSn());
		if (!TextUtils.isEmpty(detail.getPaymentName())) {
			o.setConsigneeName(detail.getPaymentName());
		} else {
			o.setConsigneeName("未知支付方式");
		}
		o.setAddressDetail(detail.getFromAddress());
		o.setShippingLocation(detail.getFromLocation());
		o.setMobile(detail.getToAddress());
		o.setDestinationLocation(detail.getToLocation());
		o.setStatusText(detail.getConsignee());
		o.setPayStatus(detail.getMobile());
		if (!TextUtils.isEmpty(detail.getOrderTime())) {
			o.setRemark(detail.getOrderTime());
		} else {
			o.setRemark("暂无");
		}
		if (!TextUtils.isEmpty(detail.getBestTime())) {
			o.setPickupTime(detail.getBestTime());
		} else {
			o.setPickupTime("暂无");
		}
		if (!TextUtils.isEmpty(detail.getFormattedOrderAmount())) {
			o.setTotalFee(detail.getFormattedOrderAmount());
		} else {
			o.setTotalFee("￥0.00");
		}
		o.setDiscount(detail.getDistance());
		o.setStatusCode(detail.getShippingFee());
		if (!TextUtils.isEmpty(detail.getExpressTime())) {
			o.setDeliveryTime(detail.getExpressTime());
		} else {
			o.setDeliveryTime("暂无");
		}
		// feeText is never taken from the detail; it is always the placeholder.
		o.setFeeText("暂无");
		// The detail's list reference is stored as is; if it is null, getGoodsItems returns null.
		o.setGoodsItems(detail.getGoodsItems());
		return o;
	}

	/**
	 * Mirrors fromOrderDetail for list rows. Each of the two copies the same getters on its own,
	 * so keep them in step when adding a field.
	 */
	public static OrderInfo fromOrderListItem(ExpressOrderInfo origin) {
		OrderInfo dc = new OrderInfo();
		dc.setOrderSn(origin.getExpressId());
		dc.setPayTime(origin.getExpressType());
		if (!TextUtils.isEmpty(origin.getLabelExpressType())) {
			dc.setGoodsDesc(origin.getLabelExpressType());
		} else {
			dc.setGoodsDesc("暂无");
		}
		dc.setGoodsCount(origin.getOrderSn());
		if (!TextUtils.isEmpty(origin.getPaymentName())) {
			dc.setConsigneeName(origin.getPaymentName());
		} else {
			dc.setConsigneeName("未知支付方式");
		}
		dc.setAddressDetail(origin.getFromAddress());
		dc.setShippingLocation(origin.getFromLocation());
		dc.setMobile(origin.getToAddress());
		dc.setDestinationLocation(origin.getToLocation());
		dc.setStatusText(origin.getConsignee());
		dc.setPayStatus(origin.getMobile());
		if (!TextUtils.isEmpty(origin.getOrderTime())) {
			dc.setRemark(origin.getOrderTime());
		} else {
			dc.setRemark("暂无");
		}
		if (!TextUtils.isEmpty(origin.getBestTime())) {
			dc.setPickupTime(origin.getBestTime());
		} else {
			dc.setPickupTime("暂无");
		}
		if (!TextUtils.isEmpty(origin.getFormattedOrderAmount())) {
			dc.setTotalFee(origin.getFormattedOrderAmount());
		} else {
			dc.setTotalFee("￥0.00");
		}
		dc.setDiscount(origin.getDistance());
		dc.setStatusCode(origin.getShippingFee());
		if (!TextUtils.isEmpty(origin.getExpressTime())) {
			dc.setDeliveryTime(origin.getExpressTime());
		} else {
			dc.setDeliveryTime("暂无");
		}
		dc.setFeeText("暂无");
		// List-row goods go into orderItems, typed by ExpressOrderInfo.GoodsItem, and goodsItems
		// stays the empty default, so callers must read the list that matches the factory used.
		dc.setOrderItems(origin.getGoodsItems());
		return dc;
	}

}
