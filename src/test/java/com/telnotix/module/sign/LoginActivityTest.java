/*
 * Covers sign-in by name and password. A successful sign-in returns RESULT_OK, keeps a session id
 * and sets the current user. A "from" extra of "cart" opens the cart instead. The tests also cover
 * an empty name, a wrong password, and a QQ sign-in that ends with no new screen.
 */
package com.telnotix.module.sign;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.meltarix.android.fydj.R;
import com.telnotix.module.shopping.ShoppingCartActivity;
import com.telnotix.utils.SpUtils;

import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Signing in with name and password, the routing by the "from" extra, and its failures. */
public class LoginActivityTest extends AccountTestBase {

	/**
	 * Starts a fresh LoginActivity, types both fields and clicks sign-in. It returns at once
	 * without waiting, so each caller waits for whatever its own case produces.
	 */
	private LoginActivity typeAndSignIn(Intent intent, String name, String password) {
		LoginActivity login = start(LoginActivity.class, intent);
		((EditText) login.findViewById(R.id.login_name)).setText(name);
		((EditText) login.findViewById(R.id.login_password)).setText(password);
		login.findViewById(R.id.login_login).performClick();
		return login;
	}

	@Test
	public void signingInReturnsSignedInAndKeepsTheSession() throws Exception {
		final LoginActivity login = typeAndSignIn(new Intent(app, LoginActivity.class), "alice", "alice123");
		// The result is checked only after the activity has finished. A non-empty "sid" under
		// "userInfo" in shared preferences is the kept session.
		waitFinished(login);
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		assertTrue(shadowOf(login).getResultIntent().getBooleanExtra("signIn", false));
		assertFalse(SpUtils.getString(app, "userInfo", "sid").isEmpty());
		assertEquals("alice", app.getCurrentUser().getName());
	}

	@Test
	public void fromCartOpensTheCartAfterSigningIn() throws Exception {
		// With "from" set to "cart", the screen started next must be ShoppingCartActivity, and the
		// login screen must be finishing.
		LoginActivity login = typeAndSignIn(new Intent(app, LoginActivity.class).putExtra("from", "cart"), "alice", "alice123");
		assertEquals(ShoppingCartActivity.class.getName(), waitStarted().getComponent().getClassName());
		assertTrue(login.isFinishing());
	}

	@Test
	public void emptyNameIsRefusedAndAWrongPasswordIsCleared() throws Exception {
		// The empty-name toast is checked straight after the click with no wait, so this refusal
		// happens before any request is sent.
		LoginActivity login = typeAndSignIn(new Intent(app, LoginActivity.class), "", "alice123");
		assertEquals(app.getString(R.string.register_user_name_cannot_be_empty), lastToast());

		final LoginActivity again = typeAndSignIn(new Intent(app, LoginActivity.class), "alice", "wrong-pass");
		// A wrong password is detected by waiting for the password field to be cleared. The toast
		// is read after that, and the screen must stay open.
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return again.passwordEdit.getText().length() == 0;
			}
		});
		assertEquals(app.getString(R.string.login_invalid_password), lastToast());
		assertFalse(again.isFinishing());
		// Reads the first, empty-name screen, whose sign-in button is expected to be disabled by
		// now.
		assertFalse(login.findViewById(R.id.login_login).isEnabled());
	}

	@Test
	public void qqSignInIsCancelledByTheSignInService() {
		LoginActivity login = start(LoginActivity.class, new Intent(app, LoginActivity.class));
		login.findViewById(R.id.qq_login).performClick();
		// Runs the posted work on the main looper. Afterwards nothing may have started and the
		// screen must not be finishing.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertFalse(login.isFinishing());
		assertEquals(null, nextStarted());
	}
}
