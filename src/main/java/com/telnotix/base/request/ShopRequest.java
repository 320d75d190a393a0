/*
 * Sends shop-level requests for config, payment methods, regions, region detail, device info and
 * the shop token, and turns their replies into public fields, copying regions, shop config and
 * payment lists into cartCountNotifier. A successful shop/config reply with a background image URL
 * starts a chain: ImageLengthThread measures the remote length and posts to handler when it
 * differs from the saved one, downloadBgImage fetches the file, and BgImageCallback saves the new
 * length. apiPath holds only the latest call, and onResponse ends with notifyResponse on a parsed
 * reply and onResponseDone in every case.
 */
package com.telnotix.base.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;

import com.telnotix.base.model.AccessToken;
import com.telnotix.base.model.CategoryNode;
import com.telnotix.base.model.PAYMENT;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.model.ShopConfig;
import com.telnotix.utils.DebugLog;
import com.telnotix.utils.DeviceInfo;
import com.telnotix.utils.SpUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ShopRequest extends BaseRequest {
    public ShopConfig shopConfig;
    public ArrayList<PAYMENT> payments;
    /**
     * Payments are split by is_online: "1" goes online, and anything else, null included, goes
     * offline.
     */
    public ArrayList<PAYMENT> onlinePayments, offlinePayments;
    /**
     * Payments whose is_cod is not "1" and whose pay_code is not pay_balance.
     */
    public ArrayList<PAYMENT> selectablePayments;
    /**
     * Kept as a field for SpUtils and BgImageCallback.
     */
    Context context;
    /**
     * Shared by the shop/config recommend_city and shop/region replies, so it holds whichever
     * arrived last.
     */
    public ArrayList<CategoryNode> regions; // 公共接口获取推荐城市使用
    /**
     * Set from the shop/region/detail reply together with regionName.
     */
    public String regionId;
    public String regionName;
    public Bitmap bgBitmap;
    /**
     * Created during construction, so the Handler binds to the constructing thread's Looper; that
     * thread must have one, as the main thread does.
     */
    Handler handler = new ShopResponseHandler(this);

    private String apiPath;
    private ResultStatus responseStatus;

    public ShopRequest(Context context2) {
        super(context2);
        this.context = context2;
        this.shopConfig = new ShopConfig();
        this.payments = new ArrayList<PAYMENT>();
        this.onlinePayments = new ArrayList<PAYMENT>();
        this.offlinePayments = new ArrayList<PAYMENT>();
        this.selectablePayments = new java.util.ArrayList<PAYMENT>();
        this.regions = new ArrayList<CategoryNode>();
        this.bgBitmap = null;
        requestManager.register(this);
    }

    public void loadShopConfig() {
        // The reply fills shopConfig and regions and may start the background image check.
        apiPath = "shop/config";
        JSONObject json = new JSONObject();
        try {
            json.put("token", getToken());
            json.put("device", deviceInfo.toJson());
            json.put("location", getLocation().toJson());
            json.put("city_id", getCityId());
        } catch (JSONException e1) {
        }
        // A JSONException while building is swallowed and the partial body is still sent.
        requestManager.sendRequest(apiPath, json.toString());
    }

    public void loadRegions(String str) {
        // The reply replaces regions and saves them as JSON text under userInfo/region.
        apiPath = "shop/region";
        JSONObject json = new JSONObject();
        try {
            json.put("token", getToken());
            json.put("device", deviceInfo.toJson());
            // str is the parent region id, sent as parent_id.
            json.put("parent_id", str);
        } catch (JSONException e) {
        }
        requestManager.sendRequest(apiPath, json.toString());
    }

    public void loadPayments() {
        this.apiPath = "shop/payment";
        JSONObject json = new JSONObject();
        try {
            json.put("token", getToken());
            json.put("device", deviceInfo.toJson());
        } catch (JSONException e) {
        }
        requestManager.sendRequest(apiPath, json.toString());
    }

    public void loadRegionDetail(String city) {
        apiPath = "shop/region/detail";
        JSONObject json = new JSONObject();
        try {
            json.put("token", getToken());
            json.put("city", city);
            json.put("device", deviceInfo.toJson());
        } catch (JSONException e) {
        }
        requestManager.sendRequest(apiPath, json.toString());
    }

    public void setDeviceInfo(String province, String city) {
        apiPath = "device/setDeviceinfo";
        JSONObject json = new JSONObject();
        // Read from the deviceInfo preferences, not from the deviceInfo field.
        String device_token = SpUtils.getString(this.context, "deviceInfo", "device_token");
        try {
            json.put("token", getToken());
            json.put("device_name", DeviceInfo.getDeviceName());
            json.put("device_os", DeviceInfo.getDeviceOs());
            json.put("device_type", DeviceInfo.getDeviceType());
            json.put("province", province);
            json.put("city", city);
            json.put("device_token", device_token);
            json.put("user_type", "user");
        } catch (JSONException e) {
        }
        requestManager.sendRequest(apiPath, json.toString());
    }

    public void loadShopToken() {
        apiPath = "shop/token";
        JSONObject json = new JSONObject();
        // Sends an empty JSON object, with no token or device; the reply saves the shop token.
        requestManager.sendRequest(apiPath, json.toString());
    }

    @Override
    public void onResponse(String str, String response) {
        super.onResponse(str, response);
        try {
            JSONObject json = new JSONObject(response);
            DebugLog.info("===" + str + "返回===" + json.toString());

            // Parsed for every reply and handed to notifyResponse.
            this.responseStatus = ResultStatus.fromJson(json.optJSONObject("status"));

            if (str == "shop/config") { // 店铺配置
                if (this.responseStatus.getSucceed() == 1) {
                    JSONObject data =json.optJSONObject("data");
                    this.shopConfig = ShopConfig.fromJson(data);
                    JSONArray recommendCity =data.optJSONArray("recommend_city");// 推荐城市
                    // Cleared before reading recommend_city, so a reply without it leaves regions
                    // and cityList empty.
                    this.regions.clear();
                    if (recommendCity!=null&&recommendCity.length()>0) {
                        for (int i = 0; i < recommendCity.length(); i++) {
                            this.regions.add(CategoryNode.fromJson(recommendCity.optJSONObject(i)));
                        }
                    }

                    cartCountNotifier.cityList.clear();
                    cartCountNotifier.cityList.addAll(this.regions);
                    cartCountNotifier.setShopConfig(this.shopConfig);

                    // 0 when nothing was saved yet, so any measured length other than 0 triggers a
                    // download.
                    int savedLength = SpUtils.getInt(this.context, "config", "bitmap_bg_length", 0);

                    // No thread starts for an empty or null URL, so the saved length stays
                    // untouched.
                    if (!TextUtils.isEmpty(this.shopConfig.getBgImageUrl())){//如果图片url存在则执行线程
                        new ImageLengthThread(this, savedLength).start();

                    }

                }
            } else if (str == "shop/payment") {// 支付配送
                if (this.responseStatus.getSucceed() == 1) {
                    JSONObject data = json.optJSONObject("data");
                    // This object's lists and cartCountNotifier's are cleared together and filled
                    // with the same PAYMENT objects.
                    this.payments.clear();
                    this.onlinePayments.clear();
                    this.offlinePayments.clear();
                    this.selectablePayments.clear();
                    cartCountNotifier.payments.clear();
                    cartCountNotifier.onlinePayments.clear();
                    cartCountNotifier.offlinePayments.clear();
                    cartCountNotifier.selectablePayments.clear();
                    JSONArray payments = data.optJSONArray("payment");
                    if (payments!=null&&payments.length()>0) {
                        for (int i = 0; i < payments.length(); i++) {
                            PAYMENT payment = PAYMENT.fromJson(payments.optJSONObject(i));
                            cartCountNotifier.payments.add(payment);
                            this.payments.add(payment);
                            // Example: is_online "1", is_cod "0", pay_code "pay_balance" lands in
                            // payments and onlinePayments but not in selectablePayments.
                            if ("1".equals(payment.getIs_online())) {
                                this.onlinePayments.add(payment);
                                cartCountNotifier.onlinePayments.add(payment);
                            } else {
                                this.offlinePayments.add(payment);
                                cartCountNotifier.offlinePayments.add(payment);
                            }

                            if (!("1".equals(payment.getIs_cod())) && !("pay_balance".equals(payment.getPay_code()))) {
                                DebugLog.info(payment.getPay_code());
                                this.selectablePayments.add(payment);
                                cartCountNotifier.selectablePayments.add(payment);
                            }
                        }
                    }
                }
            } else if (str == "shop/region/detail") {// 获取当前城市信息
                if (this.responseStatus.getSucceed() == 1) {
                    JSONObject data = json.optJSONObject("data");
                    this.regionId = data.optString("region_id");
                    this.regionName = data.optString("region_name");
                }
            } else {
                // These two branches store nothing; callers only get the status through
                // notifyResponse.
                if (str == "device/setDeviceToken") {
                    if (this.responseStatus.getSucceed() == 1) {
                    }
                } else if (str == "device/setDeviceinfo") {// 设置DeviceInfo
                    if (this.responseStatus.getSucceed() == 1) {
                    }
                } else if (str == "shop/token") {// 获取登录token
                    if (this.responseStatus.getSucceed() == 1) {
                        JSONObject data = json.optJSONObject("data");

                        AccessToken accessToken = AccessToken.fromJson(data);
                        // Stored under userInfo/shop_token; nothing is saved when succeed is not
                        // 1.
                        SpUtils.putString(this.context,"userInfo", "shop_token",accessToken.getAccessToken());

                    }
                } else if (str == "shop/region") {//省市区
                    if (this.responseStatus.getSucceed() == 1) {
                        JSONObject data = json.optJSONObject("data");
                        JSONArray regions = data.optJSONArray("regions");
                        this.regions.clear();
                        if (regions!=null&& regions.length()>0) {
                            for (int i = 0; i < regions.length(); i++) {
                                CategoryNode category = CategoryNode.fromJson(regions.getJSONObject(i));
                                this.regions.add(category);
                            }
                        }
                        // Saved only when "regions" is present; the list is cleared either way.
                        if (regions != null) {
                            SpUtils.putString(this.context,"userInfo", "region",regions.toString());
                        }
                    }
                }
            }
            // Skipped on a JSONException, but onResponseDone below runs in both cases.
            notifyResponse(str, response, this.responseStatus);
        } catch (JSONException e) {
            e.printStackTrace();
            DebugLog.info("===" + str + "返回===" + response);
        }
        onResponseDone(response);
    }

    public void downloadBgImage(String imageUrl, int length) {
        RequestParams params = new RequestParams(imageUrl);
        params.setAutoRename(true);//返回文件名,jpg,png等后缀
        // Fixed target path; the length goes to BgImageCallback, which saves it only in onSuccess.
        params.setSaveFilePath("sdcard/android/data/com.meltarix.android.fydj/login_bg.jpg");

        // x.http().get runs asynchronously and reports through the callback.
        x.http().get(params, new BgImageCallback(this, length));
    }

    public int fetchImageLength(String urlStr) throws IOException { // 获取图片大小用来判断图片是否更换
        URL url = new URL(urlStr);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // 5000 ms connect timeout; when it runs out the exception goes up to ImageLengthThread,
        // which prints and drops it.
        connection.setConnectTimeout(5000);
        connection.setRequestMethod("GET");
        // identity asks for no compression, so Content-Length gives the file's own byte size.
        connection.setRequestProperty("Accept-Encoding", "identity");
        connection.setRequestProperty("Referer", urlStr);
        connection.setRequestProperty("Charset", "UTF-8");
        connection.setRequestProperty("Connection", "Keep-Alive");
        connection.connect();

        int imgSize = 0;
        // Any status other than 200 returns 0, and a 200 without Content-Length gives -1 from
        // getContentLength.
        if (connection.getResponseCode() == 200) {
            imgSize = connection.getContentLength();
            DebugLog.info("图片大小==" + imgSize);
        }

        return imgSize;
    }


}
