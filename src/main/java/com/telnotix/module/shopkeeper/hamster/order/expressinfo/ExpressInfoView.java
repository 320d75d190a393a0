/*
 * Screen contract for shipping records. The presenter hands it the package list, which may be
 * empty.
 */
package com.telnotix.module.shopkeeper.hamster.order.expressinfo;

import com.telnotix.module.shopkeeper.hamster.base.ViewContract;
import com.telnotix.module.shopkeeper.hamster.model.ReturnLog;

import java.util.ArrayList;

public interface ExpressInfoView extends ViewContract {

    void showExpressInfo(ArrayList<ReturnLog> data);

}
