/*
 * Screen-side contract for order detail. The presenter hands it the loaded order and the order's
 * delivery list to display.
 */
package com.telnotix.module.shopkeeper.hamster.order.detail;

import com.telnotix.module.shopkeeper.hamster.base.ViewContract;
import com.telnotix.module.shopkeeper.hamster.model.DELIVERY;
import com.telnotix.module.shopkeeper.hamster.model.ORDER_DETAIL;

import java.util.ArrayList;

public interface OrderDetailView extends ViewContract {

    void showOrderDetail(ORDER_DETAIL data);
    void showDeliveryList(ArrayList<DELIVERY> data);

}
