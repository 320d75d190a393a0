package com.telnotix.module.paycenter.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.telnotix.expand.common.PayToast;
import com.telnotix.module.paycenter.base.OnPaySucceedListener;
import com.telnotix.module.paycenter.params.AlipayParams;
import com.meltarix.android.fydj.R;

/**
 * Hands an order the shop server signed to the Alipay client. The client blocks while the user
 * pays, so it runs on a worker thread; the result comes back on the main thread. A paid order is
 * reported to the result listener, anything else shows the payment-failed toast.
 */
public class AlipayPayHelper {

	private final Activity activity;
	/**
	 * Main-looper handler, so the listener and the toast run on the UI thread whichever thread
	 * calls pay.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnPaySucceedListener resultListener;

	public AlipayPayHelper(Activity activity) {
		this.activity = activity;
	}

	public void setResultListener(OnPaySucceedListener resultListener) {
		this.resultListener = resultListener;
	}

	public void pay(AlipayParams params) {
		// The order string is built on the calling thread before the worker starts.
		final String orderInfo = orderInfo(params);
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Blocks until the user leaves the Alipay client, and holds the activity until
				// then.
				final String status = new PayTask(activity).pay(orderInfo);
				handler.post(new Runnable() {
					@Override
					public void run() {
						onPayResult(status);
					}
				});
			}
		}).start();
	}

	private void onPayResult(String status) {
		// Only STATUS_PAID counts as paid. Any other status, cancel included, shows the failed
		// toast. With no listener set, a paid order produces no callback.
		if (PayTask.STATUS_PAID.equals(status)) {
			if (resultListener != null) {
				resultListener.onPaySucceed(OnPaySucceedListener.PaymentType.ALIPAY, status);
			}
		} else {
			new PayToast(activity, activity.getString(R.string.payment_payfail), true).show();
		}
	}

	/**
	 * The order string the client takes: the order fields, then the server's signature.
	 */
	private String orderInfo(AlipayParams params) {
		// Each value goes between double quotes, and a null field becomes the text "null". For
		// example, subject "Tea" and total_fee "9.90" give
		// ...&subject="Tea"&body="..."&total_fee="9.90"... sign and sign_type always come last.
		return "partner=\"" + params.getPartner() + "\""
				+ "&seller_id=\"" + params.getSellerId() + "\""
				+ "&out_trade_no=\"" + params.getOutTradeNo() + "\""
				+ "&subject=\"" + params.getSubject() + "\""
				+ "&body=\"" + params.getBody() + "\""
				+ "&total_fee=\"" + params.getTotalFee() + "\""
				+ "&notify_url=\"" + params.getNotifyUrl() + "\""
				+ "&sign=\"" + params.getSign() + "\""
				+ "&sign_type=\"" + params.getSignType() + "\"";
	}
}
