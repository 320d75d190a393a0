/*
 * Drives the change-price screen: it checks the entered amounts, forwards requests to an
 * OrderDetailRequest model, and turns the model's replies into view calls. initModel creates the
 * model and registers this presenter as its listener, so it must run before loadOrderDetail,
 * changePrice or release. Replies come back through onResponse, which picks onDetailLoaded or
 * onChangePriceResult by request path.
 */
package com.telnotix.module.shopkeeper.hamster.order.changeprice;

import android.content.Context;
import android.text.TextUtils;

import com.telnotix.module.shopkeeper.component.request.OrderDetailRequest;
import com.telnotix.module.shopkeeper.hamster.base.BasePresenter;
import com.telnotix.module.shopkeeper.hamster.model.ORDER_DETAIL;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;

public class ChangePricePresenterImpl extends BasePresenter<ChangePriceView> implements ChangePricePresenter {

	/**
	 * Null until initModel runs; every method that touches it depends on that having happened.
	 */
	private ChangePriceModel model;

	public ChangePricePresenterImpl(Context context, ChangePriceView view) {
		super(context, view);
	}

	@Override
	public void loadOrderDetail(String orderId) {
		if (TextUtils.isEmpty(orderId)) {
			view.showMessage("没有该订单的相关信息");
		} else {
			model.requestOrderDetail(orderId);
		}
	}

	public void onDetailLoaded(ORDER_DETAIL detail) {
		view.showOrderDetail(detail);
	}

	@Override
	public void changePrice(String orderId, String goodsPrice, String shippingPrice) {
		// Empty, negative or non-numeric amounts are rejected before the order id is checked.
		if (TextUtils.isEmpty(goodsPrice) || isNegativeOrInvalid(goodsPrice)) {
			view.showMessage("总价不能小于0");
			return;
		}

		if (TextUtils.isEmpty(shippingPrice) || isNegativeOrInvalid(shippingPrice)) {
			view.showMessage("运费不能小于0");
			return;
		}

		if (TextUtils.isEmpty(orderId)) {
			view.showMessage("没有该订单的相关信息");
		} else {
			model.changePrice(orderId, goodsPrice, shippingPrice);
		}
	}

	/**
	 * Parses with Double.parseDouble: "-1" gives true, "abc" gives true through the caught
	 * exception, and "0" or "12.50" give false.
	 */
	private static boolean isNegativeOrInvalid(String amount) {
		try {
			return Double.parseDouble(amount) < 0;
		} catch (NumberFormatException e) {
			return true;
		}
	}

	public void onChangePriceResult(boolean isSuccess) {
		if (isSuccess) {
			view.onChangeSuccess("修改价格成功");
		} else {
			view.showError("修改价格操作失败");
		}
	}

	@Override
	public void release() {
		model.onDetach();
	}

	@Override
	public void initModel(Context context) {
		// Built from the context; the next line adds this presenter as its listener so replies
		// reach onResponse.
		model = new OrderDetailRequest(context);
		model.addListener(this);
	}

	@Override
	public void onResponse(String path, String response, ApiResult result) {
		// Replies for any other path are ignored, and a failed detail load shows nothing to the
		// user.
		if (path.equals("admin/orders/detail")) {
			if (result.getSucceed() == 1) {
				onDetailLoaded(this.model.getOrderDetail());
			}

		} else if (path.equals("admin/order/operate/money")) {
			// Only the succeed flag decides the outcome. The response argument is not consulted.
			if (result.getSucceed() == 1) {
				onChangePriceResult(true);
			} else {
				onChangePriceResult(false);
			}
		}
	}
}
