/*
 * Shows a province/city/district wheel in a window pinned to the bottom of the screen and returns
 * the choice to the caller. The region list comes from a JSON array stored under the "userInfo"
 * preferences key "region". The wheel opens on the province, city and district passed in as intent
 * extras. The finish button's listener calls returnResult, which puts the wheel's text and id into
 * the result and closes the window. A touch outside the content, the Back key and returnResult all
 * end through the overridden finish, so each close plays the same slide animation.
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
import com.telnotix.base.model.CategoryNode;
import com.telnotix.expand.wheel.AreaWheel;
import com.telnotix.expand.wheel.WheelDataProvider;
import com.telnotix.utils.SpUtils;
import com.telnotix.utils.event.ModelItem;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * 结款中 地址选择
 * 
 */
public class SettleAddressScrollActivity extends BaseActivity {
	private AreaWheel areaWheel;
	private TextView finishButton;
	private String province;
	private String city;
	private String district;

	private View contentView;
	private String regionJson;
	private ArrayList<CategoryNode> regions;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LayoutInflater inflater = LayoutInflater.from(this);
		// Keeps the inflated root so that onTouchEvent can compare touch positions with its
		// height.
		contentView = inflater.inflate(R.layout.settle_area_scroll, null);
		setContentView(contentView);

		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM); // 显示在底部
		window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT); // 宽度设置

		WheelDataProvider dataProvider = new WheelDataProvider(this);
		areaWheel = new AreaWheel(contentView);
		areaWheel.provider = dataProvider.getProvider();
		finishButton = (TextView) contentView.findViewById(R.id.tv_finish);

		Intent intent = getIntent();
		province = intent.getStringExtra("settle_province");
		city = intent.getStringExtra("settle_city");
		district = intent.getStringExtra("settle_district");

		regions = new ArrayList<CategoryNode>();
		regionJson = SpUtils.getString(this, "userInfo", "region");
		// A missing or empty stored string leaves regions empty, and the wheel is still set up.
		if (regionJson != null && regionJson.length() > 0) {
			try {
				JSONArray jsonRegion = new JSONArray(regionJson);
				regions.clear();
				if (jsonRegion != null && jsonRegion.length() > 0) {
					for (int i = 0; i < jsonRegion.length(); i++) {
						CategoryNode node = CategoryNode.fromJson(jsonRegion.getJSONObject(i));
						// Nodes whose category id is 0 are skipped. If parsing fails partway, the
						// nodes added before the bad element stay in the list.
						if (node.getCategoryId() != 0)
							regions.add(node);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		setupWheel();
	}

	/**
	 * 设置地址WHEEL
	 */
	private void setupWheel() {
		areaWheel.setRegions(regions, province, city, district);
		finishButton.setOnClickListener(new SettleAddressClickListener(this));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// The margins tolerate touches just past the edges: with a content height of 600, a
			// touch at y=615 keeps the window open and one at y=620 closes it. Only the left, top
			// and bottom edges are tested.
			if (event.getX() < -10 || event.getY() < -10 || event.getY() >= contentView.getHeight() + 20) {
				finish();
			}
			break;
		}
		// Returns true for every event, so touches reach no other handler.
		return true;
	}

	final void returnResult() {
		Intent intent = new Intent();
		// The caller receives both the display text and the id form of the selection.
		intent.putExtra("settle_area_result", areaWheel.getResult());
		intent.putExtra("settle_area_id_result", areaWheel.getResultId());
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
		// Placed after super.finish() so the exit animation applies to this activity's closing.
		overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
	}
	@Override
	protected void onDestroy() {
		//反注册EventBus
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
	/**
	 * 接收EventBus，不做处理
	 */
	@Subscribe
	public void onEvent(ModelItem event) {
	}
}
