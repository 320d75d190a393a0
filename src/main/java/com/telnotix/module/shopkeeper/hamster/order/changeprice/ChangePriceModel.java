/*
 * Adds to the order-detail model a call that submits new goods and shipping amounts for one order.
 */
package com.telnotix.module.shopkeeper.hamster.order.changeprice;

import com.telnotix.module.shopkeeper.hamster.order.detail.OrderDetailModel;

public interface ChangePriceModel extends OrderDetailModel {

	void changePrice(String order_id, String goods, String shipping);

}
