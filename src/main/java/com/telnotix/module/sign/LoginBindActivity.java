/*
 * Signs in to an existing account so a third-party login can be bound to it, using a DialogOwnerB
 * created here. onClick checks that both fields are filled before calling signin, and onResult
 * returns RESULT_OK to the caller on success. A global layout listener on the root view is given
 * the root and the submit button. A checkbox listener toggles how the password field is shown.
 * Both listeners receive this activity.
 */
package com.telnotix.module.sign;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.meltarix.android.fydj.R;
import com.telnotix.base.BaseActivity3;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.DialogOwnerB;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.utils.SpUtils;

/**
 * Binds the QQ/WeChat account to an existing shop account: signs in with its name and password.
 */
public class LoginBindActivity extends BaseActivity3 implements View.OnClickListener, AddressResultListener {
	EditText nameEdit;
	EditText passwordEdit;
	int scrollOffset;
	DialogOwnerB loginModel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_login_bind);
		TelnoTixTopView topView = (TelnoTixTopView) findViewById(R.id.login_bind_topview);
		topView.setTitleText(R.string.login_bind_title);
		topView.setLeftType(1);
		topView.setLeftBackImage(R.drawable.header_back_arrow, new LoginBindCloseListener(this));
		nameEdit = (EditText) findViewById(R.id.login_bind_name);
		passwordEdit = (EditText) findViewById(R.id.login_bind_password);
		((CheckBox) findViewById(R.id.login_bind_show_password)).setOnCheckedChangeListener(new LoginBindPasswordToggleListener(this));
		View submit = findViewById(R.id.login_bind_submit);
		submit.setOnClickListener(this);
		View root = findViewById(R.id.login_bind_root);
		// Registered on the root view's tree, so the listener hears every layout pass of this
		// screen.
		root.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this, root, submit));
		loginModel = new DialogOwnerB(this);
		loginModel.addResponseListener(this);
	}

	@Override
	public void onClick(View v) {
		String name = nameEdit.getText().toString();
		String password = passwordEdit.getText().toString();
		// The name is checked first, so with both fields empty only the name message appears. A
		// password made only of spaces is not empty and is sent.
		if ("".equals(name)) {
			new MessageToast(this, AppResources.getString(R.string.register_user_name_cannot_be_empty)).show();
		} else if ("".equals(password)) {
			new MessageToast(this, AppResources.getString(R.string.register_password_cannot_be_empty)).show();
		} else {
			hideSoftInput(passwordEdit);
			loginModel.signin(name, password);
		}
	}

	/**
	 * Binding given up: the session is no longer a third-party one.
	 */
	void resetState() {
		// Only this preference changes; the fields and loginModel are left as they are.
		SpUtils.putBoolean(this, "userInfo", "thirdLog", false);
	}

	@Override
	public void onResult(String url, String raw, ResultStatus status) {
		// Results are not filtered by address. Any failing status shows the fixed invalid-password
		// message rather than the server's error text.
		if (status.getSucceed() == 1) {
			setResult(RESULT_OK);
			finish();
		} else {
			new MessageToast(this, AppResources.getString(R.string.login_invalid_password)).show();
		}
	}

	@Override
	protected void onDestroy() {
		// Unregister loginModel's listener before the base teardown.
		loginModel.removeListener(this);
		super.onDestroy();
	}
}
