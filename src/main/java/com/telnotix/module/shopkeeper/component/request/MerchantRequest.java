/*
 * Runs the merchant account calls: reading account verification info, validating a single merchant
 * field, and submitting account verification with identity images. Each method shows the loading
 * dialog and records its endpoint path in currentAction. It then posts with the caller-supplied
 * token and device data and attaches a cancel listener. Replies are parsed with
 * ApiResult.fromJsonWithTextCode. Only the account-info path stores data, in accountInfo. Every
 * reply that parses closes the dialog and reaches listeners.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.Context;
import android.text.TextUtils;

import com.telnotix.base.model.ACCOUNT_INFO;
import com.telnotix.base.model.MERCHANT_PROCESS_INFO;
import com.telnotix.base.model.SETTLE_IN_INFO;
import com.telnotix.base.model.ShopInfo;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.util.AppLogger;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MerchantRequest extends BaseRequest{

    public int state = 0;

    public ArrayList<ShopInfo> attachments = new ArrayList<ShopInfo>();

    /**
     * Set only from a successful account-info reply; null until then.
     */
    public ACCOUNT_INFO accountInfo;

    public MERCHANT_PROCESS_INFO merchantProcessInfo = new MERCHANT_PROCESS_INFO();

    public SETTLE_IN_INFO settleInInfo = new SETTLE_IN_INFO();

    /**
     * Path of the last request sent; each method sets it before posting and uses it as the
     * endpoint.
     */
    String currentAction;

    private ApiResult status;

    /**
     * 构造一个请求
     *
     * @param context
     */
    public MerchantRequest(Context context) {
        super(context);
        // Registers this object on the inherited apiClient; the onResponse override below handles
        // the replies.
        apiClient.addListener(this);

    }

    /**
     * 获取账号认证信息
     */
    public void requestAccountInfo(String token){
        loadingDialog.show();
        currentAction = "admin/merchant/account/info";
        JSONObject job = new JSONObject();

        try {
            job.put("token", token);
            job.put("device", deviceInfo.toJson());
        } catch (JSONException e) {

        }
        apiClient.postJson(currentAction, job.toString());

        loadingDialog.setOnCancelListener(new RequestCancelListener(this));
    }

    /**
     * 商家信息校验
     */
    public void validateMerchant(String type, String value, String validateType, String token){

        // type, value and validateType are passed through as given; only the reply's status
        // reaches listeners.
        loadingDialog.show();
        currentAction = "admin/merchant/validate";

        JSONObject job = new JSONObject();

        try {
            job.put("token", token);
            job.put("device", deviceInfo.toJson());
            job.put("type", type);
            job.put("value", value);
            job.put("validate_type", validateType);
        } catch (JSONException e) {

        }
        apiClient.postJson(currentAction, job.toString());

        loadingDialog.setOnCancelListener(new DialogCancelListener(this));
    }


    /**
     * 提交账号认证信息
     */
    public void submitAccountValidation(ACCOUNT_INFO merchantInfo, String token){
        loadingDialog.show();
        currentAction = "admin/merchant/account/validate";
        JSONObject job = new JSONObject();

        // Parallel lists: the tag at index i names the part for the file at index i. Only
        // non-empty picture paths are added. With validate_type 1 and only front and back set,
        // they hold [identity_pic_front, identity_pic_back] and the two matching paths.
        ArrayList<String> tags = new ArrayList<String>();
        ArrayList<String> filepaths = new ArrayList<String>();

        try {

            job.put("token", token);
            job.put("device", deviceInfo.toJson());

            job.put("validate_type", merchantInfo.getValidate_type());

            job.put("responsible_person", merchantInfo.getResponsible_person());

            job.put("identity_type", merchantInfo.getIdentity_type());
            job.put("identity_number", merchantInfo.getIdentity_number());

            // validate_type 2 adds company_name here and allows the business licence picture
            // below; other types send neither.
            if (merchantInfo.getValidate_type() == 2){
                //企业
                job.put("company_name", merchantInfo.getCompany_name());
            }
            job.put("validate_code", merchantInfo.getValidate_code());

            if (!TextUtils.isEmpty(merchantInfo.getIdentity_pic())) {
                tags.add("identity_pic");
                filepaths.add(merchantInfo.getIdentity_pic());
            }
            if (!TextUtils.isEmpty(merchantInfo.getIdentity_pic_front())) {
                tags.add("identity_pic_front");
                filepaths.add(merchantInfo.getIdentity_pic_front());
            }
            if (!TextUtils.isEmpty(merchantInfo.getIdentity_pic_back())) {
                tags.add("identity_pic_back");
                filepaths.add(merchantInfo.getIdentity_pic_back());
            }
            if (merchantInfo.getValidate_type() == 2 && !TextUtils.isEmpty(merchantInfo.getBusiness_licence_pic())) {
                tags.add("business_licence_pic");
                filepaths.add(merchantInfo.getBusiness_licence_pic());
            }

        } catch (JSONException e) {

        }

        // Text fields and every collected picture go out in one call; with no pictures set, both
        // lists are empty.
        apiClient.postWithImages(currentAction,job.toString(),tags,filepaths);

        loadingDialog.setOnCancelListener(new RequestCancelListener2(this));
    }

    @Override
    public void onResponse(String url, String content) {
        super.onResponse(url, content);
        try {
            JSONObject result = new JSONObject(content);
            AppLogger.info("===" + url +  "返回===" + result.toString());

            // Uses the text-code status parser, unlike the goods requests.
            status = ApiResult.fromJsonWithTextCode(result.optJSONObject("status"));

            // Only the account-info reply keeps data; the two validate paths just pass their
            // status on.
            if (url == "admin/merchant/account/info"){
                if (status.getSucceed() == 1){
                    accountInfo = ACCOUNT_INFO.fromJson(result.optJSONObject("data"));
                }
            }
            closeDialog();
            notifyListeners(url, content, status);
        } catch (JSONException e) {
            // On malformed JSON, closeDialog and notifyListeners are skipped. Instead the raw
            // content goes to showDataLostError and the log.
            e.printStackTrace();
            showDataLostError(content);
            AppLogger.info("===" + url +  "返回===" + content);
        }
    }

}
