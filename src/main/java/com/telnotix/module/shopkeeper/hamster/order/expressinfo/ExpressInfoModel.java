/*
 * Network model for an order's shipping records. requestExpressInfo posts the order id together
 * with device and session data. onResponse parses the reply into return-log entries, closes the
 * loading dialog and forwards the result to registered listeners. The list is rebuilt only inside
 * the successful express branch, so getExpressList otherwise keeps its earlier contents.
 */
package com.telnotix.module.shopkeeper.hamster.order.expressinfo;

import android.content.Context;

import com.telnotix.module.shopkeeper.component.request.BaseRequest;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.ExpressItem;
import com.telnotix.module.shopkeeper.hamster.model.ReturnLog;
import com.telnotix.module.shopkeeper.hamster.model.Session;
import com.telnotix.module.shopkeeper.util.AppLogger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExpressInfoModel extends BaseRequest implements ExpressInfoModelContract  {

    private ApiResult status;
    /**
     * Starts out as an empty list and is never reassigned, so getExpressList does not return null,
     * even before any reply arrives.
     */
    private ArrayList<ReturnLog> expressList = new ArrayList<>();

    public ExpressInfoModel(Context context) {
        super(context);
        apiClient.addListener(this);
    }

    @Override
    public void onResponse(String url, String json) {
        super.onResponse(url, json);

        try{
            JSONObject jsonObject = new JSONObject(json);
            // The reply is parsed before the null replacement below, so the parsed object keeps
            // real JSON nulls while listeners receive the rewritten text. For example,
            // {"a":null,"b":1} is passed on as {"a":"","b":1}, but a null followed by } is left
            // unchanged.
            AppLogger.info("===" + url + "返回===" + jsonObject.toString());

            // JSON nulls become empty strings in the text handed on to listeners
            json = json.replace(":null,", ":\"\",");

            status = ApiResult.fromJson(jsonObject.optJSONObject("status"));

            if (url == "admin/order/express") {
                if (status.getSucceed() == 1) {
                    // The list is cleared only when a successful express reply arrives, so a
                    // failed reply keeps the previous packages.
                    expressList.clear();
                    JSONArray jsonArray = jsonObject.optJSONArray("data");
                    // A missing or empty data array leaves the list empty, and the screen then
                    // shows its error view.
                    if (jsonArray != null && jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject item = jsonArray.optJSONObject(i);
                            ExpressItem pkg = ExpressItem.parse(item);
                            // Each array item is parsed as an express item and turned into one
                            // return-log entry, in the server's order.
                            expressList.add(ReturnLog.fromItem(pkg));
                        }
                    }
                }
            }
            // The dialog is closed and listeners are notified for every reply that parses,
            // whatever its path or status.
            closeDialog();
            notifyListeners(url, json, status);

        }catch (JSONException e) {
            e.printStackTrace();
            AppLogger.info("===" + url + "返回===" + json);
            // A reply that is not valid JSON is logged raw and reported through the base data-lost
            // error, and no listener is notified.
            showDataLostError(json);
        }
    }

    @Override
    public void requestExpressInfo(String orderId) {
        loadingDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("device", deviceInfo.toJson());
            jsonObject.put("session", Session.getInstance().toJson());
            jsonObject.put("order_id", orderId);
        } catch (JSONException e) {
            // A failure while building the body is only printed, and the request is still posted
            // with whatever fields were added.
            e.printStackTrace();
        }
        apiClient.postJson("admin/order/express", jsonObject.toString());
        // The cancel hook is attached after the post. Cancelling the dialog then runs
        // CancelListener, which resets this path on the client.
        loadingDialog.setOnCancelListener(new CancelListener(this));
    }

    @Override
    public ArrayList<ReturnLog> getExpressList() {
        return expressList;
    }

}
