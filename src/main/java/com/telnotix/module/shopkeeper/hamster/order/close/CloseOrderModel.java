/*
 * Order-detail model contract plus one request that closes an order with a reason.
 */
package com.telnotix.module.shopkeeper.hamster.order.close;

import com.telnotix.module.shopkeeper.hamster.order.detail.OrderDetailModel;

public interface CloseOrderModel extends OrderDetailModel {

    void closeOrder(String order_id,String reason) ;

}
