/*
 * Checks the typed number or address, asks BindRequest for a code, then runs a 60-second
 * CountDownTimer. The timer shows the seconds left on the disabled button, and at the end it
 * enables the button again with the resend label. cancel() lets the owning screen stop the timer.
 */
package com.telnotix.module.usercenter;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import com.telnotix.expand.common.MessageToast;
import com.meltarix.android.fydj.R;

/**
 * The send-code button of the bind screens: start() sends a code to the number or address typed
 * and keeps the button off for 60 seconds, counting down on it.
 */
class CodeCountDown {
	private final Context context;
	private final TextView button;
	private final EditText input;
	private final BindRequest request;
	private final String type;
	private CountDownTimer timer;

	CodeCountDown(Context context, TextView button, EditText input, BindRequest request, String type) {
		this.context = context;
		this.button = button;
		this.input = input;
		this.request = request;
		this.type = type;
	}

	void start() {
		String value = input.getText().toString().trim();
		// Blank input sends nothing and starts no timer.
		if (value.length() == 0) {
			MessageToast toast = new MessageToast(context, R.string.bind_input_empty);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			return;
		}
		request.sendCode(type, value);
		button.setEnabled(false);
		timer = new CountDownTimer(60000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				// Whole seconds, truncated: 42500 ms left shows "42s".
				button.setText(millisUntilFinished / 1000 + "s");
			}

			@Override
			public void onFinish() {
				button.setEnabled(true);
				button.setText(R.string.bind_resend_code);
			}
		};
		timer.start();
	}

	void cancel() {
		// timer is null until the first start(); cancelling does not enable the button again.
		if (timer != null) {
			timer.cancel();
		}
	}
}
