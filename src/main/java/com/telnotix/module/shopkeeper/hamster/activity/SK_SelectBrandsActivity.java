/*
 * Shows a list of brands passed in as JSON under the "brands" intent extra. onCreate parses them
 * into Brand objects, and initViews binds them to a swipe list through BrandsListAdapter. Back,
 * confirm and item actions are handed to separate listener classes that receive this activity. The
 * hardware back key sets result 99 and finishes.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnotix.module.shopkeeper.component.view.SwipeListView2;
import com.telnotix.module.shopkeeper.hamster.adapter.BrandsListAdapter;
import com.telnotix.module.shopkeeper.hamster.model.Brand;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 品牌选择
 */
public class SK_SelectBrandsActivity extends BaseActivity{

    private TextView titleText;
    private ImageView backButton;
    
    private Button saveButton;
    
    BrandsListAdapter brandsAdapter;

    /**
     * Filled once in onCreate before initViews, which builds the adapter from it.
     */
    ArrayList<Brand> brands = new ArrayList<Brand>();
    
    SwipeListView2 listView;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sk_act_select_brands);
		
		String brandsData = getIntent().getStringExtra("brands");
		// A missing or empty extra leaves the list empty; malformed JSON is only logged, and
		// brands parsed before a failing element stay in the list.
		if (!TextUtils.isEmpty(brandsData)) {
			try {
				JSONObject parseObject = new JSONObject(brandsData);
				// The extra is an object whose "brands" array holds one JSON object per Brand; a
				// missing or empty array gives an empty list.
				JSONArray optJSONArray = parseObject.optJSONArray("brands");
				brands.clear();
				if (optJSONArray != null && optJSONArray.length() > 0) {
					Brand brand;
					for (int i = 0; i < optJSONArray.length(); i++) {
						brand = Brand.fromJson(optJSONArray.getJSONObject(i));
						brands.add(brand);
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
		titleText.setText(resources.getText(R.string.sk_select_brand_list));
		
		backButton = (ImageView)findViewById(R.id.top_view_back);
		listView=(SwipeListView2) findViewById(R.id.slv_brands_list);
		
		saveButton = (Button)findViewById(R.id.btn_brands_save);
		
		backButton.setOnClickListener(new SelectBrandsCancelListener(this));
		
		saveButton.setOnClickListener(new SelectBrandsConfirmListener(this));
		
		// The adapter gets the list and the list view's right-view width; the null check keeps an
		// existing adapter if initViews runs again.
		if(brandsAdapter == null){ 
			brandsAdapter = new BrandsListAdapter(this,brands,listView.getRightViewWidth());
		}
		
		brandsAdapter.setOnItemClickListener(new SelectBrandsItemActionListener(this));
		
		listView.setAdapter(brandsAdapter);
		listView.flag = 0;

	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (KeyEvent.KEYCODE_BACK == keyCode) {
			// Back returns result 99 with no intent and consumes the key, so the default back
			// handling does not run.
			setResult(99);
			SK_SelectBrandsActivity.this.finish();
		}
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
	
	
}
