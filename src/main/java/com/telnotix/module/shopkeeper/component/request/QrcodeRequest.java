/*
 * Validates and binds QR codes through the API client and passes only the parsed status back to
 * listeners. Both methods show the loading dialog, post a body with device and session data and
 * the code, and then attach a cancel listener for their path. onResponse reads only the status
 * block, closes the dialog and notifies listeners. A reply that is not valid JSON goes to
 * showDataLostError.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.Context;

import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.Session;
import com.telnotix.module.shopkeeper.util.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Qrcode Request
 *
 */

public class QrcodeRequest extends BaseRequest {
    private ApiResult status;

    public QrcodeRequest(Context context) {
        super(context);
        this.apiClient.addListener(this);
    }

    /**
     * Sends the scanned code for validation; the listener gets the result from the status block.
     */
    public void validateCode(Session session, String code, String api_version) {
        this.loadingDialog.show();
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("device", this.deviceInfo.toJson());
            jsonRequest.put("session", session.toJson());
            jsonRequest.put("code", code);
        } catch (JSONException e) {
        }
        this.apiClient.postJson("mobile/qrcode/validate", jsonRequest.toString());
        this.loadingDialog.setOnCancelListener(new QrcodeValidateCancelListener(this));
    }

    public void bindQrcode(Session session, String code, String user_id, String api_version) {
        this.loadingDialog.show();
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("device", this.deviceInfo.toJson());
            jsonRequest.put("session", session.toJson());
            jsonRequest.put("code", code);
            // The user_id argument is sent under the key type.
            jsonRequest.put("type", user_id);
        } catch (JSONException e) {
        }
        this.apiClient.postJson("mobile/qrcode/bind", jsonRequest.toString());
        this.loadingDialog.setOnCancelListener(new QrcodeBindCancelListener(this));
    }

    @Override
    public void onResponse(String path, String response) {
        super.onResponse(path, response);
        try {
            JSONObject jsonResponse = new JSONObject(response);
            AppLogger.info("===" + path + "返回===" + jsonResponse.toString());
            // No data is parsed for either path; callers get the raw response text along with this
            // status.
            this.status = ApiResult.fromJson(jsonResponse.optJSONObject("status"));
            this.closeDialog();
            this.notifyListeners(path, response, this.status);
        } catch (JSONException e) {
            e.printStackTrace();
            AppLogger.info("===" + path + "返回===" + response);
            this.showDataLostError(response);
        }
    }
}
