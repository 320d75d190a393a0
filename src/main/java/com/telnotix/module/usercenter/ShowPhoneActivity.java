/*
 * Displays the bound mail address or mobile number of the session user, chosen by the type extra.
 * When a result for request 111 comes back with RESULT_OK, it passes RESULT_OK on and closes too,
 * so its caller learns that the binding changed.
 */
package com.telnotix.module.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.USER;
import com.meltarix.android.fydj.R;

/**
 * Shows the bound mobile number or mail address (extra type) with a button to replace it.
 */
public class ShowPhoneActivity extends BaseActivity {
	String type;
	TextView phoneText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_show_phone);
		type = getIntent().getStringExtra("type");
		if (type == null) {
			type = "user_modify_mobile";
		}
		phoneText = (TextView) findViewById(R.id.show_phone_text);
		USER user = sessionManager.getCurrentUser();
		if (user != null) {
			// Any type other than "user_modify_mail", including the default, shows the mobile
			// number; with no user the text is left unset.
			phoneText.setText("user_modify_mail".equals(type) ? user.getEmail() : user.getMobile_phone());
		}
		findViewById(R.id.show_phone_close).setOnClickListener(new ShowPhoneCloseListener(this));
		findViewById(R.id.show_phone_edit).setOnClickListener(new ShowPhoneEditListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 111 && resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
	}
}
