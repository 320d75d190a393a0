/*
 * Completes requests sent by postJson, forwarding a successful reply with its action to the owning
 * HttpRequester. Failures and cancellation show a toast and skip listeners.
 */
package com.telnotix.module.shopkeeper.util;

import android.view.Gravity;
import android.widget.Toast;

import com.telnotix.expand.common.MessageToast;
import com.telnotix.utils.DebugLog;

import java.net.HttpCookie;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.http.cookie.DbCookieStore;
import org.xutils.x;

/**
 * 请求回调
 */
class JsonCallback implements Callback.CommonCallback<String> {
    final HttpRequester owner;
    final String action;

    JsonCallback(HttpRequester listener, String action) {
        this.owner = listener;
        this.action = action;
    }

    @Override
    public void onSuccess(String result) {
        // Logs each cookie name in the shared store through DebugLog, unlike the image callbacks,
        // which use AppLogger. It then hands the reply on.
        owner.cookieStore = DbCookieStore.INSTANCE;
        List<HttpCookie> cookies = owner.cookieStore.getCookies();
        for (int i = 0; i < cookies.size(); i++) {
            HttpCookie cookie = cookies.get(i);
            DebugLog.error("===" + action + "-sk_cookie返回===" + cookie.getName());
        }
        owner.onResponse(action, result);
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        // An HttpException logs its code, message and result and shows a centered toast. Any other
        // error is logged only.
        if (ex instanceof HttpException) { // 网络错误
            HttpException httpEx = (HttpException) ex;
            AppLogger.error("===HttpError===" + httpEx.getCode() + httpEx.getMessage() + "--" + httpEx.getResult());
            MessageToast messageDialog = new MessageToast(x.app(), "网络状况不是很给力哦！");
            messageDialog.setGravity(Gravity.CENTER,0,0);
            messageDialog.show();
        } else {
            AppLogger.error("===HttpError===" + ex.getMessage() + ex);
        }
    }

    @Override
    public void onCancelled(CancelledException cex) {
        // Shows a long "cancelled" toast. No listener learns that the request ended.
        Toast.makeText(x.app(), "cancelled", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFinished() {

    }
}
