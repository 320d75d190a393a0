package com.telnotix.module.paycenter.base;

/**
 * Told when a payment handed to a pay channel has been paid.
 */
public interface OnPaySucceedListener {

	/**
	 * The pay channel that took the payment.
	 */
	enum PaymentType {
		/**
		 * Only AlipayPayHelper reports here. WeChat results go to WXPayEntryActivity.
		 */
		ALIPAY
	}

	/**
	 * @param paymentType the channel that was paid through
	 * @param code        the channel's result status
	 */
	void onPaySucceed(PaymentType paymentType, String code);
}
