/*
 * Fills the balance, red packet count and points from the session's current user at creation, then
 * asks for user/info on every resume. When that request succeeds, showUser reads the session user
 * again and refreshes the three labels. Clicks on the rows go to separate listeners.
 */
package com.telnotix.module.usercenter;

import android.os.Bundle;
import android.widget.TextView;

import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.model.USER;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.UserRequest2;
import com.meltarix.android.fydj.R;

/**
 * The wallet: balance, red packets and points of the signed-in user, with the rows that open the
 * account, the red packets and the invitation reward.
 */
public class MyPurseActivity extends BaseActivity implements AddressResultListener {
	private TextView balanceText;
	private TextView redpaperText;
	private TextView pointsText;
	private UserRequest2 userRequest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_my_purse);
		balanceText = (TextView) findViewById(R.id.purse_balance);
		redpaperText = (TextView) findViewById(R.id.purse_redpaper_num);
		pointsText = (TextView) findViewById(R.id.purse_points);
		findViewById(R.id.purse_close).setOnClickListener(new MyPurseCloseListener(this));
		findViewById(R.id.purse_account).setOnClickListener(new MyPurseAccountListener(this));
		findViewById(R.id.purse_redpaper).setOnClickListener(new MyPurseRedpaperClickListener(this));
		findViewById(R.id.purse_invitation).setOnClickListener(new MyPurseInvitationClickListener(this));
		userRequest = new UserRequest2(this);
		userRequest.addResponseListener(this);
		// Shows what the session already holds right away; fresher values come after the request
		// sent in onResume.
		showUser();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Also runs on the first showing, since onResume follows onCreate, and again each time the
		// screen comes back to the front.
		userRequest.getUserInfo();
	}

	private void showUser() {
		USER user = sessionManager.getCurrentUser();
		// With no signed-in user the labels keep their layout text.
		if (user != null) {
			balanceText.setText(user.getFormated_user_money());
			redpaperText.setText(user.getUser_bonus_count());
			pointsText.setText(user.getUser_points());
		}
	}

	@Override
	public void onResult(String url, String rawResult, ResultStatus status) {
		// Failed replies and other urls leave the labels as they are.
		if (url.equals("user/info") && status.getSucceed() == 1) {
			showUser();
		}
	}
}
