/*
 * Loads the help groups with ServiceRequest.loadHelp and, on success, gives the groups as they are
 * to SectionHelpAdapter, which lays them out under headers. The activity is the response listener
 * from onCreate until onDestroy, and any successful result from helpRequest rebuilds the adapter.
 */
package com.telnotix.module.other;

import android.os.Bundle;
import android.widget.ListView;

import com.meltarix.android.fydj.R;
import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.module.other.adapter.SectionHelpAdapter;

/**
 * The help centre: every help article under its group's header; an article opens its page.
 */
public class HelpListActivity extends BaseActivity implements AddressResultListener {
	ListView helpList;
	ServiceRequest helpRequest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_help_list);
		topView = (TelnoTixTopView) findViewById(R.id.help_list_topview);
		topView.setTitleText(R.string.help_title);
		topView.setLeftType(1);
		topView.setLeftBackImage(R.drawable.header_back_arrow, new HelpListCloseListener(this));
		helpList = (ListView) findViewById(R.id.help_list);
		helpRequest = new ServiceRequest(this);
		helpRequest.addResponseListener(this);
		helpRequest.loadHelp();
	}

	@Override
	public void onResult(String url, String raw, ResultStatus status) {
		// A failed result leaves the list empty or unchanged, with no message to the user.
		if (status.getSucceed() == 1) {
			// The groups are passed as they are, not copied or flattened as in the plain help
			// list.
			helpList.setAdapter(new SectionHelpAdapter(this, helpRequest.helpGroups));
		}
	}

	@Override
	protected void onDestroy() {
		// Unregisters before super.onDestroy so no later result reaches this activity.
		helpRequest.removeListener(this);
		super.onDestroy();
	}
}
