/*
 * Shows the payment methods from the "payment" extra as two lists, online and offline, and hides
 * each list and its heading when it is empty. onCreate splits the extra by the is_online flag into
 * onlinePayments and offlinePayments. It then gives each list its own adapter type. Taps on each
 * list go to separate listener classes that are built with this activity.
 */
package com.telnotix.module.shopping;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.PAYMENT;
import com.telnotix.module.shopping.adapter.PaymentListAdapter;
import com.telnotix.module.shopping.adapter.PaymentOptionAdapter;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class PaymentActivity extends BaseActivity {
	// 标题
	private ImageView backView;
	private TextView titleText;
	// 在线支付
	private LinearLayout onlineItem;
	ListView onlineListView;
	PaymentListAdapter onlineAdapter;
	// 线下支付
	private LinearLayout offlineItem;
	ListView offlineListView;
	PaymentOptionAdapter offlineAdapter;

	private Resources resources;

	/**
	 * Raw list read from the intent. When the extra is absent it is null, both split lists stay
	 * empty, and both sections are hidden below.
	 */
	private ArrayList<PAYMENT> payments;

	ArrayList<PAYMENT> onlinePayments = new ArrayList<PAYMENT>();
	ArrayList<PAYMENT> offlinePayments = new ArrayList<PAYMENT>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_payment);
		Intent intent = getIntent();
		payments = (ArrayList<PAYMENT>) intent.getSerializableExtra("payment");

		if (payments != null && payments.size() > 0) {
			onlinePayments.clear();
			offlinePayments.clear();

			for (int i = 0; i < payments.size(); i++) {
				// Only the exact string "1" counts as online. Any other value, such as "0", sends
				// the entry to the offline list.
				if (payments.get(i).getIs_online().equals("1")) {
					onlinePayments.add(payments.get(i));
				} else {
					offlinePayments.add(payments.get(i));
				}
			}
		}

		titleText = (TextView) findViewById(R.id.top_view_text);
		resources = getApplicationContext().getResources();
		String balance_pay = resources.getString(R.string.balance_pay);
		titleText.setText(balance_pay);

		backView = (ImageView) findViewById(R.id.top_view_back);
		backView.setOnClickListener(new PaymentBackClickListener(PaymentActivity.this));

		onlineListView = (ListView) findViewById(R.id.payment_list);
		offlineListView = (ListView) findViewById(R.id.payment_list1);

		onlineItem = (LinearLayout) findViewById(R.id.payment_onlineitem);
		offlineItem = (LinearLayout) findViewById(R.id.payment_uplineitem);
		// The adapter is created only when there is data, so onlineAdapter stays null while the
		// online section is hidden. The same holds for offlineAdapter below.
		if (onlinePayments.size() > 0) {
			onlineAdapter = new PaymentListAdapter(this, onlinePayments);
			onlineListView.setAdapter(onlineAdapter);
		} else {
			onlineItem.setVisibility(View.GONE);
			onlineListView.setVisibility(View.GONE);
		}

		if (offlinePayments.size() > 0) {
			offlineAdapter = new PaymentOptionAdapter(this, offlinePayments);
			offlineListView.setAdapter(offlineAdapter);
		} else {
			offlineItem.setVisibility(View.GONE);
			offlineListView.setVisibility(View.GONE);
		}

		// Listeners are attached even to a hidden list. A list without an adapter has no rows, so
		// nothing can be tapped.
		onlineListView.setOnItemClickListener(new PaymentFirstItemClickListener(PaymentActivity.this));

		offlineListView.setOnItemClickListener(new PaymentSecondItemClickListener(PaymentActivity.this));
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
	}

}
