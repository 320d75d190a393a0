/*
 * Handles replies for the shop config and device token endpoints. It keeps a ShopConfig parsed
 * from a successful config reply, then closes the dialog and notifies listeners with the parsed
 * status. getInstance returns the static instance field.
 */
package com.telnotix.module.shopkeeper.component.request;

import org.json.JSONException;
import org.json.JSONObject;

import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.base.model.ShopConfig;
import com.telnotix.module.shopkeeper.util.AppLogger;

public class ShopConfigHandler extends BaseRequest {

    private static ShopConfigHandler instance;
    private ApiResult status;
    public ShopConfig shopConfig;

    protected ShopConfigHandler() {
        // Built with a null Context passed to BaseRequest.
        super(null);
    }

    public static ShopConfigHandler getInstance() {
        return instance;
    }

    @Override
    public void onResponse(String method, String content) {
        super.onResponse(method, content);
        try {
            JSONObject object = new JSONObject(content);
            AppLogger.info("===" + method + "返回===" + object.toString());

            status = ApiResult.fromJson(object.optJSONObject("status"));
            if (method == "admin/shop/config") {
                if (status.getSucceed() == 1) {
                    // Replaced only on success, so a failed reply keeps the previously stored
                    // config.
                    shopConfig = ShopConfig.fromJson(object.optJSONObject("data"));
                }
            } else if (method == "device/setDeviceToken") {
                if (status.getSucceed() == 1) {

                }
            }
            closeDialog();
            notifyListeners(method, content, status);
        } catch (JSONException e) {
            // Text that is not JSON skips notification and is shown through showDataLostError
            // instead.
            e.printStackTrace();
            AppLogger.info("===" + method + "返回===" + content);
            showDataLostError(content);
        }
    }


}
