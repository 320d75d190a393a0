/*
 * Switches the login password field between shown and masked text as the box is checked or
 * unchecked, by swapping its transformation method.
 */
package com.telnotix.module.sign;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

class LoginPasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener
{
	final LoginActivity activity;

	LoginPasswordVisibilityListener(LoginActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked)
	{
		if (isChecked)
		{
			this.activity.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		}
		else
		{
			this.activity.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
		}

	}
}
