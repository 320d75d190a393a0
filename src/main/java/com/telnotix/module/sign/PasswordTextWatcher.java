package com.telnotix.module.sign;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Enables the login button while the password field holds text, and disables it when empty.
 */
class PasswordTextWatcher implements TextWatcher {
	final SK_LoginActivity activity;

	PasswordTextWatcher(SK_LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Any character, spaces included, counts as filled.
		boolean filled = !TextUtils.isEmpty(s.toString());
		// Both flags are set because a View keeps clickable and enabled separately.
		activity.loginButton.setClickable(filled);
		activity.loginButton.setEnabled(filled);
	}
}
