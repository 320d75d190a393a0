/*
 * Shows invitation rewards in a pager and every reward record in a list below it. Both adapters
 * are built on the InviteRequest's rewards and records lists, and both loads start in onCreate.
 * onResult refreshes whichever adapter matches the path that answered, without checking the
 * status. The listener is removed in onDestroy, so a late answer does not reach a finished screen.
 */
package com.telnotix.module.invitation;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.meltarix.android.fydj.R;
import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.module.invitation.adapter.InviteRecordAdapter;
import com.telnotix.module.invitation.adapter.MyInvitationAdapter;

/**
 * The rewards won by inviting: one page per month, and every reward below.
 */
public class InvitationWinRewardActivity extends BaseActivity implements AddressResultListener {
	ViewPager rewardPager;
	ListView recordList;
	MyInvitationAdapter rewardAdapter;
	InviteRecordAdapter recordAdapter;
	InviteRequest inviteRequest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_invitation_reward);
		topView = (TelnoTixTopView) findViewById(R.id.invitation_reward_topview);
		topView.setTitleText(R.string.invite_rewards);
		topView.setLeftType(1);
		topView.setLeftBackImage(R.drawable.header_back_arrow, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		inviteRequest = new InviteRequest(this);
		inviteRequest.addResponseListener(this);
		rewardPager = (ViewPager) findViewById(R.id.invitation_reward_pager);
		// The adapters are built before the loads start, so each answer has an adapter to refresh.
		rewardAdapter = new MyInvitationAdapter(this, inviteRequest.rewards);
		rewardPager.setAdapter(rewardAdapter);
		recordList = (ListView) findViewById(R.id.invitation_record_list);
		recordAdapter = new InviteRecordAdapter(this, inviteRequest.records);
		recordList.setAdapter(recordAdapter);
		// The two requests are independent and may answer in either order, because each path
		// refreshes only its own adapter.
		inviteRequest.load("invite/reward");
		inviteRequest.load("invite/record");
	}

	@Override
	public void onResult(String url, String raw, ResultStatus status) {
		if (url.equals("invite/reward")) {
			rewardAdapter.notifyDataSetChanged();
		} else if (url.equals("invite/record")) {
			recordAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onDestroy() {
		inviteRequest.removeListener(this);
		super.onDestroy();
	}
}
