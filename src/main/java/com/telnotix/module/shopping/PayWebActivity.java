package com.telnotix.module.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.telnotix.base.BaseActivity;
import com.meltarix.android.fydj.R;

/**
 * Web payment: shows the pay page (the html the server answered for the payment code) in a
 * WebView.
 */
public class PayWebActivity extends BaseActivity {
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_pay_web);
		Intent intent = getIntent();
		String html = intent.getStringExtra("html");
		findViewById(R.id.payweb_back).setOnClickListener(new PayWebBackListener(this));
		webView = (WebView) findViewById(R.id.payweb_webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "utf-8", null);
	}
}
