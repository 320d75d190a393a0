// Stand-in for the Tencent WeChat SDK's com.tencent.mm.sdk.openapi.WXAPIFactory (no registry
// serves the SDK). The WeChat client it connects to is a stand-in too: a payment request is
// answered at once by starting the app's <package>.wxapi.WXPayEntryActivity with the result, the
// way the client calls back, and handleIntent hands that result to the app's handler.
// Payments answer "not paid" (user cancelled) unless a test's own call to setPaymentsPaid(true)
// says otherwise.
package com.tencent.mm.sdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAPIFactory {

	static final String EXTRA_TYPE = "stub_wxapi_command_type";
	static final String EXTRA_ERR_CODE = "stub_wxapi_err_code";
	static final String EXTRA_PREPAY_ID = "stub_wxapi_prepay_id";

	private static boolean paymentsPaid;

	/**
	 * For tests: whether the stand-in WeChat client reports payments as paid.
	 */
	public static void setPaymentsPaid(boolean paid) {
		paymentsPaid = paid;
	}

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new StubWXAPI(context.getApplicationContext() != null ? context.getApplicationContext() : context);
	}

	private static class StubWXAPI implements IWXAPI {
		private final Context context;

		StubWXAPI(Context context) {
			this.context = context;
		}

		@Override
		public boolean isWXAppInstalled() {
			return true;
		}

		@Override
		public boolean sendReq(BaseReq req) {
			if (!(req instanceof PayReq)) {
				return false;
			}
			String pkg = context.getPackageName();
			Intent intent = new Intent();
			intent.setComponent(new ComponentName(pkg, pkg + ".wxapi.WXPayEntryActivity"));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra(EXTRA_TYPE, req.getType());
			intent.putExtra(EXTRA_ERR_CODE, paymentsPaid ? BaseResp.ERR_OK : BaseResp.ERR_USER_CANCEL);
			intent.putExtra(EXTRA_PREPAY_ID, ((PayReq) req).prepayId);
			context.startActivity(intent);
			return true;
		}

		@Override
		public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
			if (intent == null || intent.getIntExtra(EXTRA_TYPE, 0) != PayReq.TYPE) {
				return false;
			}
			PayResp resp = new PayResp();
			resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ERR_USER_CANCEL);
			resp.prepayId = intent.getStringExtra(EXTRA_PREPAY_ID);
			handler.onResp(resp);
			return true;
		}
	}
}
