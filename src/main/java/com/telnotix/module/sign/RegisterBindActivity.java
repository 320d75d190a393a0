/*
 * Creates and binds a new account using two request objects that both report to onResult: a
 * SignApiClient for the mobile check and the SMS code, and a VoucherRequest for sign-up. The phone
 * watcher and the password toggle are handed this activity. A tap with an empty code field asks
 * for an SMS. With a code filled in, the tap checks the code and password, then verifies the code;
 * a verified code triggers signup. A finished signup shows a welcome dialog whose listener takes
 * over.
 */
package com.telnotix.module.sign;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.meltarix.android.fydj.R;
import com.telnotix.base.BaseActivity3;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.SignApiClient;
import com.telnotix.base.request.VoucherRequest;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.expand.common.MyDialog;
import com.telnotix.expand.common.TelnoTixTopView;

import org.json.JSONArray;

/**
 * Binds the QQ/WeChat account to a new shop account: a free mobile (checked when 11 digits are
 * typed), the SMS code sent to it and a password; the account is then registered.
 */
public class RegisterBindActivity extends BaseActivity3 implements View.OnClickListener, AddressResultListener {
	EditText mobileEdit;
	EditText codeEdit;
	EditText passwordEdit;
	Button nextButton;
	MyDialog myDialog;
	SignApiClient userModel;
	VoucherRequest registerModel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_register_bind);
		TelnoTixTopView topView = (TelnoTixTopView) findViewById(R.id.register_bind_topview);
		topView.setTitleText(R.string.login_bind_title);
		topView.setLeftType(1);
		topView.setLeftBackImage(R.drawable.header_back_arrow, new RegisterBindBackListener(this));
		mobileEdit = (EditText) findViewById(R.id.register_bind_mobile);
		codeEdit = (EditText) findViewById(R.id.register_bind_code);
		passwordEdit = (EditText) findViewById(R.id.register_bind_password);
		nextButton = (Button) findViewById(R.id.register_bind_next);
		// Starts disabled. Within this class only a failed mobile check touches it again, turning
		// it off.
		nextButton.setEnabled(false);
		nextButton.setOnClickListener(this);
		mobileEdit.addTextChangedListener(new RegisterBindPhoneWatcher(this));
		((CheckBox) findViewById(R.id.register_bind_show_password)).setOnCheckedChangeListener(new RegisterBindPasswordToggle(this));
		userModel = new SignApiClient(this);
		userModel.addResponseListener(this);
		registerModel = new VoucherRequest(this);
		registerModel.addResponseListener(this);
	}

	@Override
	public void onClick(View v) {
		String code = codeEdit.getText().toString();
		// An empty code field makes this tap a request for the SMS code; the same button later
		// submits the code.
		if ("".equals(code)) {
			userModel.requestSmsCode("mobile", mobileEdit.getText().toString());
		} else if (code.length() != 6) {
			new MessageToast(this, AppResources.getString(R.string.register_wrong_code)).show();
		} else if (passwordEdit.getText().length() < 6) {
			new MessageToast(this, AppResources.getString(R.string.register_pwd_tooshort)).show();
		} else if (!MobileRegisterActivity.isPasswordValid(passwordEdit.getText().toString())) {
			new MessageToast(this, AppResources.getString(R.string.register_pwd_format_false)).show();
		} else {
			closeKeyboard();
			// Only the code is verified here; the sign-up itself waits for the verify's success in
			// onResult.
			userModel.verifySmsCode("mobile", mobileEdit.getText().toString(), code);
		}
	}

	void closeKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(mobileEdit.getWindowToken(), 0);
	}

	@Override
	public void onResult(String url, String raw, ResultStatus status) {
		// Handled before the generic failure branch so its own message is shown. The mobile field
		// is re-enabled on either outcome.
		if (url.equals("user/checkMobile")) {
			mobileEdit.setEnabled(true);
			if (status.getSucceed() != 1) {
				nextButton.setEnabled(false);
				new MessageToast(this, AppResources.getString(R.string.register_mobile_exists)).show();
			}
		} else if (status.getSucceed() != 1) {
			new MessageToast(this, status.getErrorDesc()).show();
		} else if (url.equals("validate/mobile")) {
			// The SMS request and the verify both answer on validate/mobile. An empty code field
			// marks the answer as the SMS request's, so clearing the field before a verify's
			// answer arrives would read it as a send.
			if (codeEdit.getText().length() == 0) {
				new MessageToast(this, AppResources.getString(R.string.register_code_send) + mobileEdit.getText()).show();
			} else {
				String mobile = mobileEdit.getText().toString();
				// The mobile is passed twice, in the first and fifth places, with an empty
				// JSONArray and nulls for the rest.
				registerModel.signup(mobile, passwordEdit.getText().toString(), null, new JSONArray(), mobile, null);
			}
		} else if (url.equals("user/signup")) {
			// Reached only after signup succeeds; a failure went through the generic error toast
			// above.
			myDialog = new MyDialog(this, AppResources.getString(R.string.register_success), AppResources.getString(R.string.login_welcome));
			myDialog.setStyle(1);
			myDialog.setPositiveListener(new RegisterBindDoneListener(this));
			myDialog.show();
		}
	}

	@Override
	protected void onDestroy() {
		// Both request objects were registered in onCreate, so both are removed.
		userModel.removeListener(this);
		registerModel.removeListener(this);
		super.onDestroy();
	}
}
