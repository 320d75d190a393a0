/*
 * Sends POST requests to a URL made by appending the action to ShopConstants.sharedConfig, either
 * as a raw JSON body or as a multipart form with the JSON in a "json" field plus image files, and
 * passes each reply on to registered listeners. Every send method turns the cookies in the xUtils
 * DbCookieStore into one Cookie header, adds headers from the stored device object, and posts
 * asynchronously with a callback that remembers the action. On success each callback calls
 * onResponse on this object, which hands the action and raw reply text to every listener added
 * through addListener. A listener therefore has to be added before a reply arrives to receive it.
 */
package com.telnotix.module.shopkeeper.util;

import android.text.TextUtils;

import com.telnotix.base.model.DEVICE;
import com.telnotix.module.shopkeeper.component.request.ResponseListener2;
import com.telnotix.module.shopkeeper.consts.ShopConstants;
import com.telnotix.utils.DebugLog;
import com.telnotix.utils.SpUtils;
import com.meltarix.android.fydj.TelnoTixApplication;

import java.io.File;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.http.cookie.DbCookieStore;
import org.xutils.x;

/**
 * 请求网络类
 */

public class HttpRequester implements ResponseListener2 {
    /**
     * Holds the cookie store last read. Every send method and every callback reassigns it, and it
     * is package-visible so the callback classes can write it.
     */
    CookieStore cookieStore;
    /**
     * 监听集合
     */
    protected ArrayList<ResponseListener2> listeners = new ArrayList<>();
    /**
     * Read once when the requester is created, from the saved object under "deviceInfo"/"device".
     * Its client, code and udid go out as headers on every request, so an instance built earlier
     * does not see a device saved afterwards.
     */
    private DEVICE device = (DEVICE) SpUtils.getObject(x.app(), "deviceInfo", "device");


    /**
     * json数据请求
     *
     * @param action 接口api
     * @param json   请求参数json数据
     */
    public void postJson(String action, String json) {
        String host = ShopConstants.sharedConfig;
        // The URL is plain concatenation, so the action must carry any separator needed between
        // the configured base and the path.
        String url = host + action;

        AppLogger.info("===" + url + "传入===" + json);
        RequestParams params = new RequestParams(url);
        // Marks the body as JSON content, so the json string is sent as the request body rather
        // than as form fields.
        params.setAsJsonContent(true);
        params.setBodyContent(json);
        cookieStore = DbCookieStore.INSTANCE;
        // Builds "name=value" pairs joined by ";" from all stored cookies. Nameless cookies are
        // skipped, and a value that is empty or the literal "deleted" is sent as an empty value.
        if (cookieStore.getCookies() != null) {
            List<HttpCookie> cookies = cookieStore.getCookies();
            StringBuffer sb = new StringBuffer();
            // Example: for cookies a=1, b=deleted and one with no name, the loop yields "a=1;b=;"
            // and the trim below gives "a=1;b=".
            for (int i = 0; i < cookies.size(); i++) {
                HttpCookie cookie = cookies.get(i);
                if (!TextUtils.isEmpty(cookie.getName())) {
                    String cookieValue = cookie.getValue();
                    if (!TextUtils.isEmpty(cookie.getValue()) && !cookie.getValue().equals("deleted")) {
                        cookieValue = cookie.getValue();
                    } else {
                        cookieValue = "";
                    }
                    // While the application object's testMode flag is set, the admin token cookie
                    // is sent with an empty value. The flag is then cleared, so in test mode only
                    // the first request that carries that cookie drops the token.
                    if (cookie.getName().equals("telnotix_admin_token") && ((TelnoTixApplication) x.app()).testMode) {
                        cookieValue = "";
                        ((TelnoTixApplication) x.app()).testMode = false;
                    }
                    sb.append(cookie.getName()).append("=" + cookieValue)
                            .append(";");
                }
            }
            // Drops the trailing ";" left by the last pair. An empty store leaves an empty Cookie
            // header.
            if (sb.length() > 0) sb.deleteCharAt(sb.length() - 1);
            DebugLog.error("===" + action + "-sk_cookie传入===" + cookies.size());
            // setHeader replaces any earlier Cookie header on these params, while the device
            // headers below use addHeader.
            params.setHeader("Cookie", sb.toString());
        }
        params.addHeader("Device-client", device.getClient());
        params.addHeader("Device-code", device.getCode());
        params.addHeader("Device-udid", device.getUdid());
        params.addHeader("Api-vesion", "1.2.0");

        // The call returns at once. The reply reaches listeners later through JsonCallback, which
        // passes this action back so listeners can tell replies apart.
        x.http().post(params, new JsonCallback(this, action));
    }

