/*
 * Builds a view of one return request from a ReturnDetailSource. fromBean copies the return's own
 * fields, then splits the rest into three grouped parts: order data in OrderInfo, the consignee's
 * address in an ADDRESS, and the returned item in GoodsInfo. The flat getters and setters cover
 * only the return's own fields and the three group objects. The nested classes have no accessors,
 * so their fields are filled only by fromBean, which may touch them because they are members of
 * this class. There is no JSON parsing or writing here.
 */
package com.telnotix.module.shopkeeper.hamster.model;

import com.telnotix.base.model.ADDRESS;
import java.io.Serializable;
import java.util.ArrayList;

public class RETURN_DETAIL implements Serializable {
    private String userId;
    private String returnId;
    private String returnSn;
    private String returnType;
    private String returnStatus;
    private String labelReturnStatus;
    private String labelReturnReason;
    private String returnDescription;
    private String applyTime;
    private String refundPrice;
    private String formattedRefundPrice;
    private String servicePhone;
    private String sellerId;
    private String sellerName;

    private OrderInfo order;
    private GoodsInfo goods;
    private ADDRESS consigneeDetail;
    /**
     * Both lists start empty, so a new instance returns an empty list, not null. The setters
     * replace them outright, so passing null makes the getters return null.
     */
    private ArrayList<String> returnImages = new ArrayList<>();
    private ArrayList<RETURN_LOG> returnLog = new ArrayList<>();

    public RETURN_DETAIL() {
    }

    public String getUser_id() {
        return userId;
    }

    public void setUser_id(String userId) {
        this.userId = userId;
    }

    public GoodsInfo getGoods() {
        return goods;
    }

    public void setGoods(GoodsInfo goods) {
        this.goods = goods;
    }

    public String getApply_time() {
        return applyTime;
    }

    public void setApply_time(String applyTime) {
        this.applyTime = applyTime;
    }

    public OrderInfo getOrder() {
        return order;
    }

    public void setOrder(OrderInfo order) {
        this.order = order;
    }

    public ADDRESS getConsigneeDetail() {
        return consigneeDetail;
    }

    public void setConsigneeDetail(ADDRESS consigneeDetail) {
        this.consigneeDetail = consigneeDetail;
    }

    public String getLabel_return_reason() {
        return labelReturnReason;
    }

    public void setLabel_return_reason(String labelReturnReason) {
        this.labelReturnReason = labelReturnReason;
    }

    public String getService_phone() {
        return servicePhone;
    }

    public void setService_phone(String servicePhOne) {
        this.servicePhone = servicePhOne;
    }

    public String getSeller_id() {
        return sellerId;
    }

    public void setSeller_id(String sellerId) {
        this.sellerId = sellerId;
    }

    public String getSeller_name() {
        return sellerName;
    }

    public void setSeller_name(String sellerName) {
        this.sellerName = sellerName;
    }

    public String getReturn_id() {
        return returnId;
    }

    public void setReturn_id(String returnId) {
        this.returnId = returnId;
    }

    public String getReturn_sn() {
        return returnSn;
    }

    public void setReturn_sn(String returnSn) {
        this.returnSn = returnSn;
    }

    public String getReturn_type() {
        return returnType;
    }

    public void setReturn_type(String returnType) {
        this.returnType = returnType;
    }

    public String getReturn_status() {
        return returnStatus;
    }

    public void setReturn_status(String returnStatus) {
        this.returnStatus = returnStatus;
    }

    public String getLabel_return_status() {
        return labelReturnStatus;
    }

    public void setLabel_return_status(String labelReturnStatus) {
        this.labelReturnStatus = labelReturnStatus;
    }

    public String getReturn_description() {
        return returnDescription;
    }

    public void setReturn_description(String returnDescription) {
        this.returnDescription = returnDescription;
    }

    public String getRefund_price() {
        return refundPrice;
    }

    public void setRefund_price(String refundPrice) {
        this.refundPrice = refundPrice;
    }

    public String getFormatted_refund_price() {
        return formattedRefundPrice;
    }

    public void setFormatted_refund_price(String formattedRefundPrice) {
        this.formattedRefundPrice = formattedRefundPrice;
    }

    public ArrayList<String> getReturn_images() {
        return returnImages;
    }

    public void setReturn_images(ArrayList<String> returnImages) {
        this.returnImages = returnImages;
    }

