/*
 * Loads the help groups with ServiceRequest.loadHelp. On a successful result it flattens every
 * group's articles, in group order, into one list shown through HelpAdapter. The item-click
 * listener is attached before any data arrives and receives this activity. The activity registers
 * as the response listener in onCreate and unregisters in onDestroy.
 */
package com.telnotix.module.other;

import android.os.Bundle;
import android.widget.ListView;

import com.meltarix.android.fydj.R;
import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.ArticleGroup;
import com.telnotix.base.model.ArticleItem;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.module.other.adapter.HelpAdapter;

import java.util.ArrayList;

/**
 * The help articles as one plain list; an article opens its page.
 */
public class HelpActivity extends BaseActivity implements AddressResultListener {
	ListView articleList;
	/**
	 * The flattened list the adapter shows; it is refilled on each successful result.
	 */
	ArrayList<ArticleItem> articles = new ArrayList<ArticleItem>();
	ServiceRequest helpRequest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_help);
		topView = (TelnoTixTopView) findViewById(R.id.help_topview);
		topView.setTitleText(R.string.help_title);
		topView.setLeftType(1);
		topView.setLeftBackImage(R.drawable.header_back_arrow, new HelpCloseListener(this));
		articleList = (ListView) findViewById(R.id.help_article_list);
		articleList.setOnItemClickListener(new HelpItemClickListener(this));
		helpRequest = new ServiceRequest(this);
		helpRequest.addResponseListener(this);
		helpRequest.loadHelp();
	}

	@Override
	public void onResult(String url, String raw, ResultStatus status) {
		// No url check is made, so any result from helpRequest is handled. A failure leaves the
		// list as it was, with no message.
		if (status.getSucceed() == 1) {
			// Cleared first so a second successful result does not duplicate the articles.
			articles.clear();
			for (ArticleGroup group : helpRequest.helpGroups) {
				articles.addAll(group.articles);
			}
			// A new adapter is set each time rather than notifying an existing one.
			articleList.setAdapter(new HelpAdapter(this, articles));
		}
	}

	@Override
	protected void onDestroy() {
		helpRequest.removeListener(this);
		super.onDestroy();
	}
}
