/*
 * Callbacks the change-price presenter uses to show an order's details, report a successful price
 * change, or show an error.
 */
package com.telnotix.module.shopkeeper.hamster.order.changeprice;

import com.telnotix.module.shopkeeper.hamster.base.ViewContract;
import com.telnotix.module.shopkeeper.hamster.model.ORDER_DETAIL;

public interface ChangePriceView extends ViewContract {

	void showOrderDetail(ORDER_DETAIL detail);

	void onChangeSuccess(String string);

	void showError(String string);

}
