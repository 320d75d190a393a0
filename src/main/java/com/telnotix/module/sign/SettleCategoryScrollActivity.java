/*
 * Shows a single-column wheel of categories in a bottom-pinned window and returns the chosen
 * category's id and name. The list arrives as the serializable "settle_category" extra. It is
 * copied into a CATEGORY array and a parallel array of names, so a wheel position indexes both
 * arrays. The finish button's listener calls returnResult. Outside touches and Back close the
 * window through finish, which plays the slide animation.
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
import com.telnotix.base.model.CATEGORY;
import com.telnotix.expand.wheel.CategoryWheel;
import com.telnotix.expand.wheel.WheelDataProvider;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

/**
 * 结款中 类型选择
 * 
 */
public class SettleCategoryScrollActivity extends BaseActivity {
	private CategoryWheel categoryWheel;
	private TextView finishButton;
	private CATEGORY[] categories;
	private ArrayList<CATEGORY> categoryList = new ArrayList<CATEGORY>();
	private View contentView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LayoutInflater inflater = LayoutInflater.from(this);
		contentView = inflater.inflate(R.layout.settle_single_scroll, null);
		setContentView(contentView);

		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT); // 宽度设置

		finishButton = (TextView) contentView.findViewById(R.id.tv_finish);

		categoryList = (ArrayList<CATEGORY>) getIntent().getSerializableExtra(
				"settle_category");

		// Both arrays are sized from the list, so index i in items is the name of categories[i];
		// an empty list gives an empty wheel.
		categories = new CATEGORY[categoryList.size()];
		String[] items = new String[categoryList.size()];
		for (int i = 0; i < categories.length; i++) {
			categories[i] = categoryList.get(i);
			items[i] = categoryList.get(i).getName();
		}

		WheelDataProvider dataProvider = new WheelDataProvider(this);
		categoryWheel = new CategoryWheel(contentView);
		categoryWheel.provider = dataProvider.getProvider();
		categoryWheel.setItems(items);
		finishButton.setOnClickListener(new SettleCategoryClickListener(this));

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// The same bounds rule as the address picker: a touch more than 10 pixels beyond the
			// left or top edge, or 20 or more below the content height, closes the window.
			if (event.getX() < -10 || event.getY() < -10 || event.getY() >= contentView.getHeight() + 20) {
				finish();
			}
			break;
		}
		return true;
	}

	final void returnResult() {
		Intent intent = new Intent();
		// getSelected maps the wheel's position back to the CATEGORY at that index; both calls
		// read the same selection, so id and name match.
		intent.putExtra("settle_category_id", categoryWheel.getSelected(categories).getId());
		intent.putExtra("settle_category_result", categoryWheel.getSelected(categories).getName());
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	@Override
	public void finish() {
		super.finish();
		// Every close path, including returnResult and the Back key, ends with this slide-out
		// animation.
		overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
