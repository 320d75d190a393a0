/*
 * Shows a read-only list of the brands the caller has already selected, taken from a JSON string
 * extra. onCreate fills the brands list from the "brands" extra, and then initView binds an
 * adapter over that list. The back button is wired to a listener that is given this activity.
 * There is no save or result path.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnotix.expand.common.MyListView;
import com.telnotix.module.shopkeeper.hamster.adapter.SelectedBrandsAdapter;
import com.telnotix.module.shopkeeper.hamster.model.Brand;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 已选品牌界面
 */
public class SK_SelectedBrandsActivity extends BaseActivity {
	
	private ArrayList<Brand> brands = new ArrayList<>();
	private MyListView brandsListView;
	private ImageView backButton;
	private TextView titleText;
	private SelectedBrandsAdapter brandsAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sk_act_selected_brands);
		
		Intent intent = getIntent();
		String brandJson = intent.getStringExtra("brands");
		
		// With no extra the list stays empty. The expected shape is {"brands":[...]}. A missing
		// "brands" key, or one that is not an array, also gives an empty list.
		if (!TextUtils.isEmpty(brandJson)) {
			try {
				JSONObject brandObject = new JSONObject(brandJson);
				JSONArray brandArr = brandObject.optJSONArray("brands");
				brands.clear();
				if (brandArr != null && brandArr.length() > 0) {
					for (int i = 0; i < brandArr.length(); i++) {
						JSONObject brandItem = brandArr.getJSONObject(i);
						Brand brand = Brand.fromJson(brandItem);
						brands.add(brand);
					}
				}
			} catch (JSONException e) {
				// A parse error keeps the brands read before the bad item and drops the rest.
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
		titleText.setText(resources.getText(R.string.sk_selected_brands));
		backButton = (ImageView) findViewById(R.id.top_view_back);
		brandsListView = (MyListView) findViewById(R.id.mlv_brands_list);
		backButton.setOnClickListener(new SelectedBrandsCloseListener(this));
		
		// initView runs only once, from onCreate, so the adapter is created here over the list
		// filled above.
		if (brandsAdapter == null) {
			brandsAdapter = new SelectedBrandsAdapter(this, brands);
		}
		brandsListView.setAdapter(brandsAdapter);
	}
	
}
