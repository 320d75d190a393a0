/*
 * Shows one help article: the "title" extra goes to the top bar and the "id" extra selects the
 * article to load. On a successful result, the loaded articleHtml is rendered in the WebView,
 * whose page events go to HelpWebClient. The activity listens to articleRequest from onCreate
 * until onDestroy.
 */
package com.telnotix.module.other;

import android.os.Bundle;
import android.webkit.WebView;

import com.meltarix.android.fydj.R;
import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.expand.common.TelnoTixTopView;

/**
 * One help article's page (extras id, title).
 */
public class HelpWebActivity extends BaseActivity implements AddressResultListener {
	WebView webView;
	ServiceRequest articleRequest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_help_web);
		topView = (TelnoTixTopView) findViewById(R.id.help_web_topview);
		topView.setTitleText(getIntent().getStringExtra("title"));
		topView.setLeftType(1);
		topView.setLeftBackImage(R.drawable.header_back_arrow, new HelpWebCloseListener(this));
		webView = (WebView) findViewById(R.id.help_web_view);
		webView.setWebViewClient(new HelpWebClient(this));
		articleRequest = new ServiceRequest(this);
		articleRequest.addResponseListener(this);
		// A missing "id" extra requests article 0.
		articleRequest.loadArticle(getIntent().getIntExtra("id", 0));
	}

	@Override
	public void onResult(String url, String raw, ResultStatus status) {
		if (status.getSucceed() == 1) {
			// The HTML is loaded as UTF-8 text/html with a null base URL, so relative links and
			// images in it have no page to resolve against.
			webView.loadDataWithBaseURL(null, articleRequest.articleHtml, "text/html", "utf-8", null);
		}
	}

	@Override
	protected void onDestroy() {
		// Removes the listener before super.onDestroy so a late reply is not delivered here.
		articleRequest.removeListener(this);
		super.onDestroy();
	}
}
