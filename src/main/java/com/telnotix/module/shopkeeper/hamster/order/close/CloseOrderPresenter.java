/*
 * Presenter contract for closing an order: load its detail, open a screen to pick a reason,
 * receive that pick as an activity result, then submit.
 */
package com.telnotix.module.shopkeeper.hamster.order.close;

import android.content.Intent;

import com.telnotix.module.shopkeeper.hamster.base.PresenterContract;

public interface CloseOrderPresenter extends PresenterContract {

    void loadOrderDetail(String orderSn);

    void submitCloseOrder(String orderSn);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void openReasonPage();
}
