/*
 * Lists the account records under three tabs that set recordType: "" for all, "deposit" and
 * "raply". RechargeHistoryRequest fills its records list, which the RechargeAdapter shares.
 * onResult then redraws the list and shows the empty view when that list has nothing in it.
 */
package com.telnotix.module.usercenter;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.module.usercenter.adapter.RechargeAdapter;
import com.meltarix.android.fydj.R;

/**
 * The account records in three tabs: all, deposits and withdrawals. A record opens its detail.
 */
public class RechargeHistoryActivity extends BaseActivity implements AddressResultListener {
	String recordType = "";
	RechargeHistoryRequest historyRequest;
	private RechargeAdapter adapter;
	private TextView allTab;
	private TextView depositTab;
	private TextView raplyTab;
	private View emptyView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_recharge_history);
		allTab = (TextView) findViewById(R.id.history_tab_all);
		depositTab = (TextView) findViewById(R.id.history_tab_deposit);
		raplyTab = (TextView) findViewById(R.id.history_tab_raply);
		emptyView = findViewById(R.id.history_empty);
		findViewById(R.id.history_back).setOnClickListener(new RechargeHistoryBackClickListener(this));
		allTab.setOnClickListener(new RechargeHistoryAllClickListener(this));
		depositTab.setOnClickListener(new RechargeHistoryDepositClickListener(this));
		raplyTab.setOnClickListener(new RechargeHistoryRaplyClickListener(this));
		historyRequest = new RechargeHistoryRequest(this);
		historyRequest.addResponseListener(this);
		adapter = new RechargeAdapter(this, historyRequest.records);
		((ListView) findViewById(R.id.history_list)).setAdapter(adapter);
		// Only selects the All tab and sets recordType; the first fetch comes from onResume, which
		// follows onCreate.
		changeRecordType("");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Comes back here after paying or cancelling a record, so the list is fetched again.
		historyRequest.fetchRecords(recordType);
	}

	/**
	 * Updates the stored type and the selected tab, and sends no request itself; any string other
	 * than the three known ones leaves all tabs unselected.
	 */
	void changeRecordType(String type) {
		recordType = type;
		allTab.setSelected("".equals(type));
		depositTab.setSelected("deposit".equals(type));
		raplyTab.setSelected("raply".equals(type));
	}

	@Override
	public void onResult(String url, String rawResult, ResultStatus status) {
		if (url.equals("user/account/record") && status.getSucceed() == 1) {
			// Checked before the redraw: an empty result shows history_empty and a non-empty one
			// hides it. A failed reply changes neither the view nor the list.
			emptyView.setVisibility(historyRequest.records.size() == 0 ? View.VISIBLE : View.GONE);
			adapter.notifyDataSetChanged();
		}
	}
}
