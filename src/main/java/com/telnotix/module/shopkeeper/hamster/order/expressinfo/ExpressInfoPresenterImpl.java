/*
 * Presenter for the shipping-record screen. It rejects an empty order id with a message and
 * otherwise asks the model to load. On a successful express reply it passes the model's package
 * list to the view.
 */
package com.telnotix.module.shopkeeper.hamster.order.expressinfo;

import android.content.Context;
import android.text.TextUtils;

import com.telnotix.module.shopkeeper.hamster.base.BasePresenter;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.ReturnLog;

import java.util.ArrayList;

public class ExpressInfoPresenterImpl extends BasePresenter<ExpressInfoView> implements ExpressInfoPresenter {

    private ExpressInfoModelContract model;

    public ExpressInfoPresenterImpl(Context context, ExpressInfoView view) {
        super(context, view);
    }

    @Override
    public void loadExpressInfo(String orderId) {
        if (TextUtils.isEmpty(orderId)){
            view.showMessage("没有该订单的物流信息");
        }else{
            model.requestExpressInfo(orderId);
        }
    }

    public void showExpressInfo(ArrayList<ReturnLog> data) {
        view.showExpressInfo(data);
    }

    @Override
    public void release() {
        model.onDetach();
    }

    @Override
    public void initModel(Context context) {
        // loadExpressInfo and release both use this model, so this must run first. Registering as
        // a listener routes the model's replies into onResponse.
        model = new ExpressInfoModel(context);
        model.addListener(this);
    }

    @Override
    public void onResponse(String url, String json, ApiResult status) {
        if (url.equals("admin/order/express")) {
            // A non-success status is not passed to the view by this method.
            if (status.getSucceed() == 1) {
                showExpressInfo(model.getExpressList());
            }
        }
    }
}
