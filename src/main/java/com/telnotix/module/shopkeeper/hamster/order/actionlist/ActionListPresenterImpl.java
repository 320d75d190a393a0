/*
 * Loads an order's action log for the action list screen. loadActions checks the id and asks the
 * order-detail model to fetch the order. The model answers through onResponse, which hands the
 * detail's action list to the view. orderModel is only assigned in initModel, which also registers
 * this presenter as the model's listener, so initModel must run before loadActions or release.
 */
package com.telnotix.module.shopkeeper.hamster.order.actionlist;

import android.content.Context;
import android.text.TextUtils;

import com.telnotix.module.shopkeeper.component.request.OrderDetailRequest;
import com.telnotix.module.shopkeeper.hamster.base.BasePresenter;
import com.telnotix.module.shopkeeper.hamster.model.ACTION;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.order.detail.OrderDetailModel;

import java.util.ArrayList;

public class ActionListPresenterImpl extends BasePresenter<ActionListView> implements ActionListPresenter {
    private OrderDetailModel orderModel;

    public ActionListPresenterImpl(Context context, ActionListView view) {
        super(context, view);
    }


    @Override
    public void loadActions(String orderId) {
        // A null or empty id shows an error on the view and sends no request.
        if (TextUtils.isEmpty(orderId)) {
            view.showError("没有该订单的相关信息");
            return;
        }

        orderModel.requestOrderDetail(orderId);

    }

    /**
     * 获取模型层的数据后，展示
     */
    public void onActionsLoaded(ArrayList<ACTION> list) {
        view.showActions(list);
    }

    @Override
    public void release() {
        orderModel.onDetach();
    }

    @Override
    public void initModel(Context context) {
        orderModel = new OrderDetailRequest(context);
        orderModel.addListener(this);
    }

    @Override
    public void onResponse(String path, final String response, ApiResult result) {

        // Responses for other paths are ignored, and so are failed detail responses, which leaves
        // the view unchanged.
        if (path.equals("admin/orders/detail")) {
            //result=1表示请求接口成功
            if (result.getSucceed() == 1) {
                onActionsLoaded(orderModel.getOrderDetail().getActions());
            }
        }
    }
}
