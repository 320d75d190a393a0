/*
 * Drives the bind screen. The send-code button goes through CodeCountDown, which asks BindRequest
 * for a code, and the submit button (this class's onClick) posts the typed value and code to
 * user/bind. onResult handles both replies, and a successful bind refreshes the user info, returns
 * RESULT_OK and closes the screen.
 */
package com.telnotix.module.usercenter;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.UserRequest2;
import com.telnotix.expand.common.MessageToast;
import com.meltarix.android.fydj.R;

/**
 * Binds a mobile number or mail address (extra type user_modify_mobile or user_modify_mail): the
 * user types it, asks for a code, types the code and binds.
 */
public class BindingPhoneActivity extends BaseActivity implements AddressResultListener, View.OnClickListener {
	String type;
	EditText phoneInput;
	EditText codeInput;
	CodeCountDown countDown;
	BindRequest bindRequest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_binding_phone);
		type = getIntent().getStringExtra("type");
		// A missing extra means mobile, the same default that ReplacePhoneActivity and
		// ShowPhoneActivity use.
		if (type == null) {
			type = "user_modify_mobile";
		}
		TextView title = (TextView) findViewById(R.id.binding_title);
		phoneInput = (EditText) findViewById(R.id.binding_phone);
		codeInput = (EditText) findViewById(R.id.binding_code);
		TextView sendButton = (TextView) findViewById(R.id.binding_send_code);
		title.setText("user_modify_mail".equals(type) ? R.string.bind_mail : R.string.bind_mobile);
		bindRequest = new BindRequest(this);
		bindRequest.addResponseListener(this);
		// The countdown sends codes through this screen's BindRequest, so the reply to the code
		// request also arrives in onResult.
		countDown = new CodeCountDown(this, sendButton, phoneInput, bindRequest, type);
		findViewById(R.id.binding_close).setOnClickListener(new BindingPhoneCloseListener(this));
		sendButton.setOnClickListener(new BindingPhoneSendCodeListener(this));
		findViewById(R.id.binding_resend).setOnClickListener(new BindingPhoneResendListener(this));
		findViewById(R.id.binding_submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// onClick is only attached to the submit button; both fields are trimmed, and if either
		// one is blank a centred toast is shown and nothing is sent.
		String value = phoneInput.getText().toString().trim();
		String code = codeInput.getText().toString().trim();
		if (value.length() == 0 || code.length() == 0) {
			MessageToast toast = new MessageToast(this, R.string.bind_input_empty);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			return;
		}
		bindRequest.submit(type, value, code);
	}

	@Override
	public void onResult(String url, String rawResult, ResultStatus status) {
		if (url.equals("user/bind")) {
			if (status.getSucceed() == 1) {
				// A fresh UserRequest2 with no listener reloads the user info, and the screen
				// finishes without waiting for it.
				new UserRequest2(this).getUserInfo();
				setResult(RESULT_OK);
				finish();
			} else {
				new MessageToast(this, status.getErrorDesc()).show();
			}
		} else if (status.getSucceed() != 1) {
			new MessageToast(this, status.getErrorDesc()).show();
		}
	}

	@Override
	protected void onDestroy() {
		// Stops the countdown so that no tick touches the button after the screen is gone.
		countDown.cancel();
		super.onDestroy();
	}
}
