/*
 * Runs the first step of password recovery with its own SignApiClient, whose answers arrive in
 * onResult. The next-button listener and the dialog listener are handed this activity.
 * isMobileNumber is shared with GetCodeActivity for checking numbers. Every answer dismisses the
 * loading dialog; success shows a confirmation dialog naming the mobile, and failure shows a toast
 * with the server's error.
 */
package com.telnotix.module.sign;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.meltarix.android.fydj.R;
import com.telnotix.base.BaseActivity2;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.SignApiClient;
import com.telnotix.expand.common.CustomProgressDialog;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.expand.common.MyDialog;
import com.telnotix.expand.common.TelnoTixTopView;

import java.util.regex.Pattern;

/**
 * Forgotten password, step 1: the mobile number; an SMS code is sent to it and, once the user
 * confirms, PostSMSActivity takes the code.
 */
public class GetPasswordActivity extends BaseActivity2 implements AddressResultListener {
	EditText mobileEdit;
	/**
	 * Read in onResult to name the number in the confirmation text, so it should hold the number
	 * the request was sent for.
	 */
	String mobile;
	MessageToast toast;
	SignApiClient smsModel;
	CustomProgressDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_get_password);
		topView = (TelnoTixTopView) findViewById(R.id.get_password_topview);
		topView.setTitleText(R.string.login_getpassword);
		topView.setLeftType(1);
		topView.setLeftBackImage(R.drawable.header_back_arrow, new GetPasswordCloseClickListener(this));
		mobileEdit = (EditText) findViewById(R.id.get_password_mobile);
		Button nextButton = (Button) findViewById(R.id.get_password_next);
		nextButton.setOnClickListener(new GetPasswordNextClickListener(this));
		loadingDialog = CustomProgressDialog.create(this);
		smsModel = new SignApiClient(this);
		smsModel.addResponseListener(this);
	}

	/**
	 * 11 digits starting with 1, e.g. 13800000001.
	 */
	static boolean isMobileNumber(String mobile) {
		// A null mobile returns false rather than throwing. The anchors require a whole-string
		// match, so '138000000012' (12 digits) and '23800000001' (leading 2) both fail.
		return mobile != null && Pattern.compile("^1\\d{10}$").matcher(mobile).matches();
	}

	@Override
	public void onResult(String url, String raw, ResultStatus status) {
		// Dismissed first so neither outcome leaves the loading dialog up. Results are not
		// filtered by address, so any answer from smsModel lands here.
		loadingDialog.dismiss();
		if (status.getSucceed() == 1) {
			MyDialog dialog = new MyDialog(this, resources.getString(R.string.register_tips), resources.getString(R.string.register_code_send) + mobile);
			dialog.setStyle(1);
			dialog.setPositiveListener(new GetPasswordDialogClickListener(this, dialog));
			dialog.show();
		} else {
			toast = new MessageToast(this, status.getErrorDesc());
			toast.show();
		}
	}

	@Override
	protected void onDestroy() {
		smsModel.removeListener(this);
		super.onDestroy();
	}
}
