/*
 * Builds a screen where the user types a number of points and sees the usable cap, then waits for
 * the cart request's answer. onCreate wires the views and click listeners and registers the
 * activity with a CartManager. It then fills the input from the caller and derives maxIntegral
 * from the "integral" extra. onResult reacts only to the validate/integral answer. It reads the
 * valued points from the CartManager's stored response and closes with them, or shows the error
 * and keeps the screen open.
 */
package com.telnotix.module.shopping;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.CartManager;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.utils.PriceUtils;
import com.meltarix.android.fydj.R;

import org.json.JSONObject;

/**
 * Points for an order: the user enters how many points to spend (at most the smaller of his points
 * and the order's cap), the server values them (validate/integral) and the value goes back to the
 * checkout as input, bonus and bonus_formated.
 */
public class IntegralActivity extends BaseActivity implements AddressResultListener {
	EditText integralInput;
	/**
	 * Smaller of your_integral and order_max_integral, e.g. 500 owned and a cap of 200 gives 200;
	 * 0 when the "integral" extra cannot be read.
	 */
	int maxIntegral;
	CartManager integralModel;
	private TextView tipsText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_integral);
		integralInput = (EditText) findViewById(R.id.integral_input);
		tipsText = (TextView) findViewById(R.id.integral_tips);
		findViewById(R.id.integral_close).setOnClickListener(new IntegralCloseListener(this));
		findViewById(R.id.integral_clear).setOnClickListener(new IntegralClearTextListener(this));
		((Button) findViewById(R.id.integral_submit)).setOnClickListener(new IntegralSubmitListener(this));
		integralModel = new CartManager(this);
		// Without this registration onResult would never receive the CartManager's answers.
		integralModel.addResponseListener(this);

		Intent intent = getIntent();
		String input = intent.getStringExtra("integral_num");
		// A missing "integral_num" extra leaves the field as the layout defines it.
		if (input != null) {
			integralInput.setText(input);
		}
		try {
			// A missing or malformed extra throws here; the catch below then sets maxIntegral to 0
			// and leaves the tip text untouched.
			JSONObject order = new JSONObject(intent.getStringExtra("integral"));
			int yourIntegral = PriceUtils.toInt(order.optString("your_integral"));
			maxIntegral = Math.min(yourIntegral, PriceUtils.toInt(order.optString("order_max_integral")));
			// The string resource holds a "#replace#" placeholder that is swapped for the cap,
			// e.g. 200.
			tipsText.setText(getResources().getString(R.string.integral_max_use).replace("#replace#", "" + maxIntegral));
		} catch (Exception e) {
			maxIntegral = 0;
		}
	}

	@Override
	public void onResult(String url, String rawResult, ResultStatus status) {
		// Answers for any other path arrive here too and are ignored.
		if (url.equals("validate/integral")) {
			if (status.getSucceed() == 1) {
				// The bonus is taken from integralModel.integralResponse, not from rawResult.
				JSONObject data = integralModel.integralResponse.optJSONObject("data");
				Intent in = new Intent();
				// The text goes back exactly as typed, so the caller sees the same value it may
				// pass in again as "integral_num".
				in.putExtra("input", integralInput.getText().toString());
				in.putExtra("bonus", data.optString("bonus"));
				in.putExtra("bonus_formated", data.optString("bonus_formated"));
				setResult(Activity.RESULT_OK, in);
				finish();
			} else {
				// On failure the server's error text is shown centred and the activity stays open
				// for another entry.
				MessageToast toast = new MessageToast(this, status.getErrorDesc());
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		}
	}
}
