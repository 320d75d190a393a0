/*
 * Drives sign-up step one as a chain of two requests on apiClient: a mobile check, then an SMS
 * code request. onClick validates the number and shows the loading dialog. onResult either goes on
 * to the code request or, when the check fails, offers login in a dialog. A successful code
 * request opens CheckCodeActivity with the mobile and invite code, and its RESULT_OK is passed
 * back with a signIn flag.
 */
package com.telnotix.module.sign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.meltarix.android.fydj.R;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.expand.common.CustomProgressDialog;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.expand.common.MyDialog;
import com.telnotix.expand.common.TelnoTixTopView;

/**
 * Register, step 1: the mobile number (and an optional invite code). A free number gets an SMS
 * code and goes on to CheckCodeActivity; a number already registered is offered the login.
 */
public class GetCodeActivity extends SignBaseActivity implements View.OnClickListener, AddressResultListener {
	EditText phoneEdit;
	EditText inviteEdit;
	Button nextButton;
	MyDialog dialog;
	CustomProgressDialog loadingDialog;
	/**
	 * Captured on each tap so the later answers reuse the number that was checked, not whatever
	 * the field holds by then.
	 */
	String mobile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_get_code);
		TelnoTixTopView topView = (TelnoTixTopView) findViewById(R.id.get_code_topview);
		topView.setTitleText(R.string.register_title);
		topView.setLeftType(1);
		topView.setLeftBackImage(R.drawable.header_back_arrow, new GetCodeBackClickListener(this));
		phoneEdit = (EditText) findViewById(R.id.get_code_phone);
		inviteEdit = (EditText) findViewById(R.id.get_code_invite);
		nextButton = (Button) findViewById(R.id.get_code_next);
		nextButton.setOnClickListener(this);
		loadingDialog = CustomProgressDialog.create(this);
		apiClient.addResponseListener(this);
	}

	@Override
	public void onClick(View v) {
		mobile = phoneEdit.getText().toString();
		if (!GetPasswordActivity.isMobileNumber(mobile)) {
			// An empty field and a badly formed one get different messages. For example, '1380000'
			// is not empty but fails the 11-digit pattern, so it shows the format message.
			MessageToast toast = new MessageToast(this, AppResources.getString("".equals(mobile) ? R.string.register_num_null : R.string.register_num_format));
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			return;
		}
		hideSoftKeyboard();
		loadingDialog.show();
		apiClient.checkMobile(mobile);
	}

	void hideSoftKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(phoneEdit.getWindowToken(), 0);
	}

	@Override
	public void onResult(String url, String raw, ResultStatus status) {
		if (url.equals("user/checkMobile")) {
			// A successful check means the number is free. The loading dialog stays up through the
			// follow-up SMS request and is dismissed on its answer.
			if (status.getSucceed() == 1) {
				apiClient.requestSmsCode("mobile", mobile);
			} else {
				// Any other status is treated as an already-registered number. The loading dialog
				// is dropped, and a dialog with a cancel listener and a login listener is shown.
				loadingDialog.dismiss();
				dialog = new MyDialog(this, AppResources.getString(R.string.register_tips), AppResources.getString(R.string.register_mobile_exists));
				dialog.setStyle(2);
				dialog.setNegativeListener(new GetCodeCancelClickListener(this));
				dialog.setPositiveListener(new GetCodeLoginClickListener(this));
				dialog.show();
			}
		} else if (url.equals("validate/mobile")) {
			// Dismissed on both outcomes of the SMS request, which ends the loading started in
			// onClick.
			loadingDialog.dismiss();
			if (status.getSucceed() == 1) {
				Intent intent = new Intent(this, CheckCodeActivity.class);
				intent.putExtra("mobile", mobile);
				// The invite code is read at this point and may be empty, since it is optional.
				intent.putExtra("invite", inviteEdit.getText().toString());
				startActivityForResult(intent, 1);
				overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			} else {
				new MessageToast(this, status.getErrorDesc()).show();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && resultCode == RESULT_OK) {
			// Unlike CheckCodeActivity, the result here carries a signIn extra set to true for the
			// caller to read.
			setResult(RESULT_OK, new Intent().putExtra("signIn", true));
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		// Drop the listener so answers stop reaching this activity once it is destroyed.
		apiClient.removeListener(this);
		super.onDestroy();
	}
}
