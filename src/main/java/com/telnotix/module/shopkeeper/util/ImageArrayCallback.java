/*
 * Receives the outcome of a postWithImageArray upload and, on success, hands the reply back to its
 * HttpRequester under the action it was created with. Failures and cancellation show a message
 * instead, and listeners get no call for them.
 */
package com.telnotix.module.shopkeeper.util;

import android.view.Gravity;
import android.widget.Toast;

import com.telnotix.expand.common.MessageToast;

import java.net.HttpCookie;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.http.cookie.DbCookieStore;
import org.xutils.x;

/**
 * 上传图片请求
 */

class ImageArrayCallback implements Callback.CommonCallback<String>{
            final HttpRequester owner;
            final String action;

            /**
             * Keeps the requester and the action so onSuccess can report which request this reply
             * answers.
             */
            ImageArrayCallback(HttpRequester listener, String action) {
                this.owner = listener;
                this.action=action;
            }

            @Override
            public void onSuccess(String result) {
                // Logs the name of each cookie now in the shared store, then forwards the raw
                // reply text. The owner's cookieStore field is reassigned along the way.
                owner.cookieStore = DbCookieStore.INSTANCE;
                List<HttpCookie> cookies = owner.cookieStore.getCookies();
                for (int i = 0; i < cookies.size(); i++) {
                    HttpCookie cookie = cookies.get(i);
                    AppLogger.error("===" + action + "-cookie返回===" + cookie.getName());
                }
                owner.onResponse(action, result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Only an HttpException shows the centered toast, after its code, message and
                // result are logged. Any other throwable is only logged.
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
                // Cancellation shows a plain long toast and, like errors, never reaches listeners.
                Toast.makeText(x.app(), "cancelled", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFinished() {

            }
        };
