/*
 * Collects the new password for the mobile carried in the intent and reacts to the reset answer.
 * The submit listener and the two show-password toggles, one per field, are handed this activity.
 * Answers from userModel arrive in onResult, which dismisses the progress dialog and, on success,
 * returns to LoginActivity.
 */
package com.telnotix.module.sign;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;

import com.meltarix.android.fydj.R;
import com.telnotix.base.BaseActivity3;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.SignApiClient;
import com.telnotix.expand.common.CustomProgressDialog;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.expand.common.TelnoTixTopView;

/**
 * Forgotten password, step 3: the new password twice for the checked mobile; done, the login
 * screen comes back.
 */
public class ResetPasswordActivity extends BaseActivity3 implements AddressResultListener {
	EditText passwordEdit;
	EditText confirmPasswordEdit;
	/**
	 * Read from the intent once in onCreate; it is null if the extra is missing.
	 */
	String mobile;
	SignApiClient userModel;
	CustomProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_reset_password);
		mobile = getIntent().getStringExtra("mobile");
		TelnoTixTopView topView = (TelnoTixTopView) findViewById(R.id.reset_password_topview);
		topView.setTitleText(R.string.login_getpassword);
		topView.setLeftType(1);
		topView.setLeftBackImage(R.drawable.header_back_arrow, new ResetPasswordBackListener(this));
		passwordEdit = (EditText) findViewById(R.id.reset_password_new);
		confirmPasswordEdit = (EditText) findViewById(R.id.reset_password_confirm);
		((CheckBox) findViewById(R.id.reset_password_show_new)).setOnCheckedChangeListener(new ResetPasswordFirstToggleListener(this));
		((CheckBox) findViewById(R.id.reset_password_show_confirm)).setOnCheckedChangeListener(new ResetPasswordSecondToggleListener(this));
		findViewById(R.id.reset_password_submit).setOnClickListener(new ResetPasswordSubmitListener(this));
		progressDialog = CustomProgressDialog.create(this);
		userModel = new SignApiClient(this);
		userModel.addResponseListener(this);
	}

	@Override
	public void onResult(String url, String raw, ResultStatus status) {
		// Dismissed on every answer, whether or not it succeeded.
		progressDialog.dismiss();
		if (status.getSucceed() == 1) {
			new MessageToast(this, AppResources.getString(R.string.reset_password_done)).show();
			Intent intent = new Intent(this, LoginActivity.class);
			// With FLAG_ACTIVITY_CLEAR_TOP, if a LoginActivity is already in the task, the screens
			// above it are closed and it is brought forward. Otherwise a second login screen would
			// be stacked on top.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
		} else {
			// On failure the screen stays open with the server's error text, so the user can try
			// again.
			new MessageToast(this, status.getErrorDesc()).show();
		}
	}

	@Override
	protected void onDestroy() {
		// Unregister so later answers no longer reach this activity.
		userModel.removeListener(this);
		super.onDestroy();
	}
}
