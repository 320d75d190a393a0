/*
 * Shows the goods the caller passes in as a JSON string in a swipeable list, where the user picks
 * goods. onCreate fills the goods field from the "goods" extra, and then initView builds the
 * adapter over that same list, so parsing has to come first. Back, save and item clicks go to
 * listener objects that are given this activity. The hardware back key closes the screen with
 * result code 99.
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
import com.telnotix.module.shopkeeper.hamster.adapter.GoodsSelectAdapter;
import com.telnotix.module.shopkeeper.hamster.model.GOODS;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择商品列表界面
 */
public class SK_SelectGoodsActivity extends BaseActivity {

	ArrayList<GOODS> goods = new ArrayList<>();//这个goods数组每次进入的时候都应该是新的
	SwipeListView2 goodsListView;//商品列表listview
	GoodsSelectAdapter goodsAdapter;//商品列表适配器
	private ImageView backButton;//返回按钮
	private TextView titleText;//标题
	private Button saveButton;//保存按钮


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sk_act_select_goods);
		
		Intent intent = getIntent();
		String goodsJson = intent.getStringExtra("goods");
		
		// A missing or empty extra leaves the list empty, and the screen still opens. The extra is
		// an object that wraps the array, so {"goods":[{...},{...}]} gives two items.
		if (!TextUtils.isEmpty(goodsJson)) {
			try {
				JSONObject goodsObject = new JSONObject(goodsJson);
				JSONArray goodsArr = goodsObject.optJSONArray("goods");
				goods.clear();
				// optJSONArray returns null when the key is missing or is not an array, so that
				// case also gives an empty list.
				if (goodsArr != null && goodsArr.length() > 0) {
					for (int i = 0; i < goodsArr.length(); i++) {
						JSONObject goodsItem = goodsArr.getJSONObject(i);
						GOODS goodsdetail = GOODS.fromJson(goodsItem);
						goods.add(goodsdetail);
					}
				}
			} catch (JSONException e) {
				// Items parsed before a bad one stay in the list and the rest are dropped. For
				// example, if item 2 of 3 is not an object, only item 1 is shown.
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
		titleText.setText(resources.getText(R.string.sk_select_goods_list));
		backButton = (ImageView) findViewById(R.id.top_view_back);
		goodsListView = (SwipeListView2) findViewById(R.id.slv_goods_list);
		saveButton = (Button) findViewById(R.id.btn_goods_save);
		backButton.setOnClickListener(new SelectGoodsCancelListener(this));
		saveButton.setOnClickListener(new SelectGoodsConfirmListener(this));
		
		// initView is called only once, from onCreate, so the adapter is created here over the
		// list filled above. It is also given the swipe list's right view width.
		if (goodsAdapter == null) {
			goodsAdapter = new GoodsSelectAdapter(this, goods, goodsListView.getRightViewWidth());
		}
		goodsAdapter.setOnItemClickListener(new SelectGoodsItemActionListener(this));
		goodsListView.setAdapter(goodsAdapter);
		goodsListView.flag =0;
	}
	
	
	/**
	 * 物理键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key finishes with result code 99, so the caller can tell this from a save. Other
		// keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(99);
			finish();
		}
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
	

}
