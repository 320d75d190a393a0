/*
 * Lists delivery methods from the "shipping" extra, reusing the payment layout with its offline
 * section and shipping caption hidden. When AppFlags.enabled is set, only methods whose
 * support_cod is "1" are kept; otherwise all are shown. An empty result hides the list and shows a
 * centered toast instead. A row tap is handled by ShippingItemClickListener, which is built with
 * this activity.
 */
package com.telnotix.module.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telnotix.base.BaseActivity;
import com.telnotix.module.shopkeeper.hamster.model.SHIPPING;
import com.telnotix.consts.AppFlags;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.shopping.adapter.ShippingAdapter;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class ShippingActivity extends BaseActivity {
	// 标题
	private ImageView backView;
	private TextView titleText;

	private LinearLayout uplineItem;
	private TextView shippingText;

	// ListView
	ListView listView;
	ShippingAdapter adapter;

	ArrayList<SHIPPING> shippings = new ArrayList<SHIPPING>();

	int position = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_payment);

		Intent intent = getIntent();
		ArrayList<SHIPPING> shippingExtra = (ArrayList<SHIPPING>) getIntent().getSerializableExtra("shipping");

		// Any exception here is printed and then skipped, and shippings keeps only what was added
		// before it. A missing extra throws on size(), so shippings stays empty and leads to the
		// no-method toast below.
		try {
			if (shippingExtra.size() > 0) {
				shippings.clear();
				// Example with the flag set: methods with support_cod "1", "0", "1" leave two
				// entries.
				if (AppFlags.enabled) {
					for (int i = 0; i < shippingExtra.size(); i++) {
						if (shippingExtra.get(i).getSupport_cod().equals("1")) {
							shippings.add(shippingExtra.get(i));
						}
					}
				} else {
					shippings.addAll(shippingExtra);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		String balance_shipping = AppResources.getString(R.string.balance_shipping);
		titleText = (TextView) findViewById(R.id.top_view_text);
		titleText.setText(balance_shipping);

		shippingText = (TextView) findViewById(R.id.shipping_text);
		shippingText.setVisibility(View.GONE);

		uplineItem = (LinearLayout) findViewById(R.id.payment_uplineitem);
		uplineItem.setVisibility(View.GONE);

		backView = (ImageView) findViewById(R.id.top_view_back);
		backView.setOnClickListener(new ShippingBackClickListener(this));

		listView = (ListView) findViewById(R.id.payment_list);

		// The adapter and click listener exist only when there is at least one method to show.
		if (shippings.size() > 0) {
			listView.setVisibility(View.VISIBLE);
			adapter = new ShippingAdapter(this, shippings);
			listView.setAdapter(adapter);

			listView.setOnItemClickListener(new ShippingItemClickListener(this));
		} else {
			listView.setVisibility(View.GONE);
			String no_mode_of_distribution = AppResources.getString(R.string.no_mode_of_distribution);

			MessageToast toast = new MessageToast(this, no_mode_of_distribution);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
	}

}
