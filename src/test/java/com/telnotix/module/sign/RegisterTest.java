/*
 * Registers a new mobile in three steps: ask for a code, check the code, then give a user name and
 * password. The new user must be stored and signed in. A mobile that is already registered gets a
 * dialog pointing to login, and no code is sent. A table of bad names and passwords must each stop
 * with their own toast before any user is created.
 */
package com.telnotix.module.sign;

import android.content.Intent;

import com.meltarix.android.fydj.R;

import org.json.JSONObject;
import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Register with a mobile, its SMS code, a user name and a password; the name and password rules. */
public class RegisterTest extends AccountTestBase {

	@Test
	public void aNewMobileGetsACodeAndRegistersSignedIn() throws Exception {
		GetCodeActivity getCode = start(GetCodeActivity.class, new Intent(app, GetCodeActivity.class));
		type(getCode, R.id.get_code_phone, "13900000077");
		getCode.findViewById(R.id.get_code_next).performClick();
		// An unregistered mobile must move on to CheckCodeActivity. That screen is started from
		// the launched intent, which carries the mobile.
		Intent toCheck = waitStarted();
		assertEquals(CheckCodeActivity.class.getName(), toCheck.getComponent().getClassName());

		CheckCodeActivity check = start(CheckCodeActivity.class, toCheck);
		// The code typed is the one the server stored for this mobile.
		type(check, R.id.check_code_code, smsCode("13900000077"));
		check.findViewById(R.id.check_code_next).performClick();
		Intent toRegister = waitStarted();
		// The mobile is handed to the register screen as its "userName" extra.
		assertEquals("13900000077", toRegister.getStringExtra("userName"));

		final MobileRegisterActivity register = start(MobileRegisterActivity.class, toRegister);
		type(register, R.id.et_username, "dave_1");
		type(register, R.id.setpassword_password, "dave#123");
		register.findViewById(R.id.setpassword_next).performClick();
		// After the screen finishes, the server row must link the new name to the mobile, and the
		// app must hold that user.
		waitFinished(register);
		JSONObject user = server.getState().find("users", "name", "dave_1");
		assertEquals("13900000077", user.optString("mobile_phone"));
		assertEquals("dave_1", app.getCurrentUser().getName());
	}

	@Test
	public void aRegisteredMobileIsOfferedTheLogin() throws Exception {
		final GetCodeActivity getCode = start(GetCodeActivity.class, new Intent(app, GetCodeActivity.class));
		type(getCode, R.id.get_code_phone, "13800000001");
		getCode.findViewById(R.id.get_code_next).performClick();
		// For a registered mobile the test waits for the dialog. No SMS code row may exist, and
		// the dialog's positive button must open LoginActivity.
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return getCode.dialog != null && getCode.dialog.baseDialog.isShowing();
			}
		});
		assertNull(smsCode("13800000001"));
		getCode.dialog.positiveButton.performClick();
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void userNameAndPasswordRulesStopTheRequest() {
		MobileRegisterActivity register = start(MobileRegisterActivity.class,
				new Intent(app, MobileRegisterActivity.class).putExtra("userName", "13900000078"));
		// Each row holds a user name, a password and the expected toast. The cases are a
		// three-character name, an empty password, a five-character password, and a password with
		// a space. Each toast is read right after its click.
		String[][] cases = {
				{"abc", "abc123", app.getString(R.string.username_tips2) + app.getString(R.string.input_username_tips1)},
				{"abcd", "", app.getString(R.string.register_password_cannot_be_empty)},
				{"abcd", "12345", app.getString(R.string.register_pwd_tooshort)},
				{"abcd", "abc 123", app.getString(R.string.register_pwd_format_false)},
		};
		for (String[] c : cases) {
			type(register, R.id.et_username, c[0]);
			type(register, R.id.setpassword_password, c[1]);
			register.findViewById(R.id.setpassword_next).performClick();
			assertEquals(c[2], lastToast());
		}
		// The test expects the symbols * # @ . & _ to be accepted by isPasswordValid, and the
		// hyphen to be refused.
		assertTrue(MobileRegisterActivity.isPasswordValid("a*#@.&_9"));
		assertFalse(MobileRegisterActivity.isPasswordValid("abc-123"));
		// No user "abcd" exists afterwards, which shows that none of the cases reached
		// registration.
		assertNull(server.getState().find("users", "name", "abcd"));
	}
}
