/*
 * Checks input, sends detail and close requests through an OrderDetailRequest model, and turns the
 * model's responses into calls on the view. The chosen reason comes from
 * SK_CloseOrderReasonActivity through onActivityResult and is kept in reasonText and
 * selectedPosition, which submitCloseOrder and openReasonPage read back. initModel is the only
 * place that sets model and registers this presenter as its listener, so it must run before any
 * request or release.
 */
package com.telnotix.module.shopkeeper.hamster.order.close;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.telnotix.module.shopkeeper.component.request.OrderDetailRequest;
import com.telnotix.module.shopkeeper.hamster.base.BasePresenter;
import com.telnotix.module.shopkeeper.hamster.model.ORDER_DETAIL;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;

public class OrderClosePresenter extends BasePresenter<CloseOrderView> implements CloseOrderPresenter {

    private CloseOrderModel model;

    private String reasonText;
    /**
     * -1 means no reason has been picked yet. It is sent to the reason screen so that screen can
     * check the earlier pick, and any index the screen returns replaces it.
     */
    private int selectedPosition = -1;
    /**
     * Used by openReasonPage. onActivityResult ignores results that carry any other code.
     */
    private int requestCode = 1;

    public OrderClosePresenter(Context context, CloseOrderView view) {
        super(context, view);
    }

    @Override
    public void loadOrderDetail(String orderSn) {
        if(TextUtils.isEmpty(orderSn)){
            view.showError("没有该订单的相关信息");
        }else {
            model.requestOrderDetail(orderSn);
        }
    }

    public void showOrderDetail(ORDER_DETAIL detail){
        view.showOrderDetail(detail);
    }

    @Override
    public void submitCloseOrder(String orderSn) {
        // The reason is checked before the order number, so when both are empty only the reason
        // error is shown.
        if(TextUtils.isEmpty(reasonText)){
            view.showError("关闭理由不能是空白的");
        }else if(TextUtils.isEmpty(orderSn)){
            view.showError("没有该订单的相关信息");
        }else {
            model.closeOrder(orderSn,reasonText);
        }
    }

    public void onCloseResult(boolean isSuccess){
        if(isSuccess){
            view.showMessage("关闭成功");
        }else {
            view.showWarning("关闭操作失败");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All three checks must pass. For example, the reason screen's back arrow finishes without
        // a result, so resultCode is RESULT_CANCELED and the earlier reason is kept.
        if(requestCode == this.requestCode && resultCode == Activity.RESULT_OK && data != null){
            reasonText = data.getStringExtra("reason");
            selectedPosition = data.getIntExtra("position",-1);
            if(!TextUtils.isEmpty(reasonText)){
                view.showSelectedReason(reasonText);
            }
        }
    }

    @Override
    public void openReasonPage() {
        // The cast means this presenter must be built with an Activity context. The activity must
        // pass its result to onActivityResult for reasonText to be set.
        Intent intent = new Intent(context,SK_CloseOrderReasonActivity.class);
        intent.putExtra("position",selectedPosition);
        ((Activity)context).startActivityForResult(intent,requestCode);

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
    public void onResponse(String path, String response, ApiResult result) {
        // Responses are told apart by request path, and other paths are ignored. Detail is shown
        // only when succeed is 1.
        if(path.equals("admin/orders/detail")){
            if(result.getSucceed() == 1){
                showOrderDetail(model.getOrderDetail());
            }
        }else if(path.equals("admin/order/operate/cancel")){
            // Any succeed value other than 1 counts as failure and shows a warning.
            if(result.getSucceed() == 1){
                onCloseResult(true);
            }else {
                onCloseResult(false);
            }
        }
    }
}
