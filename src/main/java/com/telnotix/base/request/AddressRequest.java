/*
 * Builds address-book requests as JSON bodies carrying the user token, device info and usually
 * city and location, sends them through the shared request manager, and parses each reply into
 * public fields that callers read afterwards. Each request method except setDefaultAddress shows
 * the loading dialog, records the endpoint in requestUrl, sends, then installs a cancel listener
 * on the dialog. onResponse branches on the reply URL, fills the matching fields on success, hides
 * the loading dialog and notifies listeners with the parsed status. The localFilter flag links
 * requestSellerAddressList to the next list reply, which then also splits addresses into local and
 * foreign lists.
 */
package com.telnotix.base.request;

import android.content.Context;

import com.telnotix.base.model.ADDRESS;
import com.telnotix.base.model.CategoryNode;
import com.telnotix.base.model.LOCATION;
import com.telnotix.base.model.PageParams;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.utils.DebugLog;
import com.telnotix.utils.PriceUtils;
import com.telnotix.utils.SpUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressRequest extends BaseRequest {

    /**
     * Both lists are cleared on every successful list reply, but they are refilled only when that
     * reply follows requestSellerAddressList; otherwise they end up empty.
     */
    public ArrayList<ADDRESS> localList = new ArrayList<ADDRESS>();  //本地地址
    public ArrayList<ADDRESS> foreignList = new ArrayList<ADDRESS>();  //非本地地址
    /**
     * Every address from the last successful list reply, with default addresses moved to the
     * front; non-default entries whose province name is the text "null" are left out.
     */
    public ArrayList<ADDRESS> addressList = new ArrayList<ADDRESS>();
    /**
     * Set from the data object of a successful address/info reply.
     */
    public ADDRESS address;
    /**
     * Rebuilt from the regions array of each successful shop/region reply.
     */
    public ArrayList<CategoryNode> regions = new ArrayList<CategoryNode>();  //全部配送区域
    /**
     * Id returned by a successful address/add reply; optString makes it an empty string if the
     * data object lacks address_id.
     */
    public String addressId;
    /**
     * Endpoint of the most recent request; each request method overwrites it before sending.
     */
    String requestUrl;
    /**
     * Set by requestSellerAddressList and cleared only after a successful address/list reply has
     * been parsed.
     */
    private boolean localFilter;
    /**
     * Status parsed from the last reply and passed on to listeners.
     */
    private ResultStatus status;

    public AddressRequest(Context context) {
        // The base constructor must already have set requestManager, since it is used on the next
        // line to register this object.
        super(context);
        requestManager.register(this);
    }

    public void requestAddressList() {
        loadingDialog.show();
        requestUrl = "address/list";

        // Asks for page 1 with a count of 99; no later page is requested by this method.
        PageParams pages = new PageParams();
        pages.setPage(1);
        pages.setCount(99);

        JSONObject json = new JSONObject();
        // A JSONException here is swallowed, so the request is still sent with whatever fields
        // were added before the failure.
        try {
            json.put("token", getToken());
            json.put("city_id", getCityId());
            json.put("location", getLocation().toJson());
            json.put("device", deviceInfo.toJson());
            json.put("pagination", pages.toJson());
        } catch (JSONException e) {
        }

        requestManager.sendRequest(requestUrl, json.toString());
        // setOnCancelListener replaces the dialog's previous listener, so only the listener set by
        // the latest call is active.
        loadingDialog.setOnCancelListener(new CancelHandler8(this));
    }

    /**
     * Same body as requestAddressList, except that the city id comes from the caller instead of
     * getCityId().
     */
    public void requestAddressListByCity(String cityId) {
        loadingDialog.show();
        requestUrl = "address/list";

        PageParams pages = new PageParams();
        pages.setPage(1);
        pages.setCount(99);

        JSONObject json = new JSONObject();
        try {
            json.put("token", getToken());
            json.put("city_id", cityId);
            json.put("location", getLocation().toJson());
            json.put("device", deviceInfo.toJson());
            json.put("pagination", pages.toJson());

        } catch (JSONException e) {
        }

        requestManager.sendRequest(requestUrl, json.toString());
        loadingDialog.setOnCancelListener(new ReceiveRequestCancelListener(this));
    }

    /**
     * Adds seller_id to the list request and sets localFilter, so the reply is also split into
     * localList and foreignList.
     */
    public void requestSellerAddressList(String sellerId) {
        localFilter = true;

        loadingDialog.show();
        requestUrl = "address/list";

        PageParams pages = new PageParams();
        pages.setPage(1);
        pages.setCount(99);


        JSONObject json = new JSONObject();
        try {
            json.put("token", getToken());
            json.put("city_id", getCityId());
            json.put("seller_id", sellerId);
            json.put("location", getLocation().toJson());
            json.put("device", deviceInfo.toJson());
            json.put("pagination", pages.toJson());

        } catch (JSONException e) {
        }

        requestManager.sendRequest(requestUrl, json.toString());
        loadingDialog.setOnCancelListener(new CancelListenerOne(this));
    }

    /**
     * Sends a new address marked as default, using the mobile number for both tel and mobile and
     * the given coordinates as its location; the new id arrives in addressId.
     */
    public void addAddress(String consignee, String mobile, String address, String address_info, String city, String latitude, String longitude) {
        loadingDialog.show();
        requestUrl = "address/add";
        JSONObject json = new JSONObject();

        ADDRESS addr = new ADDRESS();
        addr.setConsignee(consignee);
        addr.setAddress(address);
        addr.setSet_default("true");
        addr.setTel(mobile);
        addr.setAddress_info(address_info);
        addr.setCity(city);
        addr.setMobile(mobile);

        LOCATION locate = new LOCATION();
        locate.setLatitude(latitude);
        locate.setLongitude(longitude);
        addr.setLocation(locate);

        try {
            json.put("token", getToken());
            json.put("device", deviceInfo.toJson());
            json.put("address", addr.toJson());
        } catch (JSONException e) {
        }

        requestManager.sendRequest(requestUrl, json.toString());
        loadingDialog.setOnCancelListener(new CancelListenerTwo(this));
    }

    /**
     * Fetches one address by id; the address/info branch of onResponse stores the reply in the
     * address field.
     */
    public void requestAddressInfo(String addressId) {
        loadingDialog.show();
        requestUrl = "address/info";
        JSONObject json = new JSONObject();

        try {
            json.put("token", getToken());
            json.put("location", getLocation().toJson());
            json.put("city_id", getCityId());
            json.put("device", deviceInfo.toJson());
            json.put("address_id", addressId);
        } catch (JSONException e) {
        }

        requestManager.sendRequest(requestUrl, json.toString());
        loadingDialog.setOnCancelListener(new CancelListenerThree(this));
    }

    /**
     * Like requestAddressInfo but with seller_id added; the reply goes through the same
     * address/info branch and fills address.
     */
    public void requestSellerAddressInfo(String addressId, String sellerId) {
        loadingDialog.show();
        requestUrl = "address/info";
        JSONObject json = new JSONObject();

        try {
            json.put("token", getToken());
            json.put("location", getLocation().toJson());
            json.put("city_id", getCityId());
            json.put("seller_id", sellerId);
            json.put("device", deviceInfo.toJson());
            json.put("address_id", addressId);
        } catch (JSONException e) {
        }

        requestManager.sendRequest(requestUrl, json.toString());
        loadingDialog.setOnCancelListener(new CancelListenerFour(this));
    }

    /**
     * Unlike the other requests, this does not show the loading dialog, though it still installs a
     * cancel listener on it; onResponse has no branch for this URL, so only listeners see its
     * status.
     */
    public void setDefaultAddress(String addressId) {
        requestUrl = "address/setDefault";
        JSONObject json = new JSONObject();

        try {
            json.put("token", getToken());
            json.put("location", getLocation().toJson());
            json.put("city_id", getCityId());
            json.put("device", deviceInfo.toJson());
            json.put("address_id", addressId);
        } catch (JSONException e) {
        }

        requestManager.sendRequest(requestUrl, json.toString());
        loadingDialog.setOnCancelListener(new CancelListenerFive(this));
    }

    /**
     * Sends only the token, device and address id; onResponse updates no fields from this reply.
     */
    public void deleteAddress(String addressId) {

        loadingDialog.show();
        requestUrl = "address/delete";
        JSONObject json = new JSONObject();

        try {
            json.put("token", getToken());
            json.put("device", deviceInfo.toJson());
            json.put("address_id", addressId);
        } catch (JSONException e) {
        }

        requestManager.sendRequest(requestUrl, json.toString());
        loadingDialog.setOnCancelListener(new CancelListenerSix(this));
    }

    /**
     * The id is sent twice: converted to an int inside the address object with PriceUtils.toInt,
     * and as the raw string address_id. Unlike addAddress, set_default is left unset.
     */
    public void updateAddress(String addressId, String consignee, String mobile, String address, String address_info, String city, String latitude, String longitude) {
        loadingDialog.show();
        requestUrl = "address/update";
        JSONObject json = new JSONObject();

        ADDRESS addr = new ADDRESS();
        addr.setId(PriceUtils.toInt(addressId));
        addr.setConsignee(consignee);
        addr.setMobile(mobile);
        addr.setTel(mobile);
        addr.setAddress(address);
        addr.setAddress_info(address_info);
        addr.setCity(city);

        LOCATION locate = new LOCATION();
        locate.setLatitude(latitude);
        locate.setLongitude(longitude);
        addr.setLocation(locate);

        try {
            json.put("token", getToken());
            json.put("device", deviceInfo.toJson());
            json.put("address_id", addressId);
            json.put("address", addr.toJson());
        } catch (JSONException e) {
        }

        requestManager.sendRequest(requestUrl, json.toString());
        loadingDialog.setOnCancelListener(new CancelListenerSeven(this));
    }

    @Override
    public void onResponse(String url, String rawResult) {
        // Base handling runs before any parsing here, and it also runs when the parsing below
        // fails.
        super.onResponse(url, rawResult);

        try {
            JSONObject root = new JSONObject(rawResult);
            DebugLog.info("===" + url + "返回===" + root.toString());

            status = ResultStatus.fromJson(root.optJSONObject("status"));
            if (url == "address/list") {
                if (status.getSucceed() == 1) {
                    JSONArray addressArr = root.optJSONArray("data");
                    addressList.clear();
                    localList.clear();
                    foreignList.clear();
                    // Default addresses are inserted at index 0 and the others are appended: for
                    // replies A (non-default), B (default), C (non-default), addressList becomes
                    // B, A, C. A second default would be placed before the first one.
                    if (addressArr != null && addressArr.length() > 0) {
                        for (int i = 0; i < addressArr.length(); i++) {
                            ADDRESS address = ADDRESS.fromJson(addressArr.getJSONObject(i));
                            if (address.getDefault_address() == 1) {
                                addressList.add(0, address);
                                if (localFilter) {
                                    if (address.getLocal() == 1) {
                                        localList.add(0, address);
                                    } else {
                                        foreignList.add(0, address);
                                    }
                                }
                            } else {
                                // Default addresses skip this check; only non-default entries
                                // whose province name is the text "null" are dropped, from all
                                // three lists.
                                if (!address.getProvince_name().equals("null")) {
                                    addressList.add(address);
                                    if (localFilter) {
                                        if (address.getLocal() == 1) {
                                            localList.add(address);
                                        } else {
                                            foreignList.add(address);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        //未获取到地址列表时，将定位地址和经纬度置为空
                        SpUtils.putString(context, "location", "address", null);
                        SpUtils.putString(context, "location", "location", null);
                    }
                    // Runs only when the reply succeeded, so after a failed reply the seller split
                    // still applies to the next list reply.
                    localFilter = false;
                }
            } else if (url == "address/add") {
                if (status.getSucceed() == 1) {
                    JSONObject data = root.optJSONObject("data");
                    // On success the new id replaces any earlier value; a missing address_id
                    // leaves it as an empty string.
                    addressId = data.optString("address_id");
                }
            } else if (url == "address/info") {
                if (status.getSucceed() == 1) {
                    // Replaced as a whole on success; after a failed reply the previous address
                    // stays.
                    address = ADDRESS.fromJson(root.optJSONObject("data"));
                }
            } else if (url == "shop/region") {

                if (status.getSucceed() == 1) {
                    JSONObject data = root.optJSONObject("data");

                    // data is not null-checked; a missing value throws below instead of being
                    // caught.
                    JSONArray regionsJson = data.optJSONArray("regions");
                    // Cleared before filling, so regions holds only this reply's entries, and a
                    // missing or empty array leaves it empty.
                    regions.clear();

                    if (regionsJson != null && regionsJson.length() > 0) {
                        for (int i = 0, ii = regionsJson.length(); i < ii; i++) {
                            CategoryNode region = CategoryNode.fromJson(regionsJson.getJSONObject(i));
                            regions.add(region);
                        }
                    }

                    //存储区域
                    if (regionsJson != null) {
                        // The raw array text is stored even when the array is empty, as "[]"; when
                        // the array is missing, the stored value is left as it was.
                        SpUtils.putString(context, "userInfo", "region", regionsJson.toString());
                    }

                }

            }

            // Listeners are called only when parsing succeeded; onResponseDone runs in both cases.
            hideLoading();
            notifyResponse(url, rawResult, status);
        } catch (JSONException e) {
            e.printStackTrace();

            // On a parse failure the raw text is logged instead of the parsed object, and
            // hideLoading is skipped, so the dialog stays up.
            DebugLog.info("===" + url + "返回===" + rawResult);
        }
        onResponseDone(rawResult);
    }
}
