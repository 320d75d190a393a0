/*
 * Loads invite/user once in onCreate. On a successful answer it shows the invite code and a 400 by
 * 400 QR bitmap of the invite link. The share button sends ShareActivity the share text (a fixed
 * string followed by the code), the title and the link. Both buttons read the InviteRequest
 * fields, which stay empty strings until the answer arrives. The rewards button opens
 * InvitationWinRewardActivity, which makes its own request.
 */
package com.telnotix.module.invitation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltarix.android.fydj.R;
import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.module.other.ShareActivity;
import com.telnotix.utils.QrCodeUtils;

/**
 * Invite friends: the customer's invite code and the QR code of its link, sharing the link, and
 * the rewards won so far (InvitationWinRewardActivity).
 */
public class ShareQRCodeActivity extends BaseActivity implements View.OnClickListener, AddressResultListener {
	ImageView qrCodeView;
	TextView inviteCodeView;
	InviteRequest inviteRequest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_share_qrcode);
		topView = (TelnoTixTopView) findViewById(R.id.share_qrcode_topview);
		topView.setTitleText(R.string.invite_title);
		topView.setLeftType(1);
		topView.setLeftBackImage(R.drawable.header_back_arrow, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		qrCodeView = (ImageView) findViewById(R.id.share_qrcode_image);
		inviteCodeView = (TextView) findViewById(R.id.share_qrcode_code);
		findViewById(R.id.share_qrcode_share).setOnClickListener(this);
		findViewById(R.id.share_qrcode_rewards).setOnClickListener(this);
		inviteRequest = new InviteRequest(this);
		inviteRequest.addResponseListener(this);
		// The listener is added before the load, so the answer is not missed.
		inviteRequest.load("invite/user");
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.share_qrcode_share) {
			Intent intent = new Intent(this, ShareActivity.class);
			// Before the answer arrives, the code is empty, so only the fixed text is shared and
			// the link extra is an empty string.
			intent.putExtra("share_content", AppResources.getString(R.string.invite_share_content) + inviteRequest.inviteCode);
			intent.putExtra("share_goods_name", AppResources.getString(R.string.invite_title));
			intent.putExtra("share_goods_url", inviteRequest.inviteUrl);
			startActivity(intent);
		} else if (v.getId() == R.id.share_qrcode_rewards) {
			startActivity(new Intent(this, InvitationWinRewardActivity.class));
		}
	}

	@Override
	public void onResult(String url, String raw, ResultStatus status) {
		// Only invite/user is sent from here, so any successful answer is taken as the user's code
		// and link.
		if (status.getSucceed() == 1) {
			inviteCodeView.setText(inviteRequest.inviteCode);
			qrCodeView.setImageBitmap(QrCodeUtils.createQrCode(inviteRequest.inviteUrl, 400, 400, null));
		}
	}

	@Override
	protected void onDestroy() {
		// Unhooks this screen from the request, so an answer that arrives after finish does not
		// touch its views.
		inviteRequest.removeListener(this);
		super.onDestroy();
	}
}
