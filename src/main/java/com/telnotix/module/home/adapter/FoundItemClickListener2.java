/*
 * Handles a tap on a shortcut cell. Shortcuts flagged enabled require a signed-in user, and a
 * signed-out user is sent to the login screen instead. Any other tap starts the Activity whose
 * class name the shortcut carries, adding extras that depend on which named Activity it is.
 */
package com.telnotix.module.home.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.telnotix.consts.ClassName;
import com.telnotix.module.sign.LoginActivity;
import com.meltarix.android.fydj.TelnoTixApplication;
import com.meltarix.android.fydj.R;

class FoundItemClickListener2 implements View.OnClickListener {

	final FoundAdapter adapter;
	final int position;

	FoundItemClickListener2(FoundAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// A user counts as signed out when there is no current user or its id is null or empty;
		// disabled shortcuts skip this check entirely.
		if (adapter.items.get(position).isEnabled() && (((TelnoTixApplication) adapter.activity.getApplication()).getCurrentUser() == null || TextUtils.isEmpty(((TelnoTixApplication) adapter.activity.getApplication()).getCurrentUser().getId()))) {
			Intent intent = new Intent(adapter.activity, LoginActivity.class);
			adapter.activity.startActivity(intent);
			adapter.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		} else {
			try {
				Intent intent = new Intent();
				// The target class is looked up by name at run time; if it is not found, the
				// exception is printed and no screen opens.
				intent.setClass(adapter.activity, Class.forName(adapter.items.get(position).getActivityName().getActivityName()));
				if (adapter.items.get(position).getActivityName().equals(ClassName.ActivityName.QRSHARE)) {
					intent.putExtra("startType", 1);
				}
				if (adapter.items.get(position).getActivityName().equals(ClassName.ActivityName.PROMOTIONAL)) {// 促销活动
					intent.putExtra("type", "promotion");
				}
				if (adapter.items.get(position).getActivityName().equals(ClassName.ActivityName.NEWGOODS)) {// 新品活动
					intent.putExtra("type", "new");
				}
				if (adapter.items.get(position).getActivityName().equals(ClassName.ActivityName.NEWUSER)) {// 新人活动
					// Reads the current user's signup reward URL, so this branch needs a current
					// user to be set.
					intent.putExtra("url", adapter.app.getCurrentUser().getSignup_reward_url());
				}
				adapter.activity.startActivity(intent);
				adapter.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
	}
}
