/*
 * Resets a forgotten password through three screens: the mobile, its SMS code and the new
 * password. The server must store the new value. Local checks stop a short mobile, a wrong code
 * and a mismatched confirmation. A signed-in change must refuse a new password equal to the old
 * one and accept a different one.
 */
package com.telnotix.module.sign;

import android.content.Intent;

import com.meltarix.android.fydj.R;

import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** A forgotten password reset through an SMS code, and changing the password. */
public class PasswordTest extends AccountTestBase {

	/**
	 * Reads the stored password from the server's users table. The tests compare it directly with
	 * the text typed on screen.
	 */
	private String alicePassword() {
		return server.getState().find("users", "name", "alice").optString("password");
	}

	@Test
	public void aForgottenPasswordIsResetWithTheSmsCode() throws Exception {
		final GetPasswordActivity getPassword = start(GetPasswordActivity.class, new Intent(app, GetPasswordActivity.class));
		type(getPassword, R.id.get_password_mobile, "13800000001");
		getPassword.findViewById(R.id.get_password_next).performClick();
		// Waits until the server has stored an SMS code for the mobile. The code read below
		// depends on that row.
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return smsCode("13800000001") != null;
			}
		});
		// PostSMSActivity is started directly with the mobile extra, rather than from the intent
		// GetPasswordActivity launched.
		PostSMSActivity post = start(PostSMSActivity.class, new Intent(app, PostSMSActivity.class).putExtra("mobile", "13800000001"));
		type(post, R.id.post_sms_code, smsCode("13800000001"));
		post.findViewById(R.id.post_sms_next).performClick();
		// A correct code must lead to ResetPasswordActivity. That screen is started from this same
		// intent so that its extras carry over.
		Intent toReset = waitStarted();
		assertEquals(ResetPasswordActivity.class.getName(), toReset.getComponent().getClassName());

		ResetPasswordActivity reset = start(ResetPasswordActivity.class, toReset);
		type(reset, R.id.reset_password_new, "alice456");
		// The confirmation differs from the new password, so the submit must stop with
		// password_not_same. This is checked with no wait.
		type(reset, R.id.reset_password_confirm, "alice457");
		reset.findViewById(R.id.reset_password_submit).performClick();
		assertEquals(app.getString(R.string.password_not_same), lastToast());
		type(reset, R.id.reset_password_confirm, "alice456");
		reset.findViewById(R.id.reset_password_submit).performClick();
		assertEquals(LoginActivity.class.getName(), waitStarted().getComponent().getClassName());
		// The reset must reopen login and leave the new password in the server's users row.
		assertEquals("alice456", alicePassword());
	}

	@Test
	public void aWrongMobileOrCodeGoesNoFurther() {
		GetPasswordActivity getPassword = start(GetPasswordActivity.class, new Intent(app, GetPasswordActivity.class));
		// A seven-digit mobile is refused locally with register_num_format. Below, a three-digit
		// code is refused with register_wrong_code.
		type(getPassword, R.id.get_password_mobile, "1380000");
		getPassword.findViewById(R.id.get_password_next).performClick();
		assertEquals(app.getString(R.string.register_num_format), lastToast());
		PostSMSActivity post = start(PostSMSActivity.class, new Intent(app, PostSMSActivity.class).putExtra("mobile", "13800000001"));
		type(post, R.id.post_sms_code, "123");
		post.findViewById(R.id.post_sms_next).performClick();
		assertEquals(app.getString(R.string.register_wrong_code), lastToast());
	}

	@Test
	public void theSignedInCustomerChangesThePassword() throws Exception {
		// Changing the password requires a signed-in customer. A new password equal to the old one
		// is refused first. A different one must finish the screen and reach the server.
		signInAlice();
		final ChangePasswordActivity change = start(ChangePasswordActivity.class, new Intent(app, ChangePasswordActivity.class));
		type(change, R.id.change_password_old, "alice123");
		type(change, R.id.change_password_new, "alice123");
		type(change, R.id.change_password_confirm, "alice123");
		change.findViewById(R.id.change_password_submit).performClick();
		assertEquals(app.getString(R.string.new_old_pwd_cannot_be_same), lastToast());

		type(change, R.id.change_password_new, "alice789");
		type(change, R.id.change_password_confirm, "alice789");
		change.findViewById(R.id.change_password_submit).performClick();
		waitFinished(change);
		assertEquals("alice789", alicePassword());
	}
}
