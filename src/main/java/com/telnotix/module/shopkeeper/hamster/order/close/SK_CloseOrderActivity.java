/*
 * Shows an order about to be closed, lets the shopkeeper pick a closing reason, and submits the
 * close. onCreate binds the views, creates an OrderClosePresenter and asks it to load the order,
 * which comes back through showOrderDetail. Tapping the reason row asks the presenter to open the
 * reason page, and that page's result is forwarded to the presenter through onActivityResult.
 * Tapping the confirm button submits the close for orderId.
 */
package com.telnotix.module.shopkeeper.hamster.order.close;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.MyListView;
import com.telnotix.module.shopkeeper.hamster.activity.BaseActivity;
import com.telnotix.module.shopkeeper.hamster.adapter.OrderGoodsAdapter2;
import com.telnotix.module.shopkeeper.hamster.model.ORDER_DETAIL;
import com.telnotix.base.model.ORDER_GOODS;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

/**
 * 关闭订单详情界面
 */
public class SK_CloseOrderActivity extends BaseActivity implements View.OnClickListener, CloseOrderView {

	/**
	 * Read from the "order_id" extra in readIntent and passed unchanged to both loadOrderDetail
	 * and submitCloseOrder.
	 */
	String orderId;
	@BindView(R.id.closeorder_topview)
	TelnoTixTopView closeorderTopview;
	@BindView(R.id.consignee_mobile)
	TextView consigneeMobile;
	@BindView(R.id.pay_status)
	TextView payStatus;
	@BindView(R.id.create_time)
	TextView createTime;
	@BindView(R.id.order_sn)
	TextView orderSn;
	@BindView(R.id.goods_list)
	MyListView goodsList;
	@BindView(R.id.goods_number)
	TextView goodsNumber;
	@BindView(R.id.order_fee)
	TextView orderFee;
	@BindView(R.id.sure_close)
	Button surePay;
	/**
	 * Created on the first showGoods call and reused afterwards.
	 */
	private OrderGoodsAdapter2 goodsAdapter;
	@BindView(R.id.tv_reason)
	TextView tvReason;
	@BindView(R.id.ll_reason)
	LinearLayout llReason;

	CloseOrderPresenter presenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Views are bound before the presenter is created, since its callbacks fill them.
		initView(this);
		presenter = new OrderClosePresenter(this, this);
		presenter.loadOrderDetail(orderId);
	}

	@Override
	public void readIntent() {
		orderId = getIntent().getStringExtra("order_id");
	}

	@Override
	public void initView(Context context) {
		setContentView(R.layout.sk_closeorder_act_closeorder);
		ButterKnife.bind(this);
		initTopView();
	}

	@Override
	public void initTopView() {
		super.initTopView();
		closeorderTopview.setLeftBackImage(R.drawable.header_back_arrow, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		closeorderTopview.setTitleType(TelnoTixTopView.TitleType.TEXT);
		closeorderTopview.setTitleText("关闭订单");
	}

	@Override
	public void showOrderDetail(ORDER_DETAIL detail) {
		consigneeMobile.setText(detail.getConsignee_detail().getMobile());
		payStatus.setText(detail.getOrder_status_lable());
		createTime.setText(detail.getCreate_time());
		orderSn.setText(detail.getOrder_sn());
		// Concatenation hands setText a string whatever the count's type, so an int count is not
		// taken as a resource id.
		goodsNumber.setText("" + detail.getGoods_number());
		orderFee.setText(detail.getFormatted_total_fee());
		showGoods(detail.getGoodslist());
	}

	private void showGoods(ArrayList<ORDER_GOODS> mGoodsList) {
		// The adapter is built from the first list and attached once; later calls only ask it to
		// redraw.
		if (null == goodsAdapter) {
			goodsAdapter = new OrderGoodsAdapter2(this, mGoodsList);
			goodsList.setAdapter(goodsAdapter);
		} else {
			goodsAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void showMessage(String string) {
		super.showMessage(string);
		setResult(Activity.RESULT_OK);
		finish();
	}

	@Override
	public void showWarning(String string) {
		// Calls the base showMessage directly to bypass this class's override, which would finish
		// the activity.
		super.showMessage(string);
	}

	@Override
	public void showSelectedReason(String reason) {
		tvReason.setText(reason);
	}

	public void showReasonDialog() {
		presenter.openReasonPage();
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The result is passed on to the presenter after the base handling, whatever the request
		// code.
		super.onActivityResult(requestCode, resultCode, data);
		presenter.onActivityResult(requestCode, resultCode, data);
	}

	@OnClick({R.id.ll_reason, R.id.sure_close})
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
			case R.id.ll_reason:
				showReasonDialog();
				break;

			case R.id.sure_close:
				presenter.submitCloseOrder(orderId);
				break;
			default:
				break;
		}

	}

}
