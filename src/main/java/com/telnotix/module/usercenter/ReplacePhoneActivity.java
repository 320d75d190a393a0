/*
 * Shows the current binding from the textType extra and lets the user bind a new number or address
 * with a code. CodeCountDown sends the code through the BindRequest held in replacePhoneRequest,
 * so every reply arrives in onResult, which first closes this screen's loading dialog. A
 * successful bind reloads the user info, returns RESULT_OK and finishes.
 */
package com.telnotix.module.usercenter;

import android.content.res.Resources;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.UserRequest2;
import com.telnotix.expand.common.CustomProgressDialog;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.utils.PriceUtils;
import com.meltarix.android.fydj.R;

import java.util.regex.Pattern;

/**
 * Replaces the bound mobile number or mail address (extra type; textType is the one bound now)
 * with a new one, checked by a code sent to the new one.
 */
public class ReplacePhoneActivity extends BaseActivity implements AddressResultListener {
	String type;
	String phone;
	String code;
	EditText phoneInput;
	EditText codeInput;
	MessageToast toast;
	Resources resources;
	/**
	 * Created in onCreate; onResult dismisses it on every reply while it is showing.
	 */
	CustomProgressDialog loadingDialog;
	CodeCountDown countDown;
	BindRequest replacePhoneRequest;

	/**
	 * Eleven digits starting with 1.
	 */
	static boolean isPhoneNumber(String phone) {
		// Anchored with ^ and $, so 12345678901 passes while twelve digits or a leading 2 fail;
		// null is rejected before matching.
		return phone != null && Pattern.matches("^1\\d{10}$", phone);
	}

	static boolean isEmail(String mail) {
		// null returns false without reaching PriceUtils.isEmail.
		return mail != null && PriceUtils.isEmail(mail);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_replace_phone);
		resources = getResources();
		type = getIntent().getStringExtra("type");
		if (type == null) {
			type = "user_modify_mobile";
		}
		((TextView) findViewById(R.id.replace_current)).setText(getIntent().getStringExtra("textType"));
		phoneInput = (EditText) findViewById(R.id.replace_phone);
		codeInput = (EditText) findViewById(R.id.replace_code);
		TextView codeButton = (TextView) findViewById(R.id.replace_send_code);
		loadingDialog = CustomProgressDialog.create(this);
		replacePhoneRequest = new BindRequest(this);
		replacePhoneRequest.addResponseListener(this);
		countDown = new CodeCountDown(this, codeButton, phoneInput, replacePhoneRequest, type);
		findViewById(R.id.replace_back).setOnClickListener(new ReplacePhoneBackClickListener(this));
		codeButton.setOnClickListener(new ReplacePhoneCodeListener(this));
		findViewById(R.id.replace_resend).setOnClickListener(new ReplacePhoneResendListener(this));
		findViewById(R.id.replace_submit).setOnClickListener(new ReplacePhoneSubmitListener(this));
	}

	@Override
	public void onResult(String url, String rawResult, ResultStatus status) {
		if (loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		if (url.equals("user/bind")) {
			if (status.getSucceed() == 1) {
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
		// Stops the countdown so its ticks do not reach the button after the screen is destroyed.
		countDown.cancel();
		super.onDestroy();
	}
}