    /**
     * 多图片请求
     *
     * @param action    接口api
     * @param json      请求参数json数据
     * @param paramsKey 图片参数名称
     * @param filePaths 图片路径数组
     */
    public void postWithImages(String action, String json, ArrayList<String> paramsKey, ArrayList<String> filePaths) {
        String host = ShopConstants.sharedConfig;
        String url = host + action;
        AppLogger.info("===" + url + "传入===" + json);
        RequestParams para = new RequestParams(url);
        // Multipart body: the JSON travels as a form field named "json", next to one file part per
        // path, each declared as image/png regardless of the file's real type.
        para.addBodyParameter("json", json);
        // paramsKey is read at the same index as filePaths, so it needs at least as many entries.
        // With no paths, no file part is added.
        if (filePaths.size() == 1) {
            File file = new File(filePaths.get(0));
            para.addBodyParameter(paramsKey.get(0), file, "image/png");
        } else {
            for (int i = 0; i < filePaths.size(); i++) {
                File file = new File(filePaths.get(i));
                para.addBodyParameter(paramsKey.get(i), file, "image/png");
            }
        }

        // Builds the same cookie header as postJson, except that the testMode rule for the admin
        // token is not applied here.
        cookieStore = DbCookieStore.INSTANCE;
        if (cookieStore.getCookies() != null) {
            List<HttpCookie> cookies = cookieStore.getCookies();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < cookies.size(); i++) {
                HttpCookie cookie = cookies.get(i);
                if (!TextUtils.isEmpty(cookie.getName())) {
                    String cookieValue = cookie.getValue();
                    if (!TextUtils.isEmpty(cookie.getValue()) && !cookie.getValue().equals("deleted")) {
                        cookieValue = cookie.getValue();
                    } else {
                        cookieValue = "";
                    }
                    sb.append(cookie.getName()).append("=" + cookieValue)
                            .append(";");
                }
            }
            if (sb.length() > 0) sb.deleteCharAt(sb.length() - 1);
            para.setHeader("Cookie", sb.toString());
            AppLogger.error("===" + action + "-cookie传入===" + cookies.size());
        }
        para.addHeader("Device-client", device.getClient());
        para.addHeader("Device-code", device.getCode());
        para.addHeader("Device-udid", device.getUdid());
        para.addHeader("Api-vesion", "1.2.0");

