/*
 * Shows a read-only list of the gifts the caller has already selected, parsed from a JSON string
 * extra. onCreate turns the "gift" extra into SelectedGift items, and then initView shows them
 * through an adapter over the same list. The back button is handed to a listener that is given
 * this activity. Nothing is returned to the caller.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnotix.expand.common.MyListView;
import com.telnotix.module.shopkeeper.hamster.adapter.SelectedGiftsAdapter;
import com.telnotix.module.shopkeeper.hamster.model.SelectedGift;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 已选赠品界面
 */
public class SK_SelectedGiftsActivity extends BaseActivity {
	
	private ArrayList<SelectedGift> gifts = new ArrayList<>();//赠品集合
	private MyListView giftsListView;//赠品listview
	private ImageView backButton;//返回按钮
	private TextView titleText;//标题
	private SelectedGiftsAdapter giftsAdapter;//赠品适配器

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sk_act_selected_gifts);
		
		//页面传递过来的数据
		Intent intent = getIntent();
		String giftJson = intent.getStringExtra("gift");
		
		// With no extra the list stays empty. The expected input has the shape {"gift":[{...}]},
		// with the array under the same key name as the extra.
		if (!TextUtils.isEmpty(giftJson)) {
			try {
				JSONObject giftObject = new JSONObject(giftJson);
				JSONArray giftArr = giftObject.optJSONArray("gift");
				gifts.clear();
				// A null or empty array adds nothing, so the list shows no rows.
				if (giftArr != null && giftArr.length() > 0) {
					for (int i = 0; i < giftArr.length(); i++) {
						JSONObject gifinitemObject = giftArr.getJSONObject(i);
						SelectedGift giftItem = SelectedGift.fromJson(gifinitemObject);
						gifts.add(giftItem);
					}
				}
			} catch (JSONException e) {
				// A JSON error stops parsing, and the gifts added before it remain, e.g. with a
				// bad third entry, two gifts are shown.
				e.printStackTrace();
			}
		}
		
		initView();
	}
	
	
	/**
	 * 初始化界面
	 */
	private void initView() {
		titleText = (TextView) findViewById(R.id.top_view_text);
		titleText.setText(resources.getText(R.string.sk_discount_setting_gift_selected));
		backButton = (ImageView) findViewById(R.id.top_view_back);
		giftsListView = (MyListView) findViewById(R.id.mlv_gifts_list);
		backButton.setOnClickListener(new SelectedGiftsCloseListener(this));
		
		// initView runs only once, from onCreate, so the adapter is created here over the parsed
		// list.
		if (giftsAdapter == null) {
			giftsAdapter = new SelectedGiftsAdapter(this, gifts);
		}
		giftsListView.setAdapter(giftsAdapter);
	}
	
	
}
