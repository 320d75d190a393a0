package com.telnotix.utils;

import android.content.Context;
import android.text.TextUtils;

import com.meltarix.android.fydj.TelnoTixApplication;
import com.telnotix.base.model.DEVICE;
import com.telnotix.base.request.ResponseCallback;
import com.telnotix.consts.ApiConsts;

import java.io.File;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.http.cookie.DbCookieStore;
import org.xutils.x;

/**
 * Posts requests to the shop server (ApiConsts.getBaseUrl() + path) with the stored cookies and the
 * device headers, and hands every reply to the registered callbacks under the path it was sent with.
 */
public class MyHttpUtil {

    /**
     * Which session cookie a request carries: the customer requests leave out the admin token that
     * the shopkeeper and courier sign-in sets; the admin requests send every stored cookie.
     */
    public enum CookieType {
        TELNOTIX_TOKEN, TELNOTIX_ADMIN_TOKEN
    }

    static final String ADMIN_TOKEN_COOKIE = "telnotix_admin_token";

    /**
     * Set to the shared xUtils cookie store on every request and again by HttpRequestCallback.
     */
    CookieStore cookieStore;
    /**
     * Requests leave out the admin token until setCookieType says otherwise.
     */
    private CookieType cookieType = CookieType.TELNOTIX_TOKEN;
    private ArrayList<ResponseCallback> callbacks = new ArrayList<ResponseCallback>();
    /**
     * The last request sent under each path, so that cancel(path) can stop it.
     */
    private HashMap<String, Callback.Cancelable> pending = new HashMap<String, Callback.Cancelable>();
    private DEVICE device;

    public MyHttpUtil(Context context) {
        // Read once here, so the device must be stored under "deviceInfo"/"device" before this
        // object is built; later changes are not seen.
        device = (DEVICE) SpUtils.getObject(context, "deviceInfo", "device");
    }

    public void setCookieType(CookieType cookieType) {
        this.cookieType = cookieType;
    }

    public CookieType getCookieType() {
        return cookieType;
    }

    /**
     * Adds a receiver of the replies; one added twice is still told once.
     */
    public void register(ResponseCallback callback) {
        // contains compares with equals, so an equal callback counts as the same receiver.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    /**
     * Posts json as the request body.
     */
    public void sendRequest(String path, String json) {
        RequestParams params = new RequestParams(ApiConsts.getBaseUrl() + path);
        DebugLog.info("===" + params.getUri() + "传入===" + json);
        params.setAsJsonContent(true);
        params.setBodyContent(json);
        execute(path, params);
    }

    /**
     * Posts json as the form field "json" plus the form field type=value.
     */
    public void postWithExtras(String path, String json, String type, String value) {
        RequestParams params = new RequestParams(ApiConsts.getBaseUrl() + path);
        DebugLog.info("===" + params.getUri() + "传入===" + json);
        params.addBodyParameter("json", json);
        params.addBodyParameter(type, value);
        execute(path, params);
    }

    /**
     * Multipart upload: json as the field "json" and the files as image parts. A single file goes
     * under the bare key, several under key[0], key[1], ...
     */
    public void sendRequestWithFiles(String path, String json, String key, ArrayList<String> filePaths) {
        RequestParams params = new RequestParams(ApiConsts.getBaseUrl() + path);
        DebugLog.info("===" + params.getUri() + "传入===" + json);
        params.setMultipart(true);
        params.addBodyParameter("json", json);
        // An empty list adds no file parts; only exactly one file uses the bare key.
        if (filePaths.size() == 1) {
            params.addBodyParameter(key, new File(filePaths.get(0)), "image/png");
        } else {
            for (int i = 0; i < filePaths.size(); i++) {
                params.addBodyParameter(key + "[" + i + "]", new File(filePaths.get(i)), "image/png");
            }
        }
        execute(path, params);
    }

    /**
     * Cancels the request last sent under path, if any.
     */
    public void cancel(String path) {
        // Removed before cancelling, so the map never keeps a cancelled request.
        Callback.Cancelable cancelable = pending.remove(path);
        if (cancelable != null) {
            cancelable.cancel();
        }
    }

    /**
     * Cancels every request still pending.
     */
    public void cancelAll() {
        // The map is copied and emptied before any cancel runs, so nothing cancelled stays listed.
        ArrayList<Callback.Cancelable> all = new ArrayList<Callback.Cancelable>(pending.values());
        pending.clear();
        for (int i = 0; i < all.size(); i++) {
            all.get(i).cancel();
        }
    }

    /**
     * Called by HttpRequestCallback with the path the request was sent under.
     */
    void handleResponse(String path, String result) {
        // Every receiver gets every reply, in the order registered; each has to check the path
        // itself.
        for (int i = 0; i < callbacks.size(); i++) {
            callbacks.get(i).onResponse(path, result);
        }
    }

    private void execute(String path, RequestParams params) {
        // The shared store is read anew for each request, so cookies set by an earlier reply go
        // out with the next one.
        cookieStore = DbCookieStore.INSTANCE;
        List<HttpCookie> cookies = cookieStore.getCookies();
        if (cookies != null) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < cookies.size(); i++) {
                HttpCookie cookie = cookies.get(i);
                // Nameless cookies are left out of the header.
                if (TextUtils.isEmpty(cookie.getName())) {
                    continue;
                }
                boolean adminToken = cookie.getName().equals(ADMIN_TOKEN_COOKIE);
                // Only the admin token depends on the cookie type; every other cookie goes out
                // with both types.
                if (adminToken && cookieType != CookieType.TELNOTIX_ADMIN_TOKEN) {
                    continue;
                }
                String cookieValue = "";
                // An empty or "deleted" value is still sent, as the name with an empty value,
                // rather than dropped.
                if (!TextUtils.isEmpty(cookie.getValue()) && !cookie.getValue().equals("deleted")) {
                    cookieValue = cookie.getValue();
                }
                // In test mode the admin token goes out empty once and the flag is cleared.
                if (adminToken && ((TelnoTixApplication) x.app()).testMode) {
                    cookieValue = "";
                    ((TelnoTixApplication) x.app()).testMode = false;
                }
                // Two cookies give "telnotix_token=cus;telnotix_admin_token=adm" once the trailing
                // ";" is removed below.
                sb.append(cookie.getName()).append("=").append(cookieValue).append(";");
            }
            if (sb.length() > 0) sb.deleteCharAt(sb.length() - 1);
            // setHeader replaces any Cookie header already on the params; if every cookie was
            // skipped the header is empty.
            params.setHeader("Cookie", sb.toString());
        }
        params.addHeader("Device-client", device.getClient());
        params.addHeader("Device-code", device.getCode());
        params.addHeader("Device-udid", device.getUdid());
        params.addHeader("Api-vesion", "1.2.0");

        // A second request under the same path replaces the first here, and cancel(path) then
        // reaches only the newer one.
        pending.put(path, x.http().post(params, new HttpRequestCallback(this, path)));
    }
}
