/*
 * Resets handler.currentAction as read at cancel time, so it targets whichever merchant action was
 * set last, not the one current at install time.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

//取消当前的商家请求
class RequestCancelListener2 implements DialogInterface.OnCancelListener{
		final MerchantRequest handler;

		RequestCancelListener2(MerchantRequest handler) {
			this.handler = handler;
		}

		@Override
		public void onCancel(DialogInterface dialog) {
			handler.closeDialog();
			handler.apiClient.reset(handler.currentAction);
		}
}