    public ArrayList<RETURN_LOG> getReturn_log() {
        return returnLog;
    }

    public void setReturn_log(ArrayList<RETURN_LOG> returnLog) {
        this.returnLog = returnLog;
    }


    /**
     * Order-level data for the return. Its private fields have no getters or setters, so only code
     * inside RETURN_DETAIL, such as fromBean, reads or writes them.
     */
    public static class OrderInfo implements Serializable {
        private String orderId;
        private String orderSn;
        private String shippingId;
        private String shippingName;
        private String addTime;
        private String payTime;
        private String orderStatus;
        private String orderAmount;

    }

    /**
     * The returned item: record id, name, attribute text, quantity and image, filled by fromBean
     * from source.getGoods().
     */
    public static class GoodsInfo implements Serializable {

        private String recId;
        private String goodsName;
        private String goodsAttr;
        private int goodsNumber;
        private PHOTO img;

    }

    /**
     * Maps a flat source onto this nested shape. source must be non-null, and source.getGoods()
     * must return non-null, since both are dereferenced without checks; the goods object is
     * fetched five times, once per field. A new OrderInfo, ADDRESS and GoodsInfo is created on
     * each call, so the result shares no group object with earlier results.
     */
    public static RETURN_DETAIL fromBean(ReturnDetailSource source) {
        RETURN_DETAIL return_detail = new RETURN_DETAIL();

        return_detail.setUser_id(source.getUserId());
        return_detail.setReturn_id(source.getReturnId());
        return_detail.setReturn_sn(source.getReturnSn());
        return_detail.setReturn_type(source.getReturnType());
        return_detail.setReturn_status(source.getReturnStatus());
        return_detail.setLabel_return_status(source.getLabelReturnStatus());
        return_detail.setLabel_return_reason(source.getLabelReturnReason());
        return_detail.setReturn_description(source.getReturnDescription());
        return_detail.setApply_time(source.getApplyTime());
        // The images and log lists are stored as the same objects the source getters return, not
        // as copies, so later changes to those lists through the source show here too. A null from
        // the source replaces the empty default.
        return_detail.setReturn_images(source.getReturnImages());
        return_detail.setReturn_log(source.getReturnLog());

        // Both the raw refund amount and its formatted display string are copied as given; no
        // formatting is done here.
        return_detail.setRefund_price(source.getRefundPrice());
        return_detail.setFormatted_refund_price(source.getFormattedRefundPrice());

        OrderInfo orderInfo = new OrderInfo();
        orderInfo.orderId = source.getOrderId();
        orderInfo.orderSn = source.getOrderSn();
        orderInfo.shippingId = source.getShippingId();
        orderInfo.shippingName = source.getShippingName();
        orderInfo.addTime = source.getAddTime();
        orderInfo.payTime = source.getPayTime();
        orderInfo.orderStatus = source.getOrderStatus();
        orderInfo.orderAmount = source.getOrderAmount();

        return_detail.setOrder(orderInfo);

        // Unlike SEND_DETAIL.fromJson, this does not call the id setters setCountry, setProvince,
        // setCity and setDistrict. Only the consignee, mobile, the area names and the street
        // address are set.
        ADDRESS consigneeDetail = new ADDRESS();
        consigneeDetail.setConsignee(source.getConsignee());
        consigneeDetail.setMobile(source.getMobile());
        consigneeDetail.setCountry_name(source.getCountry());
        consigneeDetail.setProvince_name(source.getProvince());
        consigneeDetail.setCity_name(source.getCity());
        consigneeDetail.setDistrict_name(source.getDistrict());
        consigneeDetail.setAddress(source.getAddress());

        return_detail.setConsigneeDetail(consigneeDetail);

        GoodsInfo goodsInfo = new GoodsInfo();
        goodsInfo.recId = source.getGoods().getRecId();
        goodsInfo.goodsName = source.getGoods().getGoodsName();
        goodsInfo.goodsAttr = source.getGoods().getGoodsAttr();
        goodsInfo.goodsNumber = source.getGoods().getGoodsNumber();
        // The PHOTO is taken by reference from the source goods, so both objects share one image
        // instance.
        goodsInfo.img = source.getGoods().getImg();

        return_detail.setGoods(goodsInfo);

        return return_detail;
    }
}
