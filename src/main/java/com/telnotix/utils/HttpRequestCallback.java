/*
 * Handles the result of a string HTTP request on behalf of MyHttpUtil. On success it logs the
 * cookies held in the shared database cookie store and passes the body to the owner. An
 * HttpException shows a centred "network is poor" toast, while any other failure is only logged. A
 * cancellation shows a short notice.
 */
package com.telnotix.utils;

import android.view.Gravity;
import android.widget.Toast;

import java.net.HttpCookie;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.http.cookie.DbCookieStore;
import org.xutils.x;

import com.telnotix.expand.common.MessageToast;

class HttpRequestCallback implements Callback.CommonCallback<String> {

    final MyHttpUtil owner;
    final String url;

    HttpRequestCallback(MyHttpUtil owner, String url) {
        this.owner = owner;
        this.url = url;
    }


    @Override
    public void onSuccess(String result) {
        // The owner's cookieStore field is replaced with the shared store before its cookies are
        // read.
        owner.cookieStore = DbCookieStore.INSTANCE;

        List<HttpCookie> cookies = owner.cookieStore.getCookies();

        for (int i = 0, size = cookies.size(); i < size; i++) {
            HttpCookie cookie = cookies.get(i);

            DebugLog.error("===" + url + "-cookie返回===" + cookie.getName());
        }

        // The response goes to the owner together with the URL, so one handler can tell requests
        // apart.
        owner.handleResponse(url, result);
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        if (ex instanceof HttpException) { // 网络错误
            HttpException httpEx = (HttpException) ex;

            DebugLog.error("===HttpError===" + httpEx.getCode() + httpEx.getMessage() + "--" + httpEx.getResult());

            MessageToast toast = new MessageToast(x.app(), "网络状况不是很给力哦！");
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

        } else { // 其他错误

            // Failures that are not HTTP errors, such as parsing or I/O problems, are logged but
            // not shown to the user.
            DebugLog.error("===HttpError===" + ex.getMessage() + ex);

        }
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
        Toast.makeText(x.app(), "cancelled", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFinished() {
    }
}
