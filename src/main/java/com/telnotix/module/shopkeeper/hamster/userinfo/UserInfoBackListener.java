/*
 * Click listener for the profile screen's back arrow that closes the given activity with finish.
 */
package com.telnotix.module.shopkeeper.hamster.userinfo;

import android.view.View;

class UserInfoBackListener implements View.OnClickListener {
	final SK_UserInfoActivity activity;

	UserInfoBackListener(SK_UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
