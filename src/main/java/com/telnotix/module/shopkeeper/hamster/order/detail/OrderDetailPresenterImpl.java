/*
 * Presenter for the order detail screen. It asks the model to load an order or its deliveries and
 * receives the model's replies in onResponse, because initModel registers it as a listener. It
 * then pushes either the loaded data or the server's error text to the view. Empty order ids are
 * handled before any request is sent.
 */
package com.telnotix.module.shopkeeper.hamster.order.detail;

import android.content.Context;
import android.text.TextUtils;

import com.telnotix.module.shopkeeper.component.request.OrderDetailRequest;
import com.telnotix.module.shopkeeper.hamster.base.BasePresenter;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.DELIVERY;
import com.telnotix.module.shopkeeper.hamster.model.ORDER_DETAIL;

import java.util.ArrayList;

public class OrderDetailPresenterImpl extends BasePresenter<OrderDetailView> implements OrderDetailPresenter {

    OrderDetailModel model;

    public OrderDetailPresenterImpl(Context context, OrderDetailView view) {
        super(context, view);
    }

    @Override
    public void initModel(Context context) {
        // The request object acts as the model. Registering this presenter as its listener is what
        // routes replies into onResponse, so initModel must run before any load.
        model = new OrderDetailRequest(context);
        model.addListener(this);
    }

    @Override
    public void loadOrderDetail(String orderId) {
        if (TextUtils.isEmpty(orderId)) {
            // A null or empty id shows a fixed message and sends no request.
            view.showMessage("没有该订单的相关信息");
        }else{
            model.requestOrderDetail(orderId);
        }
    }

    @Override
    public void loadDeliveryList(String orderId) {
        // Unlike loadOrderDetail, an empty id here is ignored with no message.
        if (!TextUtils.isEmpty(orderId)) {
            model.requestDeliveryList(orderId);
        }
    }

    public void showDetail(ORDER_DETAIL data) {
        view.showOrderDetail(data);
    }

    public void showDeliveries(ArrayList<DELIVERY> data) {
        view.showDeliveryList(data);
    }

    @Override
    public ORDER_DETAIL getOrderDetail() {
        return model.getOrderDetail();
    }

    @Override
    public void onResponse(String url, String json, ApiResult status) {
        if (url.equals("admin/orders/detail")) {
            if (status.getSucceed() == 1) {
                showDetail(model.getOrderDetail());
            }else{
                view.showMessage(status.getErrorDesc());
            }
        }
        // This is a separate check rather than an else-if, but a reply's path can match at most
        // one of the two branches.
        if(url.equals("admin/orders/delivery")){
            if (status.getSucceed() == 1) {
                showDeliveries(model.getDeliveryList());
            }else{
                view.showMessage(status.getErrorDesc());
            }
        }
    }

    @Override
    public void release() {
        model.onDetach();
    }
}
