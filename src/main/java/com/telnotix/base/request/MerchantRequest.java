/*
 * Sends merchant onboarding and account requests and holds their parsed results. Each request
 * method shows the loading dialog and stores its endpoint in the shared url field. It then builds
 * a JSON body that starts with a token and device info, sends it through requestManager under that
 * endpoint, and attaches a cancel listener that hides loading and cancels by url. Replies arrive
 * in onResponse, which parses the status and, on success, fills checkStatus, merchantProcessInfo,
 * settleInInfo or accountInfo for the matching endpoint, then hides loading and notifies. Since
 * url is one field, a cancel always targets the request started last.
 */
package com.telnotix.base.request;

import android.content.Context;
import android.text.TextUtils;

import com.telnotix.base.model.ACCOUNT_INFO;
import com.telnotix.base.model.LOCATION;
import com.telnotix.base.model.MERCHANT_PROCESS_INFO;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.model.SETTLE_IN_INFO;
import com.telnotix.base.model.ShopInfo;
import com.telnotix.utils.DebugLog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MerchantRequest extends BaseRequest {

    public ArrayList<ShopInfo> items = new ArrayList<ShopInfo>();
    public int count = 0;
    /**
     * Copied from data.check_status of a successful process reply; keeps its old value (0 at
     * first) when the reply does not succeed.
     */
    public int checkStatus;
    /**
     * Starts as an empty instance so readers have an object before any reply; replaced by the
     * parsed merchant_info of a successful process reply.
     */
    public MERCHANT_PROCESS_INFO merchantProcessInfo = new MERCHANT_PROCESS_INFO();
    /**
     * Starts empty; replaced with the parsed data object of a successful preaudit reply.
     */
    public SETTLE_IN_INFO settleInInfo = new SETTLE_IN_INFO();
    /**
     * Stays null until an account/info reply succeeds, so readers must check for null first.
     */
    public ACCOUNT_INFO accountInfo;
    /**
     * Endpoint of the most recent request; every request method sets it before sending, and the
     * cancel listeners read it when the dialog is cancelled.
     */
    String url;

    /**
     * Status of the last parsed reply, passed on to notifyResponse.
     */
    private ResultStatus status;

    public MerchantRequest(Context context) {

        super(context);
        // Registers with the inherited requestManager in the constructor, before any request
        // method can send.
        requestManager.register(this);
    }

    /**
     * 商户入驻请求
     *
     * @param responsible_person 商家联系人姓名
     * @param email              邮箱
     * @param mobile             手机号码
     * @param seller_name        店铺名称
     * @param seller_category    店铺类别（店铺经营的内容）
     * @param validate_type      验证码验证方式
     * @param province           省id
     * @param city               市id
     * @param district           地区id
     * @param address            详细地址
     */
    public void signUp(String responsible_person, String email, String mobile,
                       String seller_name, int seller_category, int validate_type,
                       int province, int city, int district, String address, String validate_code, LOCATION location) {
        // The dialog is shown before the body is built, so it is already up if building throws.
        loadingDialog.show();
        url = "admin/merchant/signup";
        JSONObject postJSON = new JSONObject();
        // A JSONException from any put is swallowed, so the body is still sent holding the keys
        // added before the failure.
        try {
            postJSON.put("token", getToken());
            postJSON.put("device", deviceInfo.toJson());
            postJSON.put("responsible_person", responsible_person);
            postJSON.put("email", email);
            postJSON.put("mobile", mobile);
            postJSON.put("seller_name", seller_name);
            postJSON.put("seller_category", seller_category);
            postJSON.put("validate_type", validate_type);
            postJSON.put("province", province);
            postJSON.put("city", city);
            postJSON.put("district", district);
            postJSON.put("address", address);
            postJSON.put("validate_code", validate_code);
            // A null location throws NullPointerException here, which the JSONException catch does
            // not handle, so nothing is sent and the dialog stays shown.
            postJSON.put("location", location.toJson());
            // city_id comes from getCityId and is sent alongside the caller's city argument as a
            // separate key.
            postJSON.put("city_id", this.getCityId());
        } catch (JSONException e) {
        }

        requestManager.sendRequest(url, postJSON.toString());
        // The cancel listener is attached only after sendRequest returns; cancelling calls
        // hideLoading and requestManager.cancel with url.
        loadingDialog.setOnCancelListener(new SignUpCancelListener(this));
    }

    /**
     * 重新提交请求
     *
     */
    public void reSignUp(String responsible_person, String email, String mobile,
                       String seller_name, int seller_category, int validate_type,
                       int province, int city, int district, String address, String validate_code, LOCATION location) {
        // Builds the same body as signUp; only the endpoint and the cancel listener class differ.
        loadingDialog.show();
        url = "admin/merchant/resignup";
        JSONObject postJSON = new JSONObject();
        try {
            postJSON.put("token", getToken());
            postJSON.put("device", deviceInfo.toJson());
            postJSON.put("responsible_person", responsible_person);
            postJSON.put("email", email);
            postJSON.put("mobile", mobile);
            postJSON.put("seller_name", seller_name);
            postJSON.put("seller_category", seller_category);
            postJSON.put("validate_type", validate_type);
            postJSON.put("province", province);
            postJSON.put("city", city);
            postJSON.put("district", district);
            postJSON.put("address", address);
            postJSON.put("validate_code", validate_code);
            postJSON.put("location", location.toJson());
            postJSON.put("city_id", this.getCityId());
        } catch (JSONException e) {
        }

        requestManager.sendRequest(url, postJSON.toString());
        loadingDialog.setOnCancelListener(new ReSignUpCancelListener(this));
    }

    /**
     * 商户入驻审核进度情况
     *
     */
    public void processMerchant(String mobile, String validate_code) {
        // Looks up progress by mobile and validate_code; a successful reply fills checkStatus and
        // merchantProcessInfo.
        loadingDialog.show();
        url = "admin/merchant/process";
        JSONObject postJSON = new JSONObject();
        try {
            postJSON.put("token", getToken());
            postJSON.put("device", deviceInfo.toJson());
            postJSON.put("mobile", mobile);
            postJSON.put("validate_code", validate_code);
        } catch (JSONException e) {
        }

        requestManager.sendRequest(url, postJSON.toString());
        loadingDialog.setOnCancelListener(new ProcessCancelListener(this));
    }

    /**
     * 取消申请
     *
     */
    public void cancelMerchant(String mobile, String validate_code) {
        // Sends the same fields as processMerchant; onResponse reads only the status for this
        // endpoint and stores no data.
        loadingDialog.show();
        url = "admin/merchant/cancel";
        JSONObject postJSON = new JSONObject();
        try {
            postJSON.put("token", getToken());
            postJSON.put("device", deviceInfo.toJson());
            postJSON.put("mobile", mobile);
            postJSON.put("validate_code", validate_code);
        } catch (JSONException e) {
        }

        requestManager.sendRequest(url, postJSON.toString());
        loadingDialog.setOnCancelListener(new CancelMerchantCancelListener(this));
    }

    /**
     * 商家审核通过账户资料
     *
     */
    public void getAccountInfo(String token) {
        // Uses the token argument instead of getToken(); a successful reply replaces accountInfo.
        loadingDialog.show();
        url = "admin/merchant/account/info";
        JSONObject postJSON = new JSONObject();
        try {
            postJSON.put("token", token);
            postJSON.put("device", deviceInfo.toJson());
        } catch (JSONException e) {
        }

        requestManager.sendRequest(url, postJSON.toString());
        loadingDialog.setOnCancelListener(new AccountInfoCancelListener(this));
    }

    /**
     * 提交申请前管理员
     *
     */
    public void validate(String type, String value, String validate_type, String token) {
        // Takes the token from the caller and sends validate_type as a string; its reply only
        // updates status.
        loadingDialog.show();
        url = "admin/merchant/validate";
        JSONObject postJSON = new JSONObject();
        try {
            postJSON.put("token", token);
            postJSON.put("device", deviceInfo.toJson());
            postJSON.put("type", type);
            postJSON.put("value", value);
            postJSON.put("validate_type", validate_type);
        } catch (JSONException e) {
        }

        requestManager.sendRequest(url, postJSON.toString());
        loadingDialog.setOnCancelListener(new ValidateCancelListener(this));
    }

    /**
     * 预审接口
     *
     */
    public void preAudit(String mobile, String validate_code) {
        // A successful reply replaces settleInInfo with the parsed data object.
        loadingDialog.show();
        url = "admin/merchant/preaudit";
        JSONObject postJSON = new JSONObject();
        try {
            postJSON.put("token", getToken());
            postJSON.put("device", deviceInfo.toJson());
            postJSON.put("mobile", mobile);
            postJSON.put("validate_code", validate_code);
        } catch (JSONException e) {
        }

        requestManager.sendRequest(url, postJSON.toString());
        loadingDialog.setOnCancelListener(new PreAuditCancelListener(this));
    }

    /**
     * 提交前管理员
     *
     */
    public void validateWithCode(String type, String value, String validate_type, String validate_code) {
        // Shares the admin/merchant/validate endpoint with validate but uses getToken() and adds
        // validate_code; a cancel during either one cancels the same url.
        loadingDialog.show();
        url = "admin/merchant/validate";
        JSONObject postJSON = new JSONObject();
        try {
            postJSON.put("token", getToken());
            postJSON.put("device", deviceInfo.toJson());
            postJSON.put("type", type);
            postJSON.put("value", value);
            postJSON.put("validate_type", validate_type);
            postJSON.put("validate_code", validate_code);
        } catch (JSONException e) {
        }

        requestManager.sendRequest(url, postJSON.toString());
        loadingDialog.setOnCancelListener(new ValidateCodeCancelListener(this));
    }

    /**
     * 提交账户申请
     *
     */
    public void validateAccount(ACCOUNT_INFO accountInfo, String token) {
        // Uses the caller's token; the accountInfo argument is separate from the accountInfo
        // field, which this method leaves unchanged.
        loadingDialog.show();
        url = "admin/merchant/account/validate";
        JSONObject postJSON = new JSONObject();
        try {
            postJSON.put("token", token);
            postJSON.put("device", deviceInfo.toJson());
            postJSON.put("validate_type", accountInfo.getValidate_type());
            postJSON.put("responsible_person", accountInfo.getResponsible_person());
            postJSON.put("identity_type", accountInfo.getIdentity_type());
            postJSON.put("identity_number", accountInfo.getIdentity_number());
            // company_name is sent only when validate_type is 2; for type 1, say, the key is left
            // out.
            if (accountInfo.getValidate_type() == 2) {
                postJSON.put("company_name", accountInfo.getCompany_name());
            }



            postJSON.put("validate_code", accountInfo.getValidate_code());

            // 收集的图片文件未随请求发送
            ArrayList<String> filekeys = new ArrayList<String>();
            ArrayList<String> uploadFiles = new ArrayList<String>();

            // Each picture is listed only when its path is non-empty, and key and path are
            // appended together, so filekeys.get(i) names uploadFiles.get(i).
            if (!TextUtils.isEmpty(accountInfo.getIdentity_pic())) {
                filekeys.add("identity_pic");
                uploadFiles.add(accountInfo.getIdentity_pic());
            }

            if (!TextUtils.isEmpty(accountInfo.getIdentity_pic_front())) {
                filekeys.add("identity_pic_front");
                uploadFiles.add(accountInfo.getIdentity_pic_front());
            }

            if (!TextUtils.isEmpty(accountInfo.getIdentity_pic_back())) {
                filekeys.add("identity_pic_back");
                uploadFiles.add(accountInfo.getIdentity_pic_back());
            }

            // The business licence picture is considered only for validate_type 2, matching the
            // company_name rule above.
            if (accountInfo.getValidate_type() == 2) {
                if (!TextUtils.isEmpty(accountInfo.getBusiness_licence_pic())) {
                    filekeys.add("business_licence_pic");
                    uploadFiles.add(accountInfo.getBusiness_licence_pic());
                }
            }
        } catch (JSONException e) {
        }

        requestManager.sendRequest(url, postJSON.toString());
        loadingDialog.setOnCancelListener(new AccountValidateCancelListener(this));
    }


    /**
     * Handles replies for every endpoint this class sends; super.onResponse runs first.
     */
    @Override
    public void onResponse(String callbackName, String responseString) {
        super.onResponse(callbackName, responseString);
        try {
            // A reply that is not a JSON object throws here, skipping status parsing, hideLoading
            // and notifyResponse; the stack trace is printed and the raw text logged.
            JSONObject jo = new JSONObject(responseString);

            DebugLog.info("===" + callbackName + "返回===" + jo.toString());

            // Parsed with fromJsonStringCode, whereas UserRequest2 uses ResultStatus.fromJson.
            status = ResultStatus.fromJsonStringCode(jo.optJSONObject("status"));

            // signup and resignup replies carry only a status, so nothing beyond it is stored.
            if(callbackName == "admin/merchant/signup" || callbackName == "admin/merchant/resignup") {
                // 入驻提交无需解析数据
            } else if(callbackName == "admin/merchant/process") {
                // Data fields are read only when succeed is 1; on any other value checkStatus and
                // merchantProcessInfo keep their old values.
                if (status.getSucceed() == 1) {
                    JSONObject data = jo.optJSONObject("data");
                    checkStatus = data.optInt("check_status");
                    merchantProcessInfo = MERCHANT_PROCESS_INFO.fromJson(data.optJSONObject("merchant_info"));
                }
            } else if(callbackName == "admin/merchant/preaudit") {
                if(status.getSucceed() == 1) {
                    settleInInfo = SETTLE_IN_INFO.fromJson(jo.optJSONObject("data"));
                }
            } else if(callbackName == "admin/merchant/account/info") {
                if(status.getSucceed() == 1) {
                    accountInfo = ACCOUNT_INFO.fromJson(jo.optJSONObject("data"));
                }
            }

            // Runs for every reply that parses, including endpoints with no branch above such as
            // cancel and validate, so loading is hidden and listeners notified either way.
            hideLoading();
            notifyResponse(callbackName, responseString, status);
        } catch (JSONException e) {
            e.printStackTrace();
            DebugLog.info("===" + callbackName + "返回===" + responseString);
        }
        // Runs whether or not the reply parsed as JSON.
        onResponseDone(responseString);
    }
}
