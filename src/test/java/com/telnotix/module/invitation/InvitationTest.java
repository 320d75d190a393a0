/*
 * Signs a customer in and waits for the invite screen to load its code from the stub server. It
 * then shares that code through the share screen's copy-link option and checks the copied link.
 * Next it adds a user row carrying the same invite code straight into the server state. Finally it
 * checks that the reward screen lists one record and one reward. The waits poll until the
 * asynchronously loaded views are filled.
 */
package com.telnotix.module.invitation;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.meltarix.android.fydj.R;
import com.telnotix.module.enter.AppRunner;
import com.telnotix.module.other.ShareActivity;
import com.telnotix.module.sign.AccountTestBase;

import org.json.JSONObject;
import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;

/** The invite code shared (link copied), and a friend who signed up with it as a reward. */
public class InvitationTest extends AccountTestBase {

	@Test
	public void theInviteCodeIsSharedAndAnInvitedFriendShowsAsAReward() throws Exception {
		signInAlice();
		final ShareQRCodeActivity invite = start(ShareQRCodeActivity.class, new Intent(app, ShareQRCodeActivity.class));
		// The code arrives from the server after the screen starts, so the test waits until the
		// view holds any text.
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return invite.inviteCodeView.length() > 0;
			}
		});
		String code = invite.inviteCodeView.getText().toString();
		invite.findViewById(R.id.share_qrcode_share).performClick();
		// The share screen is not launched for real; the intent the share button started is taken
		// and started by the test.
		ShareActivity share = start(ShareActivity.class, nextStarted());
		AppRunner.tap(share.getWindow().getDecorView(), app.getString(R.string.share_copy_link));
		ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
		// The copied link must carry the code as a "code=" parameter.
		assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("code=" + code));

		// The new user row reuses the shared code as its invite_code, so the reward screen has
		// exactly one invited friend to list.
		server.getState().table("users").add(new JSONObject("{\"id\":9,\"name\":\"frank\",\"group\":\"customer\",\"invite_code\":\"" + code + "\",\"last_login\":\"2026-12-01 10:00:00\"}"));
		final InvitationWinRewardActivity rewards = start(InvitationWinRewardActivity.class, new Intent(app, InvitationWinRewardActivity.class));
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// Both lists must be filled before the test ends: one invite record and one
				// reward.
				return rewards.recordAdapter.getCount() == 1 && rewards.rewardAdapter.getCount() == 1;
			}
		});
	}
}
