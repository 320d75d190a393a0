/*
 * Shows the goods image, price and stock passed in, and a list of specifications taken from the
 * SpecificationSelection singleton. Choices in the list report a new price through a Handler that
 * rewrites the price text. The add button closes with RESULT_ADD for the caller to act on, and the
 * close button finishes with the default result.
 */
package com.telnotix.module.goods;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.meltarix.android.fydj.R;
import com.telnotix.base.BaseActivity;
import com.telnotix.module.goods.adapter.SpecificationAdapter;
import com.telnotix.module.goods.adapter.SpecificationSelection;
import com.telnotix.utils.ImageLoader2;

/**
 * Specification picker of the goods detail page. Extras: object_id, num, imgurl, goods_id, price,
 * store. "Add to cart" answers 10016, closing answers nothing.
 */
public class SpecificationActivity extends BaseActivity {

	/**
	 * Package-visible so a caller that started this activity for a result can compare against it.
	 */
	static final int RESULT_ADD = 10016;

	TextView priceView, storeView;
	ListView specList;
	SpecificationAdapter specAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_specification);
		priceView = (TextView) findViewById(R.id.spec_price);
		storeView = (TextView) findViewById(R.id.spec_store);
		specList = (ListView) findViewById(R.id.spec_list);
		ImageView image = (ImageView) findViewById(R.id.spec_goods_image);
		String imgurl = getIntent().getStringExtra("imgurl");
		// No image is loaded when the extra is missing.
		if (imgurl != null) {
			ImageLoader2.getInstance(this).displayImage(image, imgurl);
		}
		priceView.setText(getIntent().getStringExtra("price"));
		storeView.setText(getIntent().getStringExtra("store"));

		// The specifications come from the shared selection, which must hold the goods before this
		// activity starts; the Handler is created here on the main thread, so its messages run
		// there and may touch the price view.
		specAdapter = new SpecificationAdapter(this, SpecificationSelection.getInstance().goods.specifications, new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// The adapter reports the total of the selected values.
				priceView.setText("" + msg.obj);
			}
		});
		specList.setAdapter(specAdapter);

		findViewById(R.id.spec_add_to_cart).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(RESULT_ADD);
				finish();
			}
		});
		findViewById(R.id.spec_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Finishing without setResult leaves the default RESULT_CANCELED.
				finish();
			}
		});
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.push_buttom_in, R.anim.push_buttom_out);
	}
}
