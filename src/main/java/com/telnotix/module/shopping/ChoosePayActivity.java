package com.telnotix.module.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.PAYMENT;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.ShopRequest;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.expand.common.PayToast;
import com.telnotix.module.paycenter.alipay.AlipayPayHelper;
import com.telnotix.module.paycenter.base.OnPaySucceedListener;
import com.telnotix.module.paycenter.params.WxPayHelper;
import com.telnotix.module.shopping.adapter.PaymentAdapter;
import com.telnotix.utils.event.ModelItem;
import com.meltarix.android.fydj.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

/**
 * Pays an order: shows the amount and the payment methods (cash on delivery left out), asks the
 * server for the fee of the chosen one, and pays. The balance is settled by the server; Alipay and
 * WeChat go through their pay helpers, other codes through the web page. Once paid the screen
 * offers the home page or the order list.
 */
public class ChoosePayActivity extends BaseActivity implements AddressResultListener, OnPaySucceedListener {
	OrderPayRequester payRequester;
	private ShopRequest paymentRequest;
	PaymentAdapter paymentAdapter;
	ArrayList<PAYMENT> payments = new ArrayList<PAYMENT>();
	String orderId;
	String amount;
	String payCode;
	String payName;
	String payId;
	String displayName;
	String selectedCode;
	String payBody;
	boolean fromOrderList;
	TextView payTypeText;
	private TextView amountText;
	private TextView feeText;
	ImageView arrowImage;
	LinearLayout payListLayout;
	private ListView payListView;
	private Button confirmButton;
	private LinearLayout payLayout;
	private LinearLayout succeedLayout;
	private AlipayPayHelper alipayHelper;
	private WxPayHelper wxPayHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_choose_pay);
		Intent intent = getIntent();
		orderId = intent.getStringExtra("order_id");
		amount = intent.getStringExtra("pay_amount");
		payCode = intent.getStringExtra("pay_code");
		// The order detail names the order's payment by its id, the other callers by its code.
		String orderPayId = intent.getStringExtra("pay_id");
		payBody = intent.getStringExtra("pay_body");
		// An order that already existed comes from the order list or the order detail.
		fromOrderList = !intent.getBooleanExtra("pay_is_create", false);
		selectedCode = payCode;

		findViewById(R.id.choosepay_back).setOnClickListener(new ChoosePayBackClickListener(this));
		amountText = (TextView) findViewById(R.id.choosepay_amount);
		feeText = (TextView) findViewById(R.id.choosepay_fee);
		payTypeText = (TextView) findViewById(R.id.choosepay_type);
		arrowImage = (ImageView) findViewById(R.id.choosepay_arrow);
		payListLayout = (LinearLayout) findViewById(R.id.choosepay_list_layout);
		payListView = (ListView) findViewById(R.id.choosepay_list);
		confirmButton = (Button) findViewById(R.id.choosepay_confirm);
		payLayout = (LinearLayout) findViewById(R.id.choosepay_pay_layout);
		succeedLayout = (LinearLayout) findViewById(R.id.choosepay_succeed_layout);
		findViewById(R.id.choosepay_type_layout).setOnClickListener(new ChoosePayToggleListener(this));
		confirmButton.setOnClickListener(new ChoosePayConfirmClickListener(this));
		findViewById(R.id.choosepay_home).setOnClickListener(new ChoosePayHomeClickListener(this));
		findViewById(R.id.choosepay_orders).setOnClickListener(new ChoosePayOrderClickListener(this));
		// The amount is shown exactly as the caller passed it; the fee is shown separately once
		// the server answers.
		amountText.setText(amount);
		// A WeChat payment reports back through the app's pay result screen, which posts "wxpay".
		EventBus.getDefault().register(this);

		// One requester pays and prices the fee, so the method picked for the fee is the one paid.
		payRequester = new OrderPayRequester(this, orderId);
		payRequester.addResponseListener(this);

		// Seeded from the intent so showPayments can match the order's method by its id.
		payId = orderPayId;
		paymentAdapter = new PaymentAdapter(this, payments);
		paymentAdapter.setListener(new ChoosePayItemListener(this));
		payListView.setAdapter(paymentAdapter);
		// Payment methods are cached in the session; they are loaded only once, and showPayments
		// then runs from the shop/payment answer.
		if (sessionManager.payments.size() == 0) {
			paymentRequest = new ShopRequest(this);
			paymentRequest.addResponseListener(this);
			paymentRequest.loadPayments();
		} else {
			showPayments();
		}
	}

	/**
	 * Fills the picker from the shop's payment methods, leaving out cash on delivery, and selects
	 * the order's own method.
	 */
	void showPayments() {
		payments.clear();
		for (PAYMENT payment : sessionManager.payments) {
			if (!"1".equals(payment.getIs_cod())) {
				payments.add(payment);
			}
		}
		paymentAdapter.notifyDataSetChanged();
		// payId is cleared so that, after the loop, it is set only when a listed method matched;
		// the order's id is kept for matching.
		String orderPayId = payId;
		payId = null;
		// A method matches by code or by id. There is no break, so when several match, the last
		// one wins.
		for (PAYMENT payment : payments) {
			if (payment.getPay_code().equals(payCode) || payment.getPay_id().equals(orderPayId)) {
				payCode = payment.getPay_code();
				payName = payment.getPay_name();
				payId = payment.getPay_id();
			}
		}
		// Falls back to the first method when the order's own method is not listed, as happens
		// with cash on delivery, which is left out above.
		if (payId == null && payments.size() > 0) {
			payCode = payments.get(0).getPay_code();
			payName = payments.get(0).getPay_name();
			payId = payments.get(0).getPay_id();
		}
		displayName = payName;
		payTypeText.setText(displayName);
		// The fee is only asked for once a method is chosen; with no methods, none is requested.
		if (payId != null) {
			payRequester.requestFee(amount, payId);
		}
	}

	@Override
	public void onResult(String url, String rawResult, ResultStatus status) {
		// Both requesters report to this one listener, so their answers are told apart by url.
		if (url.equals("shop/payment")) {
			if (status.getSucceed() == 1) {
				showPayments();
			}
		} else if (url.equals("order/payFee")) {
			// An empty fee leaves the fee text as it was.
			if (status.getSucceed() == 1 && !TextUtils.isEmpty(payRequester.formatedPayFee)) {
				feeText.setText(payRequester.formatedPayFee);
			}
		} else if (url.equals("order/pay")) {
			if (status.getSucceed() == 1) {
				startPay();
			} else {
				MessageToast toast = new MessageToast(this, status.getErrorDesc());
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		}
	}

	/**
	 * Hands the answer of order/pay to its pay channel, the way the balance recharge does.
	 */
	private void startPay() {
		// paid means the server has already settled the order, so no pay channel is opened.
		if (payRequester.paid) {
			showPaid();
		} else if (payRequester.paymentCode.equals("pay_alipay")) {
			// An empty sign sends Alipay to the web page instead of the helper.
			if (!TextUtils.isEmpty(payRequester.alipayParams.getSign())) {
				payRequester.alipayParams.setBody(payBody);
				// Created once and reused, so a repeated payment keeps the same result listener.
				if (alipayHelper == null) {
					alipayHelper = new AlipayPayHelper(this);
					alipayHelper.setResultListener(this);
				}
				alipayHelper.pay(payRequester.alipayParams);
			} else {
				openPayWeb();
			}
		} else if (payRequester.paymentCode.equals("pay_upmp")) {
			// UnionPay only shows a message; no payment starts.
			new MessageToast(this, getResources().getString(R.string.choosepay_no_unionpay)).show();
		} else if (payRequester.paymentCode.equals("pay_wxpay")) {
			// This helper gets no listener; its result comes back through onEvent as "wxpay".
			if (wxPayHelper == null) {
				wxPayHelper = new WxPayHelper(this);
			}
			if (wxPayHelper.isAvailable()) {
				wxPayHelper.pay(payRequester.wxPayParams);
			} else {
				new MessageToast(this, getResources().getString(R.string.not_install_wxpay)).show();
			}
		} else {
			openPayWeb();
		}
	}

	private void openPayWeb() {
		Intent intent = new Intent(this, PayWebActivity.class);
		// The web page gets the method code and the html from the order/pay answer.
		intent.putExtra("code", payRequester.paymentCode);
		intent.putExtra("html", payRequester.html);
		startActivity(intent);
	}

	/**
	 * Reached from the server answer, the Alipay listener and the WeChat event. Calling it again
	 * only repeats the toast.
	 */
	void showPaid() {
		new PayToast(this, getResources().getString(R.string.choosepay_pay_succeed), false).show();
		payLayout.setVisibility(View.GONE);
		succeedLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onPaySucceed(PaymentType paymentType, String code) {
		// Any reported success shows the paid state; the type and code are not checked.
		showPaid();
	}

	@Subscribe
	public void onEvent(ModelItem event) {
		// Only "wxpay" counts; other ModelItem events on the bus are ignored.
		if ("wxpay".equals(event.getName())) {
			showPaid();
		}
	}

	@Override
	protected void onDestroy() {
		// Pairs with register in onCreate; without it the bus would keep delivering to the
		// destroyed screen.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
}
