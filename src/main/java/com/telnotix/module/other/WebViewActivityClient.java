/*
 * Drives page loading for WebViewActivity: it shows the loading dialog while a page loads, cancels
 * pages with certificate errors, and routes links. App-scheme links go to ActivityRouter and close
 * the screen. Links to the configured shop host that carry a sync-login marker get the user's
 * openid and session token and are reloaded. Other links get the default handling.
 */
package com.telnotix.module.other;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telnotix.utils.DebugLog;
import com.telnotix.utils.SpUtils;
import com.telnotix.utils.router.ActivityRouter;

public class WebViewActivityClient extends WebViewClient {

    final WebViewActivity activity;

    WebViewActivityClient( WebViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        // Paired with the dismiss in onPageFinished, so each started page shows the dialog until
        // its finish callback.
        activity.loadingDialog.show();
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
        // Cancelling refuses the load, so a page with a certificate error is not shown.
        handler.cancel();
    }

    /**
     * Returns true when the link was handed to the router or reloaded with session data, so the
     * WebView does not load the original link itself.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        boolean activitySignal = true;
        if (url.contains("com.meltarix.android.cityo2o://app?open_type")) {
            // The app's own scheme is rewritten to the router's scheme before opening, and then
            // the screen finishes.
            String newUrl = url.replace("com.meltarix.android.cityo2o://app?open_type", "ecjiaopen://app?open_type");
            ActivityRouter.getInstance();
            ActivityRouter.openUrl(activity, newUrl);
            activity.finish();
        } else if (url.contains("ecjiaopen://app?open_type")) {
            ActivityRouter.getInstance();
            ActivityRouter.openUrl(activity, url);
            activity.finish();
        } else {
            String sid = SpUtils.getString(activity, "userInfo", "sid");
            // All of these must hold: the host matches, the sync marker is present, a sid is
            // stored and the current user has an id.
            if (isConfiguredHost(url, activity.sessionManager.getShopConfig().getHost()) &&url.contains("login=syncapp")&& !TextUtils.isEmpty(sid) && activity.sessionManager!=null&&!TextUtils.isEmpty(activity.sessionManager.getCurrentUser().getId())) {
                url = url.replace("login=syncapp", "origin=app&openid=" + activity.sessionManager.getCurrentUser().getOpen_id() + "&token=" + sid);
                webView.loadUrl(url);
                return true;
            }
            // the session token is masked before logging
            DebugLog.error("===shouldOverrideUrlLoading===" + (TextUtils.isEmpty(sid) ? url : url.replace(sid, "***")));
            activitySignal = super.shouldOverrideUrlLoading(webView, url);
        }
        return activitySignal;
    }

    /**
     * A config value without a scheme parses with no host, so it is retried with a "//" prefix.
     * The url host must equal that host or end with a dot plus it, so a subdomain matches but a
     * host merely ending in the same letters does not. An empty url, config or host returns false.
     */
    public static boolean isConfiguredHost(String url, String configHost) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(configHost)) {
            return false;
        }
        String urlHost = Uri.parse(url).getHost();
        if (TextUtils.isEmpty(urlHost)) {
            return false;
        }
        String expected = Uri.parse(configHost).getHost();
        if (TextUtils.isEmpty(expected)) {
            expected = Uri.parse("//" + configHost).getHost();
        }
        if (TextUtils.isEmpty(expected)) {
            return false;
        }
        return urlHost.equalsIgnoreCase(expected)
                || urlHost.toLowerCase().endsWith("." + expected.toLowerCase());
    }

}
