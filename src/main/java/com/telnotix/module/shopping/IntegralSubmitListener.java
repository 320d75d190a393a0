/*
 * Checks the points typed into IntegralActivity when submit is clicked. Empty input closes the
 * screen at once with RESULT_OK. Otherwise the text must parse as an int, be no greater than
 * maxIntegral and not begin with '0' before it goes to integralModel.validateIntegral.
 */
package com.telnotix.module.shopping;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;

import com.telnotix.expand.common.MessageToast;
import com.meltarix.android.fydj.R;

class IntegralSubmitListener implements View.OnClickListener {
		final IntegralActivity activity;

		IntegralSubmitListener(IntegralActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View para) {

			// Both messages are read up front: message is shown for an unparsable or too large
			// score, msg for a leading zero.
			final Resources res = activity.getBaseContext().getResources();
			String message = res.getString(R.string.integral_enter_score);
			String msg = res.getString(R.string.integral_score_not_zero);

			if (!activity.integralInput.getText().toString().equals("")) {
				// Integer.valueOf throws NumberFormatException on non-digits or values beyond int
				// range; such input gets the same toast as a score above maxIntegral.
				int score;
				try {
					score = Integer.valueOf(activity.integralInput.getText().toString());
				} catch (NumberFormatException e) {
					MessageToast toast = new MessageToast(activity, message);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
					return;
				}

				if (score > activity.maxIntegral) {
					MessageToast toast = new MessageToast(activity, message);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				} else {

					// This checks the raw first character, not the parsed value: "05" parses to 5
					// but still gets msg, as does "0".
					String CurTemp = String.valueOf(activity.integralInput.getText().charAt(0));
					if (CurTemp.equals("0"))
					{
						MessageToast toast = new MessageToast(activity, msg);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
					}else {
						activity.integralModel.validateIntegral(activity.integralInput.getText().toString());
					}
				}
			} else {
				// Empty input is not an error: the result carries input "" with empty bonus and
				// bonus_formated extras.
				Intent in = new Intent();
				in.putExtra("input", activity.integralInput.getText().toString());
				in.putExtra("bonus", "");
				in.putExtra("bonus_formated", "");
				activity.setResult(Activity.RESULT_OK, in);
				activity.finish();
			}

		}
	}
