package com.telnotix.module.shopping;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.KeyValue;
import com.telnotix.base.model.RateOption;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.shopping.adapter.InvoiceAdapter;
import com.telnotix.module.shopping.adapter.InvoiceTypeAdapter;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Invoice for an order: the kind ({id, value} options), the rated option ({label_value, rate})
 * and the payee, all from the checkout's answer. Returns inv_type, inv_content, inv_payee and
 * inv_type_rate.
 */
public class InvoiceActivity extends BaseActivity implements View.OnClickListener {
	ArrayList<Object> typeList = new ArrayList<Object>();
	ArrayList<Object> contentOptions = new ArrayList<Object>();
	InvoiceAdapter typeAdapter;
	InvoiceTypeAdapter contentAdapter;
	String typeId;
	String contentLabel;
	String contentRate;
	private EditText payeeInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_invoice);
		findViewById(R.id.invoice_close).setOnClickListener(new InvoiceCloseListener(this));
		findViewById(R.id.invoice_submit).setOnClickListener(this);
		payeeInput = (EditText) findViewById(R.id.invoice_payee);
		ListView typeListView = (ListView) findViewById(R.id.invoice_type_list);
		ListView contentListView = (ListView) findViewById(R.id.invoice_content_list);

		Intent intent = getIntent();
		typeId = intent.getStringExtra("inv_type");
		contentLabel = intent.getStringExtra("inv_content");
		String payee = intent.getStringExtra("inv_payee");
		if (payee != null) {
			payeeInput.setText(payee);
		}
		ArrayList<KeyValue> types = new ArrayList<KeyValue>();
		ArrayList<RateOption> options = new ArrayList<RateOption>();
		try {
			JSONObject order = new JSONObject(intent.getStringExtra("payment"));
			JSONArray typeJson = order.optJSONArray("inv_content_list");
			for (int i = 0; typeJson != null && i < typeJson.length(); i++) {
				types.add(KeyValue.fromJson(typeJson.getJSONObject(i)));
			}
			JSONArray optionJson = order.optJSONArray("inv_type_list");
			for (int i = 0; optionJson != null && i < optionJson.length(); i++) {
				options.add(RateOption.fromJson(optionJson.getJSONObject(i)));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		typeList.addAll(types);
		contentOptions.addAll(options);
		for (RateOption option : options) {
			if (option.getLabelValue().equals(contentLabel)) {
				contentRate = option.getRate();
			}
		}
		typeAdapter = new InvoiceAdapter(this, types, typeId);
		contentAdapter = new InvoiceTypeAdapter(this, options, contentLabel);
		typeListView.setAdapter(typeAdapter);
		contentListView.setAdapter(contentAdapter);
		typeListView.setOnItemClickListener(new InvoiceTypeItemClickListener(this));
		contentListView.setOnItemClickListener(new InvoiceContentItemClickListener(this));
	}

	/**
	 * Submit: an invoice needs a kind and a payee.
	 */
	@Override
	public void onClick(View v) {
		String payee = payeeInput.getText().toString().trim();
		if (typeId == null || typeId.length() == 0 || payee.length() == 0) {
			MessageToast toast = new MessageToast(this, R.string.invoice_fill_all);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			return;
		}
		Intent in = new Intent();
		in.putExtra("inv_type", typeId);
		in.putExtra("inv_content", contentLabel);
		in.putExtra("inv_payee", payee);
		in.putExtra("inv_type_rate", contentRate);
		setResult(Activity.RESULT_OK, in);
		finish();
	}
}
