/*
 * Shows the page named by the "url" extra in a WebView with JavaScript turned on, and puts the
 * "title" extra in the header when it is not empty. The close, back, forward and reload buttons,
 * the web client and the chrome client each get their own listener object built with this
 * activity, so they reach the page and the header through its fields. The loading dialog is
 * created before any page is requested and is dismissed when the activity is destroyed.
 */
package com.telnotix.module.other;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.meltarix.android.fydj.R;
import com.telnotix.base.BaseActivity;
import com.telnotix.expand.common.CustomProgressDialog;

/**
 * A web page (extras url, title) with back, forward, reload and close; app links
 * (ecjiaopen://app?open_type=...) open the app's own screen through ActivityRouter.
 */
public class WebViewActivity extends BaseActivity {
	WebView webView;
	TextView titleView;
	CustomProgressDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_webview);
		loadingDialog = CustomProgressDialog.create(this);
		titleView = (TextView) findViewById(R.id.webview_title);
		String title = getIntent().getStringExtra("title");
		if (!TextUtils.isEmpty(title)) {
			titleView.setText(title);
		}
		findViewById(R.id.webview_close).setOnClickListener(new WebViewCloseListener(this));
		findViewById(R.id.webview_back).setOnClickListener(new WebViewBackListener(this));
		findViewById(R.id.webview_forward).setOnClickListener(new WebViewForwardListener(this));
		findViewById(R.id.webview_reload).setOnClickListener(new WebViewReloadListener(this));
		webView = (WebView) findViewById(R.id.webview_page);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		WebViewAjaxBridge bridge = new WebViewAjaxBridge(this);
		webView.addJavascriptInterface(bridge, bridge.toString());
		webView.setWebViewClient(new WebViewActivityClient(this));
		webView.setWebChromeClient(new WebViewTitleClient(this));
		webView.loadUrl(getIntent().getStringExtra("url"));
	}

	@Override
	protected void onDestroy() {
		// The dialog is dismissed and the WebView destroyed before super.onDestroy, so neither is
		// left behind once the activity goes.
		loadingDialog.dismiss();
		webView.destroy();
		super.onDestroy();
	}
}
