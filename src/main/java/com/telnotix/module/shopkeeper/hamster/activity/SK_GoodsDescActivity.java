/*
 * Shows a goods description as HTML in a WebView, under a fixed title and a back button. On
 * creation it reads session and endpoint values from the "sk_userInfo" preferences. If a non-empty
 * "webUrl" string is stored, that string is rendered directly. Otherwise a description request is
 * sent for the "id" extra, and the HTML arrives later through onResponse.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnotix.module.shopkeeper.component.request.GoodsRequest;
import com.telnotix.module.shopkeeper.component.request.ResponseListener;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.Session;
import com.meltarix.android.fydj.R;

/**
 * 商品描述
 */
public class SK_GoodsDescActivity extends BaseActivity implements ResponseListener {
	private WebView webView;
	
	private ImageView backView;
	private TextView titleView;
	
	private SharedPreferences prefs;
	private String uid;
	private String sid;
	private String shopApi;
	private Session userSession;
	
	/**
	 * Created only on the request path in onCreate; onResponse reads the fetched HTML from its
	 * goodsDesc field.
	 */
	private GoodsRequest descLoader;
	
	private String goodsId;
	private String webUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sk_helpweb);
		goodsId = getIntent().getStringExtra("id");
		
		prefs = this.getSharedPreferences("sk_userInfo", Context.MODE_PRIVATE);
		uid = prefs.getString("uid", "");
		sid = prefs.getString("sid", "");
		shopApi = prefs.getString("shopapi", "");
		webUrl = prefs.getString("webUrl", "");
		
		// The session carries the stored uid and sid to the description request; empty strings are
		// passed on unchanged when nothing is stored.
		userSession = new Session();
		userSession.setUid(uid);
		userSession.setSid(sid);
		
		titleView = (TextView) this.findViewById(R.id.top_view_text);
		String goods_info = resources.getString(R.string.sk_good_detail);
		titleView.setText(goods_info);
		
		backView = (ImageView) this.findViewById(R.id.top_view_back);
		backView.setOnClickListener(new GoodsDescBackClickListener(this));
		
		webView = (WebView) this.findViewById(R.id.help_web);
		webView.setWebViewClient(new GoodsDescWebViewClient(this));
		// Starts zoomed out to 25 percent; together with the wide viewport and overview mode set
		// below, wide pages open scaled down, and the zoom settings let the user enlarge them.
		webView.setInitialScale(25);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setSupportZoom(true);
		
		 WebSettings webSettings1 = webView.getSettings();
		 webSettings1.setUseWideViewPort(true);
		 webSettings1.setLoadWithOverviewMode(true);
		
		// the stored "webUrl" value is loaded as HTML content
		if (!TextUtils.isEmpty(webUrl)) {
			// With a null base URL the content loads as about:blank, so relative resource paths in
			// the HTML have no host to resolve against.
			webView.loadDataWithBaseURL(null, webUrl, "text/html", "utf-8", null);
		} else {
			descLoader = new GoodsRequest(SK_GoodsDescActivity.this);
			descLoader.addListener(this);
			descLoader.requestGoodsDesc(userSession, goodsId, shopApi);
		}
	}
	

	@Override
	public void onResponse(String path, String response,
			ApiResult obj) {

		// Only a successful "goods/desc" reply is rendered; a failure or any other path leaves the
		// page blank and shows no message.
		if (path.equals("goods/desc")
				&& obj.getSucceed() == 1) {

			webView.loadDataWithBaseURL(null, descLoader.goodsDesc, "text/html", "utf-8", null);
		}

	}

}
