package com.telnotix.module.other;

import android.content.Intent;

import com.telnotix.module.sign.AccountTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 25: a web page with its title; an app link in it opens the app's own screen. */
public class WebViewLinkTest extends AccountTestBase {

	@Test
	public void anAppLinkInAWebPageOpensTheAppScreen() {
		WebViewActivity web = start(WebViewActivity.class, new Intent(app, WebViewActivity.class).putExtra("url", "about:blank").putExtra("title", "Page"));
		assertEquals("Page", web.titleView.getText().toString());
		assertTrue(new WebViewActivityClient(web).shouldOverrideUrlLoading(web.webView, "ecjiaopen://app?open_type=help"));
		assertEquals(HelpListActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(web.isFinishing());
	}
}
