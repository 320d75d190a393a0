/*
 * Shows the signed-in user's account balance and links the top bar and the deposit, withdrawal and
 * history controls to their listener classes. onCreate registers with the default EventBus, and
 * onDestroy unregisters. In between, a ModelItem named "changed" makes onEvent refill the balance
 * from the session's current user.
 */
package com.telnotix.module.usercenter;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnotix.base.BaseActivity;
import com.telnotix.utils.DebugLog;
import com.telnotix.utils.event.ModelItem;
import com.meltarix.android.fydj.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AccountActivity extends BaseActivity {
	
	private ImageView backView;
	private TextView titleView;
	private TextView moneyView;
	private TextView saveView;
	private Button rechargeButton;
	private Button withdrawButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_account);
		// Registering before initViews lets a balance change posted while this screen is open
		// reach onEvent; the matching unregister in onDestroy keeps the bus from holding this
		// activity after it is destroyed.
		EventBus.getDefault().register(this);
		initViews();
	}
	
	private void initViews() {
		titleView = (TextView) findViewById(R.id.top_view_text);
		backView = (ImageView) findViewById(R.id.top_view_back);
		moneyView = (TextView) findViewById(R.id.account_money);
		saveView = (TextView) findViewById(R.id.top_right_save);
		saveView.setText(AppResources.getString(R.string.accoubt_record));
		saveView.setVisibility(View.VISIBLE);
		// The balance is only filled in when the current user has an id; otherwise the layout's
		// default text stays in moneyView.
		if(sessionManager.getCurrentUser().getId() != null) {
			moneyView.setText(sessionManager.getCurrentUser().getFormated_user_money());
		}
		rechargeButton = (Button) findViewById(R.id.account_rechange);
		withdrawButton = (Button) findViewById(R.id.account_withdraw);
		titleView.setText(AppResources.getString(R.string.account_user));
		// Each listener receives this activity, so the click handling lives in those classes
		// rather than here.
		backView.setOnClickListener(new AccountBackClickListener(this));
		rechargeButton.setOnClickListener(new AccountDepositListener(this));
		withdrawButton.setOnClickListener(new AccountWithdrawalListener(this));
		saveView.setOnClickListener(new AccountHistoryListener(this));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	
	@Subscribe
	public void onEvent(ModelItem sample) {
		if("changed".equals(sample.getName())) {
			DebugLog.error("===accountUSER_CHANGE===");
			if (sessionManager.getCurrentUser() != null){
				moneyView.setText(sessionManager.getCurrentUser().getFormated_user_money());
			}
		}
	}

}
