/*
 * Shows a read-only list of the categories the caller has already selected, passed in as a JSON
 * string. onCreate parses the "category" extra into the categories list before initView builds the
 * adapter over that list, so parsing must come first. Only the back button is wired, to a listener
 * that is given this activity.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnotix.expand.common.MyListView;
import com.telnotix.module.shopkeeper.hamster.adapter.SelectedCategoryAdapter;
import com.telnotix.module.shopkeeper.hamster.model.CATEGORY;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 已选分类界面
 */
public class SK_SelectedCategoryActivity extends BaseActivity {
	
	private ArrayList<CATEGORY> categories = new ArrayList<>();//分类集合
	private MyListView categoryListView;//分类listview
	private ImageView backButton;//返回按钮
	private TextView titleText;//标题
	private SelectedCategoryAdapter categoryAdapter;//分类适配器

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sk_act_selected_category);
		
		//页面传递过来的数据
		Intent intent = getIntent();
		String categoryJason = intent.getStringExtra("category");
		
		// An empty or missing extra gives an empty list. The extra key and the array key inside it
		// are both "category", as in {"category":[...]}.
		if (!TextUtils.isEmpty(categoryJason)) {
			try {
				JSONObject object = new JSONObject(categoryJason);
				// If this key is absent or not an array, optJSONArray gives null and nothing is
				// added.
				JSONArray cArr = object.optJSONArray("category");
				categories.clear();
				if (cArr != null && cArr.length() > 0) {
					for (int i = 0; i < cArr.length(); i++) {
						JSONObject categoryObject = cArr.getJSONObject(i);
						CATEGORY category = CATEGORY.fromJson(categoryObject);
						categories.add(category);
					}
				}
			} catch (JSONException e) {
				// Categories parsed before a bad entry are kept, and the later ones are skipped.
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
		titleText.setText(resources.getText(R.string.sk_selected_category));
		backButton = (ImageView) findViewById(R.id.top_view_back);
		categoryListView = (MyListView) findViewById(R.id.mlv_category_list);
		backButton.setOnClickListener(new SelectedCategoryCloseListener(this));
		// This is always null here because initView is called once, from onCreate, so the adapter
		// wraps the list that was just filled.
		if (categoryAdapter == null) {
			categoryAdapter = new SelectedCategoryAdapter(this, categories);
		}
		categoryListView.setAdapter(categoryAdapter);
	}

}
