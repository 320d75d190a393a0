/*
 * Shows a read-only list of the goods the caller has already selected, parsed from the "goods"
 * JSON extra. This screen uses the same layout and list view id as the selected-gifts screen, but
 * with its own title and adapter. onCreate fills the goods list first, and then initView binds
 * SelectedGoodsAdapter to it. Only the back button is wired, to a listener that is given this
 * activity.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnotix.expand.common.MyListView;
import com.telnotix.module.shopkeeper.hamster.adapter.SelectedGoodsAdapter;
import com.telnotix.module.shopkeeper.hamster.model.GOODS;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 已选商品界面
 */

public class SK_SelectedGoodsActivity extends BaseActivity {

	private ArrayList<GOODS> goods = new ArrayList<>();//商品集合
	private MyListView goodsListView;//商品list
	private ImageView backButton;//返回按钮
	private TextView titleText;//标题
	private SelectedGoodsAdapter goodsAdapter;//商品适配器

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sk_act_selected_gifts);
		
		//页面传递过来的商品json字符串
		Intent intent = getIntent();
		String giftJson = intent.getStringExtra("goods");
		
		// With no extra the screen opens with an empty list. The expected shape is
		// {"goods":[...]}.
		if (!TextUtils.isEmpty(giftJson)) {
			try {
				JSONObject goodsObject = new JSONObject(giftJson);
				JSONArray goodsArr = goodsObject.optJSONArray("goods");
				goods.clear();
				//转换成对象
				if (goodsArr != null && goodsArr.length() > 0) {
					for (int i = 0; i < goodsArr.length(); i++) {
						JSONObject goodsItemObject = goodsArr.getJSONObject(i);
						GOODS goodsItem = GOODS.fromJson(goodsItemObject);
						goods.add(goodsItem);
					}
				}
			} catch (JSONException e) {
				// Goods read before a malformed entry are kept, and the rest are not shown.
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
		titleText.setText(resources.getText(R.string.sk_selected_goods));
		backButton = (ImageView) findViewById(R.id.top_view_back);
		// The list is looked up by the gifts list id because the gifts layout is the one inflated
		// in onCreate.
		goodsListView = (MyListView) findViewById(R.id.mlv_gifts_list);
		backButton.setOnClickListener(new SelectedGoodsCloseListener(this));
		// This is always null here since initView is only called from onCreate, so the adapter
		// wraps the list parsed above.
		if (goodsAdapter == null) {
			goodsAdapter = new SelectedGoodsAdapter(this, goods);
		}
		goodsListView.setAdapter(goodsAdapter);
	}
	
	
}
