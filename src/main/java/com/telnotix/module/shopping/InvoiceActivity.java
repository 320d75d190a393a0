/*
 * Builds the invoice form for a checkout: the invoice type, the invoice content and the payee.
 * onCreate restores the caller's earlier choices from the intent. It parses the checkout JSON in
 * the "payment" extra into RateOption and KeyValue lists. It looks up the tax rate of the
 * preselected type and gives both lists, with the preselected ids, to the two adapters. typeId,
 * contentId and typeRate are shared state: onCreate seeds them and the item-click listeners
 * receive the activity. onClick reads them when building the result.
 */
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
 * Invoice for an order: the type with its tax rate (inv_type_list {id, value, rate}), the content
 * (inv_content_list {id, value}) and the payee, all from the checkout's answer. Returns inv_type,
 * inv_content, inv_payee and inv_type_rate.
 */
public class InvoiceActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Same entries as the adapters' lists, widened to Object; filled once in onCreate.
	 */
	ArrayList<Object> typeList = new ArrayList<Object>();
	ArrayList<Object> contentOptions = new ArrayList<Object>();
	InvoiceTypeAdapter typeAdapter;
	InvoiceAdapter contentAdapter;
	/**
	 * Selected type id, seeded from the caller's inv_type; null or empty means no type is chosen
	 * yet.
	 */
	String typeId;
	String contentId;
	/**
	 * Rate of the entry whose id equals typeId; stays null when no entry matches.
	 */
	String typeRate;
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
		contentId = intent.getStringExtra("inv_content");
		String payee = intent.getStringExtra("inv_payee");
		if (payee != null) {
			payeeInput.setText(payee);
		}
		ArrayList<RateOption> types = new ArrayList<RateOption>();
		ArrayList<KeyValue> options = new ArrayList<KeyValue>();
		// A missing or malformed "payment" extra is only logged. The lists keep whatever was
		// parsed before the failure, possibly nothing.
		try {
			JSONObject order = new JSONObject(intent.getStringExtra("payment"));
			JSONArray typeJson = order.optJSONArray("inv_type_list");
			// The null check sits in the loop condition, so an absent inv_type_list simply yields
			// zero entries.
			for (int i = 0; typeJson != null && i < typeJson.length(); i++) {
				types.add(RateOption.fromJson(typeJson.getJSONObject(i)));
			}
			JSONArray optionJson = order.optJSONArray("inv_content_list");
			for (int i = 0; optionJson != null && i < optionJson.length(); i++) {
				options.add(KeyValue.fromJson(optionJson.getJSONObject(i)));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		typeList.addAll(types);
		contentOptions.addAll(options);
		// If several entries share the id, the last one's rate is kept.
		for (RateOption type : types) {
			if (type.getItemId().equals(typeId)) {
				typeRate = type.getRate();
			}
		}
		// The adapters get the same lists plus the ids carried over from the caller.
		typeAdapter = new InvoiceTypeAdapter(this, types, typeId);
		contentAdapter = new InvoiceAdapter(this, options, contentId);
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
		// Content may be left null; type and payee are required, and the payee is trimmed, so a
		// payee of only spaces counts as empty.
		if (typeId == null || typeId.length() == 0 || payee.length() == 0) {
			MessageToast toast = new MessageToast(this, R.string.invoice_fill_all);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			return;
		}
		Intent in = new Intent();
		in.putExtra("inv_type", typeId);
		in.putExtra("inv_content", contentId);
		in.putExtra("inv_payee", payee);
		// May be null when the chosen type had no matching entry in onCreate.
		in.putExtra("inv_type_rate", typeRate);
		setResult(Activity.RESULT_OK, in);
		finish();
	}
}