        // The reply comes back through ImagesCallback, tagged with this action.
        x.http().post(para, new ImagesCallback(this, action));
    }

    /**
     * 单个图片参数请求
     *
     * @param action    接口api
     * @param json      请求参数json数据
     * @param paramsKey 图片参数名称
     * @param filePaths 图片路径数组
     */
    public void postWithImageKey(String action, String json, String paramsKey, ArrayList<String> filePaths) {
        String host = ShopConstants.sharedConfig;
        String url = host + action;

        AppLogger.info("===" + url + "传入===" + json);

        RequestParams para = new RequestParams(url);
        para.addBodyParameter("json", json);
        // A single path uses paramsKey unchanged. Two or more paths are indexed, e.g. key "pic"
        // with two paths gives parts "pic[0]" and "pic[1]".
        if (filePaths.size() == 1) {
            File file = new File(filePaths.get(0));
            para.addBodyParameter(paramsKey, file, "image/png");
        } else {
            for (int i = 0; i < filePaths.size(); i++) {
                File file = new File(filePaths.get(i));
                para.addBodyParameter(paramsKey + "[" + i + "]", file, "image/png");
            }
        }

        // Builds the cookie header the same way as postWithImages, without the testMode rule.
        cookieStore = DbCookieStore.INSTANCE;
        if (cookieStore.getCookies() != null) {
            List<HttpCookie> cookies = cookieStore.getCookies();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < cookies.size(); i++) {
                HttpCookie cookie = cookies.get(i);
                if (!TextUtils.isEmpty(cookie.getName())) {
                    String cookieValue = cookie.getValue();
                    if (!TextUtils.isEmpty(cookie.getValue()) && !cookie.getValue().equals("deleted")) {
                        cookieValue = cookie.getValue();
                    } else {
                        cookieValue = "";
                    }
                    sb.append(cookie.getName()).append("=" + cookieValue)
                            .append(";");
                }
            }
            if (sb.length() > 0) sb.deleteCharAt(sb.length() - 1);
            para.setHeader("Cookie", sb.toString());
            AppLogger.error("===" + action + "-cookie传入===" + cookies.size());
        }
        para.addHeader("Device-client", device.getClient());
        para.addHeader("Device-code", device.getCode());
        para.addHeader("Device-udid", device.getUdid());
        para.addHeader("Api-vesion", "1.2.0");

        // The reply comes back through ImageKeyCallback, tagged with this action.
        x.http().post(para, new ImageKeyCallback(this, action));
    }

    /**
     * 单个图片参数多图请求
     *
     * @param paramsKey 图片参数名称
     * @param filePaths 图片路径
     */
    public void postWithImageArray(String action, String json, String paramsKey, ArrayList<String> filePaths) {
        String host = ShopConstants.sharedConfig;
        String url = host + action;
        AppLogger.info("===" + url + "传入===" + json);

        RequestParams para = new RequestParams(url);
        para.addBodyParameter("json", json);
        // Unlike postWithImageKey, indexing applies even to a single path, so one file under "pic"
        // is sent as "pic[0]". An empty list sends only the json field.
        for (int i = 0; i < filePaths.size(); i++) {
            File file = new File(filePaths.get(i));
            para.addBodyParameter(paramsKey + "[" + i + "]", file, "image/png");
        }

        // Builds the cookie header the same way as postWithImages, without the testMode rule.
        cookieStore = DbCookieStore.INSTANCE;
        if (cookieStore.getCookies() != null) {
            List<HttpCookie> cookies = cookieStore.getCookies();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < cookies.size(); i++) {
                HttpCookie cookie = cookies.get(i);
                if (!TextUtils.isEmpty(cookie.getName())) {
                    String cookieValue = cookie.getValue();
                    if (!TextUtils.isEmpty(cookie.getValue()) && !cookie.getValue().equals("deleted")) {
                        cookieValue = cookie.getValue();
                    } else {
                        cookieValue = "";
                    }
                    sb.append(cookie.getName()).append("=" + cookieValue)
                            .append(";");
                }
            }
            if (sb.length() > 0) sb.deleteCharAt(sb.length() - 1);
            para.setHeader("Cookie", sb.toString());
            AppLogger.error("===" + action + "-cookie传入===" + cookies.size());
        }
        para.addHeader("Device-client", device.getClient());
        para.addHeader("Device-code", device.getCode());
        para.addHeader("Device-udid", device.getUdid());
        para.addHeader("Api-vesion", "1.2.0");

        // The reply comes back through ImageArrayCallback, tagged with this action.
        x.http().post(para, new ImageArrayCallback(this, action));
    }

    /**
     * 重置，提供子类使用
     */
    public void reset(String method) {
    }


    /**
     * 添加监听
     */
    public void addListener(ResponseListener2 _listener) {
        // contains compares with equals, so adding the same listener twice keeps only one entry.
        if (!listeners.contains(_listener)) {
            listeners.add(_listener);
        }
    }

    /**
     * Called by the four callback classes on success. Listeners are notified in the order they
     * were added, and each gets the same action and text.
     */
    @Override
    public void onResponse(String action, String json) {
        for (ResponseListener2 listener : listeners) {
            listener.onResponse(action, json);
        }
    }
}
