/*
 * Runs sign-up step two. It shows the mobile from the intent, starts a 60-second countdown that
 * locks the resend button, and checks the typed code through apiClient. Answers to resends and to
 * verifies both arrive on validate/mobile, and the verifying flag tells them apart. A verified
 * code opens MobileRegisterActivity for a result, and a RESULT_OK from it is passed back before
 * this screen closes. onDestroy cancels the timer and drops the listener.
 */
package com.telnotix.module.sign;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.meltarix.android.fydj.R;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.expand.common.MyDialog;
import com.telnotix.expand.common.TelnoTixTopView;

/**
 * Register, step 2: the 6-digit SMS code sent to the mobile, with a 60 s resend countdown. A
 * right code goes on to MobileRegisterActivity with the mobile and the invite code.
 */
public class CheckCodeActivity extends SignBaseActivity implements View.OnClickListener, AddressResultListener {
	EditText codeEdit;
	TextView mobileText;
	Button resendButton;
	Button nextButton;
	MyDialog dialog;
	/**
	 * True while the countdown runs; it stops a second tap on resend from restarting the timer and
	 * sending another SMS.
	 */
	boolean isCounting;
	CountDownTimer countDownTimer;
	String mobile;
	String invite;
	/**
	 * Set just before a verify is sent and cleared on the next validate/mobile answer, so only a
	 * verify's success moves on.
	 */
	boolean verifying;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_check_code);
		mobile = getIntent().getStringExtra("mobile");
		invite = getIntent().getStringExtra("invite");
		TelnoTixTopView topView = (TelnoTixTopView) findViewById(R.id.check_code_topview);
		topView.setTitleText(R.string.register_title);
		topView.setLeftType(1);
		topView.setLeftBackImage(R.drawable.header_back_arrow, new CheckCodeDialogClickListener(this));
		mobileText = (TextView) findViewById(R.id.check_code_mobile);
		mobileText.setText(mobile);
		codeEdit = (EditText) findViewById(R.id.check_code_code);
		resendButton = (Button) findViewById(R.id.check_code_resend);
		nextButton = (Button) findViewById(R.id.check_code_next);
		resendButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		apiClient.addResponseListener(this);
		// 60000 ms with 1000 ms ticks, and onFinish re-enables the button. The label drops the
		// fraction through integer division, so 45500 ms left shows resend(45).
		countDownTimer = new CountDownTimer(60000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				resendButton.setText(AppResources.getString(R.string.register_resend) + "(" + millisUntilFinished / 1000 + ")");
			}

			@Override
			public void onFinish() {
				isCounting = false;
				resendButton.setEnabled(true);
				resendButton.setText(R.string.register_resend);
			}
		};
		// The countdown starts at once because step one already asked for the first SMS before
		// opening this screen.
		startCounting();
	}

	void startCounting() {
		isCounting = true;
		resendButton.setEnabled(false);
		countDownTimer.start();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.check_code_resend) {
			// A tap is ignored while counting. Otherwise the timer restarts before the request, so
			// the button stays disabled while the request is in flight.
			if (!isCounting) {
				startCounting();
				apiClient.requestSmsCode("mobile", mobile);
			}
		} else if (v.getId() == R.id.check_code_next) {
			String code = codeEdit.getText().toString();
			// Only the length is checked here. For example, '12345' shows the centred wrong-code
			// toast and nothing is sent; the server judges the digits themselves.
			if (code.length() != 6) {
				MessageToast toast = new MessageToast(this, AppResources.getString(R.string.register_wrong_code));
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;
			}
			hideSoftInput(codeEdit);
			verifying = true;
			apiClient.verifySmsCode("mobile", mobile, code);
		}
	}

	@Override
	public void onResult(String url, String raw, ResultStatus status) {
		if (!url.equals("validate/mobile")) {
			return;
		}
		// The flag is read and cleared before the status is checked, so a failed verify does not
		// leave it set for a later resend's answer.
		boolean verified = verifying;
		verifying = false;
		if (status.getSucceed() != 1) {
			new MessageToast(this, status.getErrorDesc()).show();
		} else if (verified) {
			Intent intent = new Intent(this, MobileRegisterActivity.class);
			intent.putExtra("userName", mobile);
			intent.putExtra("invite", invite);
			// Request code 1 is the one matched in onActivityResult.
			startActivityForResult(intent, 1);
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a finished registration, RESULT_OK on request 1, is passed up to the caller.
		// Backing out of the next screen leaves this one open.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		// Cancel the timer so onTick no longer touches the button once the activity is gone.
		countDownTimer.cancel();
		apiClient.removeListener(this);
		super.onDestroy();
	}
}
