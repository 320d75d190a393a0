/*
 * Robolectric tests of the web page screen: its title from the intent, and how
 * WebViewActivityClient handles links. An app-scheme link starts the matching app screen and
 * closes the page; a login-sync link on the shop's configured host is reloaded with the session
 * token added.
 */
package com.telnotix.module.other;

import android.content.Intent;

import com.telnotix.base.model.ShopConfig;
import com.telnotix.module.sign.AccountTestBase;
import com.telnotix.utils.SpUtils;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A web page with its title; an app link in it opens the app's own screen. */
public class WebViewLinkTest extends AccountTestBase {

	@Test
	public void anAppLinkInAWebPageOpensTheAppScreen() {
		// about:blank gives a page that needs no network; the "title" extra is shown in the title
		// view.
		WebViewActivity web = start(WebViewActivity.class, new Intent(app, WebViewActivity.class).putExtra("url", "about:blank").putExtra("title", "Page"));
		assertEquals("Page", web.titleView.getText().toString());
		// A true return means the client handled the link itself; the help list starts and the web
		// screen finishes.
		assertTrue(new WebViewActivityClient(web).shouldOverrideUrlLoading(web.webView, "ecjiaopen://app?open_type=help"));
		assertEquals(HelpListActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(web.isFinishing());
	}

	@Test
	public void aLoginSyncLinkOfTheShopsHostOpensWithTheSession() throws Exception {
		signInAlice();
		// The shop host is set to the link's host, so the link is treated as the shop's own.
		app.setShopConfig(ShopConfig.fromJson(new JSONObject().put("host", "127.0.0.1")));
		WebViewActivity web = start(WebViewActivity.class, new Intent(app, WebViewActivity.class).putExtra("url", "about:blank").putExtra("title", "Page"));
		assertTrue(new WebViewActivityClient(web).shouldOverrideUrlLoading(web.webView, "http://127.0.0.1/shop/user.php?login=syncapp"));
		String loaded = shadowOf(web.webView).getLastLoadedUrl();
		// The reloaded url must carry origin=app and the session sid stored under userInfo, as the
		// token parameter.
		assertTrue(loaded, loaded.contains("origin=app") && loaded.contains("&token=" + SpUtils.getString(app, "userInfo", "sid")));
	}
}
