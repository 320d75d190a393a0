/*
 * Presenter between the payment screen and its data layer: it checks inputs, forwards requests to
 * the model and turns the model's responses into view calls. loadOrder and submitPayment reject an
 * empty id or an empty remark with a message before any request is made. onResponse routes by URL
 * path: a successful detail response shows the model's order detail, and the pay response becomes
 * onPaySuccess or showError.
 */
package com.telnotix.module.shopkeeper.hamster.order.surepay;

import android.content.Context;
import android.text.TextUtils;

import com.telnotix.module.shopkeeper.component.request.OrderDetailRequest;
import com.telnotix.module.shopkeeper.hamster.base.BasePresenter;
import com.telnotix.module.shopkeeper.hamster.model.ORDER_DETAIL;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;

public class SurePayPresenter extends BasePresenter<SurePayView> implements SurePayPresenterApi {
    /**
     * Assigned only in initModel, which also registers this presenter as the model's listener so
     * that onResponse receives the results.
     */
    private SurePayModel model;

    public SurePayPresenter(Context context, SurePayView view) {
        super(context, view);
    }

    /**
     * 加载订单详情
     */
    @Override
    public void loadOrder(String orderId) {

        if (TextUtils.isEmpty(orderId)) {

            view.showMessage("没有该订单的相关信息");
        } else {
            model.requestOrderDetail(orderId);
        }
    }

    public void showOrderDetail(ORDER_DETAIL orderDetail) {
        view.showOrderDetail(orderDetail);
    }

    /**
     * 提交付款
     */
    @Override
    public void submitPayment(String orderId, String remind) {

        // The remark is checked before the order id, so when both are empty only the remark
        // message appears.
        if (TextUtils.isEmpty(remind)) {
            view.showMessage("备注不能是空的哦");
        } else if (TextUtils.isEmpty(orderId)) {
            view.showMessage("没有该订单的相关信息");
        } else {
            model.submitPayment(orderId, remind);
        }
    }

    public void showPayResult(boolean isSucceed) {
        if (isSucceed) {
            view.onPaySuccess("付款成功");
        } else {
            view.showError("付款操作失败");
        }
    }


    @Override
    public void release() {
        model.onDetach();
    }

    @Override
    public void initModel(Context context) {
        model = new OrderDetailRequest(context);
        model.addListener(this);
    }

    @Override
    public void onResponse(String urlPath, String json, ApiResult baseResult) {
        // Paths that match neither branch are ignored, and a failed detail response shows nothing.
        if (urlPath.equals("admin/orders/detail")) {
            if (baseResult.getSucceed() == 1) {
                showOrderDetail(model.getOrderDetail());
            }
        } else if (urlPath.equals("admin/order/operate/pay")) {
            if (baseResult.getSucceed() == 1) {
                showPayResult(true);
            } else {
                showPayResult(false);
            }
        }
    }
}
