/*
 * Model contract for shipping records. requestExpressInfo starts a load for an order id, and
 * getExpressList returns the parsed packages.
 */
package com.telnotix.module.shopkeeper.hamster.order.expressinfo;

import com.telnotix.module.shopkeeper.hamster.base.BaseModel;
import com.telnotix.module.shopkeeper.hamster.model.ReturnLog;

import java.util.ArrayList;

public interface ExpressInfoModelContract extends BaseModel {

    void requestExpressInfo(String orderId);
    ArrayList<ReturnLog> getExpressList();
}
