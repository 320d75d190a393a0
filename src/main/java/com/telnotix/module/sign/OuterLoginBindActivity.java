package com.telnotix.module.sign;

import android.content.Intent;
import android.os.Bundle;

import com.meltarix.android.fydj.R;
import com.telnotix.base.BaseActivity3;
import com.telnotix.expand.common.TelnoTixTopView;

/**
 * A QQ/WeChat account with no shop account yet: bind it to an existing account (LoginBind) or a
 * new one (RegisterBind). Either one done closes this screen as signed in.
 */
public class OuterLoginBindActivity extends BaseActivity3 {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_outer_login_bind);
		TelnoTixTopView topView = (TelnoTixTopView) findViewById(R.id.outer_login_bind_topview);
		topView.setTitleText(R.string.login_bind_title);
		topView.setLeftType(1);
		topView.setLeftBackImage(R.drawable.header_back_arrow, new CloseOuterLoginBindListener(this));
		findViewById(R.id.outer_login_bind_login).setOnClickListener(new OpenLoginBindListener(this));
		findViewById(R.id.outer_login_bind_register).setOnClickListener(new OpenRegisterBindListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1001 with RESULT_OK counts. Backing out of either bind screen leaves
		// this one open.
		if (requestCode == 1001 && resultCode == RESULT_OK) {
			// Passed on so the screen below learns that the sign-in happened.
			setResult(RESULT_OK);
			finish();
		}
	}
}
