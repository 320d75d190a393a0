/*
 * Handles the code step of password recovery with a SignApiClient whose answers come to onResult.
 * onCreate reads the mobile from the intent, wires the resend and next listeners, and starts a
 * 60-second timer that keeps resend disabled. onResult tells a verify's answer from a resend's by
 * the code field and clears it on every answer. A verified code opens ResetPasswordActivity with
 * the mobile and closes this screen.
 */
package com.telnotix.module.sign;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.meltarix.android.fydj.R;
import com.telnotix.base.BaseActivity2;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.SignApiClient;
import com.telnotix.expand.common.CustomProgressDialog;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.expand.common.TelnoTixTopView;

/**
 * Forgotten password, step 2: the 6-digit code sent to the mobile (resend after 60 s); a right
 * code opens ResetPasswordActivity.
 */
public class PostSMSActivity extends BaseActivity2 implements AddressResultListener {
	String mobile;
	/**
	 * Null again after each answer, so after a failed verify the next tap has to set it again.
	 */
	String code;
	EditText codeInput;
	Button resendButton;
	SignApiClient smsApiClient;
	CustomProgressDialog progressDialog;
	CountDownTimer countDownTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_post_sms);
		mobile = getIntent().getStringExtra("mobile");
		topView = (TelnoTixTopView) findViewById(R.id.post_sms_topview);
		topView.setTitleText(R.string.login_getpassword);
		topView.setLeftType(1);
		topView.setLeftBackImage(R.drawable.header_back_arrow, new ClosePostSmsListener(this));
		((TextView) findViewById(R.id.post_sms_mobile)).setText(mobile);
		codeInput = (EditText) findViewById(R.id.post_sms_code);
		resendButton = (Button) findViewById(R.id.post_sms_resend);
		resendButton.setOnClickListener(new ResendSmsListener(this));
		findViewById(R.id.post_sms_next).setOnClickListener(new VerifySmsCodeListener(this));
		progressDialog = CustomProgressDialog.create(this);
		smsApiClient = new SignApiClient(this);
		smsApiClient.addResponseListener(this);
		// Because onTick disables the button on every tick, it stays off until onFinish once the
		// timer has started. For example, 30500 ms left shows resend(30).
		countDownTimer = new CountDownTimer(60000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				resendButton.setEnabled(false);
				resendButton.setText(resources.getString(R.string.register_resend) + "(" + millisUntilFinished / 1000 + ")");
			}

			@Override
			public void onFinish() {
				resendButton.setEnabled(true);
				resendButton.setText(R.string.register_resend);
			}
		};
		// Resend starts locked for the first minute this screen is open.
		countDownTimer.start();
	}

	@Override
	public void onResult(String url, String raw, ResultStatus status) {
		// Dismissed on every answer, whichever request it was for.
		progressDialog.dismiss();
		// code is set only by a verify; a resend's answer comes with it cleared
		String sent = code;
		code = null;
		if (status.getSucceed() != 1) {
			new MessageToast(this, status.getErrorDesc()).show();
		} else if (sent != null) {
			Intent intent = new Intent(this, ResetPasswordActivity.class);
			intent.putExtra("mobile", mobile);
			startActivity(intent);
			// finish removes this step, so going back from the reset screen does not return here.
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		// Cancel the timer and unregister so neither one touches this activity after it is
		// destroyed.
		countDownTimer.cancel();
		smsApiClient.removeListener(this);
		super.onDestroy();
	}
}
