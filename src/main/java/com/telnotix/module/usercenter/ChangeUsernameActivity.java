/*
 * Shows the current nickname in an editable field, or "" when no user is signed in, and waits for
 * the reply to user/update. On success it returns RESULT_OK and closes the screen; on failure it
 * shows the server's message and keeps the input for another try.
 */
package com.telnotix.module.usercenter;

import android.os.Bundle;
import android.widget.EditText;

import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.model.USER;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.UserRequest2;
import com.telnotix.expand.common.MessageToast;
import com.meltarix.android.fydj.R;

/**
 * Changes the user's nickname (user/update); at least 4 valid characters and different from the
 * current one.
 */
public class ChangeUsernameActivity extends BaseActivity implements AddressResultListener {
	EditText etUsername;
	String username;
	String originalUsername;
	UserRequest2 userRequest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_change_username);
		etUsername = (EditText) findViewById(R.id.et_username);
		USER user = sessionManager.getCurrentUser();
		// originalUsername keeps the starting name apart from whatever the user types into
		// etUsername; it is "" when nobody is signed in.
		originalUsername = user == null ? "" : user.getName();
		etUsername.setText(originalUsername);
		userRequest = new UserRequest2(this);
		userRequest.addResponseListener(this);
		findViewById(R.id.change_username_close).setOnClickListener(new ChangeUsernameCloseListener(this));
		findViewById(R.id.change_username_submit).setOnClickListener(new ChangeUsernameSubmitListener(this));
	}

	@Override
	public void onResult(String url, String rawResult, ResultStatus status) {
		// Replies for other urls are ignored.
		if (url.equals("user/update")) {
			if (status.getSucceed() == 1) {
				setResult(RESULT_OK);
				finish();
			} else {
				new MessageToast(this, status.getErrorDesc()).show();
			}
		}
	}
}
