/*
 * Presenter calls the change-price screen makes: load an order's details, then submit new goods
 * and shipping prices.
 */
package com.telnotix.module.shopkeeper.hamster.order.changeprice;

import com.telnotix.module.shopkeeper.hamster.base.PresenterContract;

public interface ChangePricePresenter extends PresenterContract {

	void loadOrderDetail(String orderId);

	void changePrice(String orderId, String newGoodsPrice, String newShippingPrice);

}
