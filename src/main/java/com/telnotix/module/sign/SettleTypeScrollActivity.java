/*
 * Shows a bottom-anchored, full-width picker for choosing a settle-in type from the string array
 * in the settle_type extra. The wheel starts at WheelDataProvider's selected position. A tap
 * outside the content, or Back, closes it without a result, while returnResult hands back the
 * chosen string as settle_type_result with RESULT_OK. Every close runs the overridden finish and
 * its slide animation.
 */
package com.telnotix.module.sign;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.TextView;

import com.telnotix.base.BaseActivity;
import com.telnotix.expand.wheel.WheelDataProvider;
import com.telnotix.expand.wheel.WheelPicker;
import com.meltarix.android.fydj.R;

public class SettleTypeScrollActivity extends BaseActivity {

	private WheelPicker wheelPicker;

	private TextView finishButton;

	private String[] settleTypes;

	private View contentView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		contentView = LayoutInflater.from(this).inflate(R.layout.settle_single_scroll, null);
		setContentView(contentView);

		Window window = this.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setLayout(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

		finishButton = (TextView) contentView.findViewById(R.id.tv_finish);

		settleTypes = getIntent().getStringArrayExtra("settle_type");

		WheelDataProvider provider = new WheelDataProvider(this);

		wheelPicker = new WheelPicker(contentView);

		// The start position comes from WheelDataProvider, not from the passed array, and is
		// assigned before the items are set.
		wheelPicker.selectedPosition = provider.getSelectedPosition();

		wheelPicker.setItems(settleTypes);

		finishButton.setOnClickListener(new SettleTypeScrollClickListener(this));

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) { //点击空白处自动结束
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Touches that reach the activity close it unless they fall inside the content plus a
			// margin. With content 400 px tall, viewY is 420, so a press at y = 430 or at y = -15
			// finishes, while a press at y = 100 does not.
			int viewY = contentView.getHeight() + 20;
			if (event.getX() >= -10 && event.getY() >= -10 && event.getY() < viewY) {

			} else {
				finish();
			}
		}
		return true;
	}

	/**
	 * Puts the wheel's selected entry of settleTypes under settle_type_result, sets RESULT_OK and
	 * closes through the finish override below.
	 */
	final void returnResult() {

		Intent intent = new Intent();
		intent.putExtra("settle_type_result", wheelPicker.getSelectedItem(settleTypes));
		this.setResult(RESULT_OK, intent);

		SettleTypeScrollActivity.this.finish();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		// Only Back is consumed, and it closes the screen.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
	}

}
