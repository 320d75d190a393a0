/*
 * Shows a list of gifts passed in as JSON under the "gift" intent extra. onCreate parses them into
 * SelectedGift objects, and initViews binds them to a swipe list through GiftSelectAdapter. Back,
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
import com.telnotix.module.shopkeeper.hamster.adapter.GiftSelectAdapter;
import com.telnotix.module.shopkeeper.hamster.model.SelectedGift;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 赠品选择
 */
public class SK_SelectGiftsActivity extends BaseActivity{

    private TextView titleText;
    private ImageView backButton;
    
    private Button saveButton;
    
    GiftSelectAdapter giftAdapter;

    /**
     * Filled once in onCreate before initViews, which builds the adapter from it.
     */
    ArrayList<SelectedGift> gifts = new ArrayList<SelectedGift>();
    
    SwipeListView2 listView;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sk_act_select_gifts);
		
		String giftsData = getIntent().getStringExtra("gift");
		// A missing or empty extra leaves the list empty; malformed JSON is only logged, and gifts
		// parsed before a failing element stay in the list.
		if (!TextUtils.isEmpty(giftsData)) {
			try {
				JSONObject parseObject = new JSONObject(giftsData);
				// The extra is an object whose "gift" array holds one JSON object per
				// SelectedGift.
				JSONArray optJSONArray = parseObject.optJSONArray("gift");
				gifts.clear();
				if (optJSONArray != null && optJSONArray.length() > 0) {
					SelectedGift giftObj;
					for (int i = 0; i < optJSONArray.length(); i++) {
						giftObj = SelectedGift.fromJson(optJSONArray.getJSONObject(i));
						gifts.add(giftObj);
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
		titleText.setText(resources.getText(R.string.sk_select_gift_list));
		
		backButton = (ImageView)findViewById(R.id.top_view_back);
		listView=(SwipeListView2) findViewById(R.id.slv_gifts_list);
		
		saveButton = (Button)findViewById(R.id.btn_gift_save);
		
		backButton.setOnClickListener(new SelectGiftsCancelListener(this));
		
		saveButton.setOnClickListener(new SelectGiftsConfirmListener(this));
		
		// The adapter gets the list and the list view's right-view width; the null check keeps an
		// existing adapter if initViews runs again.
		if(giftAdapter == null){ 
			giftAdapter = new GiftSelectAdapter(this,gifts,listView.getRightViewWidth());
		}
		
		giftAdapter.setOnItemClickListener(new SelectGiftsItemActionListener(this));
		
		listView.setAdapter(giftAdapter);
		listView.flag = 0;

	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (KeyEvent.KEYCODE_BACK == keyCode) {
			// Back returns result 99 with no intent and consumes the key.
			setResult(99);
			SK_SelectGiftsActivity.this.finish();
		}
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
	
	
}
