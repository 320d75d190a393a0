/*
 * Shows a list of categories passed in as JSON under the "category" intent extra. onCreate parses
 * them into CATEGORY objects, and initViews binds them to a swipe list through
 * CategorySelectAdapter. Back, confirm and item actions go to separate listener classes that
 * receive this activity. The hardware back key returns the current list to the caller with result
 * 99.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnotix.module.shopkeeper.component.view.SwipeListView2;
import com.telnotix.module.shopkeeper.hamster.adapter.CategorySelectAdapter;
import com.telnotix.module.shopkeeper.hamster.model.CATEGORY;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分类选择Activity
 */
public class SK_SelectCategoryActivity extends BaseActivity {

    private TextView titleText;
    private ImageView backButton;
    
    private Button saveButton;
    
    CategorySelectAdapter categoryAdapter;

    /**
     * Filled in onCreate and returned as it stands when the back key is pressed.
     */
    ArrayList<CATEGORY> categories = new ArrayList<CATEGORY>();
    
    SwipeListView2 listView;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sk_act_select_category);
		
		String categorysData = getIntent().getStringExtra("category");
		// A missing or empty extra leaves the list empty; malformed JSON is only logged, and
		// categories parsed before a failing element stay in the list.
		if (!TextUtils.isEmpty(categorysData)) {
			try {
				JSONObject parseObject = new JSONObject(categorysData);
				// The extra is an object whose "category" array holds one JSON object per
				// CATEGORY.
				JSONArray optJSONArray = parseObject.optJSONArray("category");
				categories.clear();
				if (optJSONArray != null && optJSONArray.length() > 0) {
					CATEGORY category;
					for (int i = 0; i < optJSONArray.length(); i++) {
						category = CATEGORY.fromJson(optJSONArray.getJSONObject(i));
						categories.add(category);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		initViews();
	}
	
	private void initViews(){
		
		titleText = (TextView)findViewById(R.id.top_view_text);
		titleText.setText(resources.getText(R.string.sk_select_category_list));
		
		backButton = (ImageView)findViewById(R.id.top_view_back);
		listView=(SwipeListView2) findViewById(R.id.slv_category_list);
		
		saveButton = (Button)findViewById(R.id.btn_category_save);
		
		backButton.setOnClickListener(new SelectCategoryBackListener(this));
		
		saveButton.setOnClickListener(new SelectCategoryConfirmListener(this));
		
		// The adapter gets the list and the list view's right-view width; the null check keeps an
		// existing adapter if initViews runs again.
		if(categoryAdapter == null){ 
			categoryAdapter = new CategorySelectAdapter(SK_SelectCategoryActivity.this,categories,listView.getRightViewWidth());
		}
		
		categoryAdapter.setOnItemClickListener(new SelectCategoryItemActionListener(this));
		
		listView.setAdapter(categoryAdapter);
		listView.flag = 0;

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (KeyEvent.KEYCODE_BACK == keyCode) {
			// Unlike the brand and gift screens, back returns the categories list as a
			// Serializable extra under "category" with result 99.
			final Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putSerializable("category", categories);
			intent.putExtras(bundle);
			setResult(99, intent);
			SK_SelectCategoryActivity.this.finish();
		}
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
}
