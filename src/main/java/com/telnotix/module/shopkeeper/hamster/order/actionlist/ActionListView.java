/*
 * View contract for the action list screen, adding one call that receives an order's action
 * entries to display.
 */
package com.telnotix.module.shopkeeper.hamster.order.actionlist;

import com.telnotix.module.shopkeeper.hamster.base.ViewContract;
import com.telnotix.module.shopkeeper.hamster.model.ACTION;

import java.util.ArrayList;

public interface ActionListView extends ViewContract {
    void showActions(ArrayList<ACTION> list);
}
