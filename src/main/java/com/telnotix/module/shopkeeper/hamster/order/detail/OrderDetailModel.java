/*
 * Data-layer contract for the order detail screen. Each request method starts a load for an order
 * id and has a matching getter for the loaded result.
 */
package com.telnotix.module.shopkeeper.hamster.order.detail;

import com.telnotix.module.shopkeeper.hamster.base.BaseModel;
import com.telnotix.module.shopkeeper.hamster.model.DELIVERY;
import com.telnotix.module.shopkeeper.hamster.model.ORDER_DETAIL;

import java.util.ArrayList;

public interface OrderDetailModel extends BaseModel {

    void requestOrderDetail(String orderId);

    ORDER_DETAIL getOrderDetail();

    void requestDeliveryList(String orderId);
    ArrayList<DELIVERY> getDeliveryList();

}
