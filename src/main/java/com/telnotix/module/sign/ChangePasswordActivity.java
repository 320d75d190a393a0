/*
 * Builds the change-password screen and reacts to the server's answer. onCreate wires the three
 * fields, the back button and the submit listener, and creates a UserRequest2 that reports back
 * through onResult. The submit listener is handed this activity, so it can reach the
 * package-private fields and passwordModel. The listener added in onCreate is removed in
 * onDestroy.
 */
package com.telnotix.module.sign;

import android.os.Bundle;
import android.widget.EditText;

import com.meltarix.android.fydj.R;
import com.telnotix.base.BaseActivity2;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.UserRequest2;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.expand.common.TelnoTixTopView;

/**
 * Change the signed-in customer's password: the old one, the new one twice (user/password).
 */
public class ChangePasswordActivity extends BaseActivity2 implements AddressResultListener {
	EditText oldPasswordEdit;
	EditText newPasswordEdit;
	EditText confirmPasswordEdit;
	/**
	 * Added as a response listener in onCreate and removed in onDestroy; every result it reports
	 * lands in onResult.
	 */
	UserRequest2 passwordModel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_change_password);
		topView = (TelnoTixTopView) findViewById(R.id.change_password_topview);
		topView.setTitleText(R.string.change_password);
		topView.setLeftType(1);
		topView.setLeftBackImage(R.drawable.header_back_arrow, new ChangePasswordBackListener(this));
		oldPasswordEdit = (EditText) findViewById(R.id.change_password_old);
		newPasswordEdit = (EditText) findViewById(R.id.change_password_new);
		confirmPasswordEdit = (EditText) findViewById(R.id.change_password_confirm);
		findViewById(R.id.change_password_submit).setOnClickListener(new ChangePasswordSubmitClickListener(this));
		passwordModel = new UserRequest2(this);
		passwordModel.addResponseListener(this);
	}

	@Override
	public void onResult(String url, String raw, ResultStatus status) {
		// Results for any other address are ignored, so only the password change is acted on.
		if (!url.equals("user/password")) {
			return;
		}
		// A succeed value of 1 means done: a toast confirms and the screen closes. Any other value
		// shows the server's error text and leaves the screen open for another try.
		if (status.getSucceed() == 1) {
			new MessageToast(this, resources.getString(R.string.change_password_done)).show();
			finish();
		} else {
			new MessageToast(this, status.getErrorDesc()).show();
		}
	}

	@Override
	protected void onDestroy() {
		// Unregister before the base teardown so a late answer no longer reaches this activity.
		passwordModel.removeListener(this);
		super.onDestroy();
	}
}
