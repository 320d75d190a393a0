package com.telnotix.base.request;

import android.content.Context;

import com.meltarix.android.fydj.TelnoTixApplication;
import com.telnotix.base.model.DEVICE;
import com.telnotix.base.model.LOCATION;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.expand.common.CustomProgressDialog;
import com.telnotix.utils.DebugLog;
import com.telnotix.utils.MyHttpUtil;
import com.telnotix.utils.SpUtils;

import java.util.ArrayList;

/**
 * Base of the customer and courier requests. Each request owns its own MyHttpUtil; a subclass
 * registers itself with it and gets every reply in onResponse(url, raw), parses it and passes the
 * path, the raw text and the parsed status on to the screens' listeners with notifyResponse.
 */
public class BaseRequest implements ResponseCallback {
    public Context context;
    public MyHttpUtil requestManager;
    public CustomProgressDialog loadingDialog;
    public DEVICE deviceInfo;
    /**
     * The application object: the signed-in user, and the shop config, payments, regions and cart
     * count other screens share.
     */
    public TelnoTixApplication cartCountNotifier;
    protected ArrayList<AddressResultListener> listeners = new ArrayList<AddressResultListener>();

    public BaseRequest(Context context) {
        this.context = context;
        // A MyHttpUtil per instance, so cancelAll and cancel(path) touch only this request's
        // calls.
        this.requestManager = new MyHttpUtil(context);
        this.loadingDialog = CustomProgressDialog.create(context);
        this.deviceInfo = (DEVICE) SpUtils.getObject(context, "deviceInfo", "device");
        // The cast needs the manifest's application class to be TelnoTixApplication; any other
        // class throws ClassCastException.
        this.cartCountNotifier = (TelnoTixApplication) context.getApplicationContext();
    }

    /**
     * The signed-in user's session id, else the shop token, else "".
     */
    public String getToken() {
        String token = SpUtils.getString(context, "userInfo", "sid");
        // An empty sid counts as missing, so the shop token is used then.
        if (token == null || token.length() == 0) {
            token = SpUtils.getString(context, "userInfo", "shop_token");
        }
        return token == null ? "" : token;
    }

    /**
     * The saved location: the courier/shopkeeper one for admin requests, the customer one otherwise.
     * An empty LOCATION when none is saved.
     */
    public LOCATION getLocation() {
        // The cookie type picks the file: "sk_userInfo" for admin-token requests, "location"
        // otherwise.
        String file = requestManager.getCookieType() == MyHttpUtil.CookieType.TELNOTIX_ADMIN_TOKEN ? "sk_userInfo" : "location";
        LOCATION location = (LOCATION) SpUtils.getObject(context, file, "location");
        return location == null ? new LOCATION() : location;
    }

    public String getCityId() {
        // Always read from the customer "location" file, even for admin requests, unlike
        // getLocation.
        String cityId = SpUtils.getString(context, "location", "city_id");
        return cityId == null ? "" : cityId;
    }

    public void addResponseListener(AddressResultListener listener) {
        // Adding a listener twice has no effect, because contains compares with equals.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(AddressResultListener listener) {
        listeners.remove(listener);
    }

    /**
     * Receives every reply from requestManager; subclasses that parse here call super first.
     */
    @Override
    public void onResponse(String url, String raw) {
    }

    /**
     * Passes the path as sent, the raw reply and its parsed status to every listener.
     */
    public void notifyResponse(String url, String raw, ResultStatus status) {
        // Iterates over a copy, so a listener may add or remove listeners inside onResult without
        // a ConcurrentModificationException.
        ArrayList<AddressResultListener> copy = new ArrayList<AddressResultListener>(listeners);
        for (int i = 0; i < copy.size(); i++) {
            copy.get(i).onResult(url, raw, status);
        }
    }

    /**
     * Ends a reply's handling, parsed or not: the loading dialog goes away.
     */
    public void onResponseDone(String raw) {
        // Listeners are not told here; only the raw reply is logged and the dialog closed.
        DebugLog.info("===done===" + raw);
        hideLoading();
    }

    /**
     * Cancels this request's replies still pending.
     */
    public void cancelPending() {
        requestManager.cancelAll();
    }

    public void hideLoading() {
        // Can be called when the dialog is already gone or was never shown.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
