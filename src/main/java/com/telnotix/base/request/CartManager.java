/*
 * Builds and sends the shopping-cart and checkout requests and turns their JSON responses into
 * shared state for the rest of the app. Each request method puts the token, location, city id and
 * usually device info into a JSON body, stores the path in requestPath and passes it to
 * requestManager.sendRequest. Replies arrive in onResponse, which dispatches on the path: every
 * cart path (list, create, update, delete, checked) goes through parseCartResponse, while the
 * checkout paths fill the order fields (address, goods, shipping, payment, bonus, integral,
 * invoice) and the order id. The lookup helpers at the end read sellerItems, so they reflect the
 * last successful cart reply and the seller filter held in currentSellerId at that time. Batch
 * quantity changes go out one request at a time, chained through onResponse with updateIndex.
 */
package com.telnotix.base.request;

import android.content.Context;
import android.text.TextUtils;

import com.telnotix.base.model.ADDRESS;
import com.telnotix.base.model.BONUS;
import com.telnotix.base.model.CartTotal;
import com.telnotix.base.model.GOODS_LIST;
import com.telnotix.base.model.KeyValue;
import com.telnotix.base.model.NEWGOODITEM;
import com.telnotix.base.model.PAYMENT;
import com.telnotix.base.model.RateOption;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.module.shopkeeper.hamster.model.SHIPPING;
import com.telnotix.utils.DebugLog;
import com.telnotix.utils.SpUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds both the request parameters and the parsed results, so callers read the public fields
 * after the matching response has been handled in onResponse.
 */
public class CartManager extends BaseRequest {
    private final String cachePath;
    private final String packageName;
    /**
     * Set to true when a delete request is sent.
     */
    private boolean deleting;
    /**
     * Position in recIds and recNumbers of the quantity update now in flight during a batch;
     * updateNumbers reads it, onResponse advances it and resets it to 0 when the batch ends or
     * fails.
     */
    int updateIndex;
    /**
     * Status of the most recent response, parsed in onResponse and passed to notifyResponse.
     */
    private ResultStatus status;
    private PrintStream logStream;
    public CartTotal total;
    public ADDRESS address;
    public String checkOrderJson;
    public ArrayList<GOODS_LIST> checkOrderGoods;
    public ArrayList<SHIPPING> shippingList;
    public ArrayList<BONUS> bonusList;
    public ArrayList<PAYMENT> paymentList;
    public boolean integralAllowed;
    public int orderMaxIntegral;
    public String yourIntegral;
    public String discountFormatted;
    public boolean bonusAllowed;
    public boolean invoiceAllowed;
    public ArrayList<KeyValue> invoiceContents;
    public ArrayList<RateOption> invoiceTypes;
    public float discount;
    public JSONObject doneResponse;
    public String orderId;
    public JSONObject integralResponse;
    public JSONObject bonusResponse;
    public JSONObject cartResponse;
    /**
     * Seller filter applied by parseCartResponse: when non-empty, only that seller's entry is kept
     * in sellerItems. It is set by loadCart, deleteItems and the seller form of updateNumber;
     * addToCart and setChecked leave the previous value in place.
     */
    private String currentSellerId;
    /**
     * Path of the most recently sent request; overwritten by every request method.
     */
    String requestPath;
    public ArrayList<String> recIds;
    public ArrayList<Integer> recNumbers;
    /**
     * Goods read from the on-disk cache by loadCachedGoods; parseCartResponse forces any cart line
     * with a matching goods id to unchecked.
     */
    public ArrayList<GOODS_LIST> cachedGoods;
    public ArrayList<GOODS_LIST> selectedGoods;
    public ArrayList<NEWGOODITEM> sellerItems;
    public ArrayList<NEWGOODITEM> localItems;
    public ArrayList<NEWGOODITEM> remoteItems;
    public ArrayList<GOODS_LIST> allGoods;
    /**
     * Maps a goods id, as a string, to the summed quantity of all of that goods' lines for the
     * filtered seller; filled only when a seller filter is set.
     */
    public HashMap<String, Integer> goodsNumberMap;
    public int totalCount;
    /**
     * Quantity of every line in sellerItems, which is written to preferences and pushed to
     * cartCountNotifier.
     */
    public int totalGoodsNumber;
    /**
     * Quantity of the filtered seller's lines only; stays 0 when no seller filter is set.
     */
    public int sellerGoodsNumber;

    public String lastCartUrl;

    /**
     * Starts every list empty and every flag false, so readers see empty results rather than null
     * before the first response.
     */
    public CartManager(Context context) {
        super(context);

        this.checkOrderGoods = new ArrayList();
        this.shippingList = new ArrayList();
        this.bonusList = new ArrayList();
        this.paymentList = new ArrayList();
        this.invoiceContents = new ArrayList();
        this.invoiceTypes = new ArrayList();
        this.recIds = new ArrayList();
        this.recNumbers = new ArrayList();
        this.cachedGoods = new ArrayList();
        this.selectedGoods = new ArrayList();
        this.sellerItems = new ArrayList();
        this.localItems = new ArrayList();
        this.remoteItems = new ArrayList();
        this.allGoods = new ArrayList();
        this.goodsNumberMap = new HashMap();
        this.totalCount = 0;
        this.totalGoodsNumber = 0;
        this.sellerGoodsNumber = 0;
        this.integralAllowed = false;
        this.bonusAllowed = false;
        this.invoiceAllowed = false;
        this.updatingNumbers = false;
        this.deleting = false;
        this.updateIndex = 0;
        this.logStream = null;
        // The package name is appended later to cachePath to locate cartGoods.dat.
        this.packageName = this.context.getPackageName();
        // Cache root under the app's cache directory; loadCachedGoods reads cartGoods.dat from the
        // package-named folder below it.
        this.cachePath = context.getCacheDir() + "/TelnoTix/cache";
        // Registers this instance with the shared requestManager that every request method here
        // sends through.
        requestManager.register(this);
    }

    /**
     * Returns the first sellerItems entry whose seller id equals the argument, or null when none
     * matches or the list is empty.
     */
    public NEWGOODITEM findItem(String shop_seller_id) {
        NEWGOODITEM rb_changelist = null;
        Iterator iterator = sellerItems.iterator();

        while (iterator.hasNext()) {
            NEWGOODITEM tmpItem = (NEWGOODITEM) iterator.next();
            if (tmpItem.getSeller_id().equals(shop_seller_id)) {
                rb_changelist = tmpItem;
                break;
            }
        }
        return rb_changelist;
    }

    /**
     * Passes an empty seller id, so parseCartResponse keeps the entries of every seller.
     */
    public void loadCart(boolean showProgress) {
        if (showProgress) {
            loadingDialog.show();
        }

        this.loadCart(showProgress, "");
    }

    /**
     * The seller id is stored before sending, because parseCartResponse reads currentSellerId when
     * the reply arrives; an empty id selects all sellers.
     */
    public void loadCart(boolean showProgress, String shop_seller_id) {
        if (showProgress) {
            loadingDialog.show();
        }

        this.currentSellerId = shop_seller_id;
        this.requestPath = "cart/list";
        JSONObject param = new JSONObject();

        try {
            param.put("token", this.getToken());
            param.put("location", this.getLocation().toJson());
            param.put("city_id", this.getCityId());
            param.put("seller_id", shop_seller_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        requestManager.sendRequest(this.requestPath, param.toString());
        // The cancel listener is attached after the request is sent and replaces any earlier one
        // on the shared dialog.
        loadingDialog.setOnCancelListener(new CartListCancelListener(this));
    }

    public void addToCart(String goods_id, List<String> spec_id, int goods_number, String parent_id, String recType) {
        this.addToCart("", goods_id, spec_id, goods_number, parent_id, recType);
    }

    /**
     * Sends the goods with its quantity, parent object and rec type; the reply is a full cart and
     * is parsed like cart/list.
     */
    public void addToCart(String shop_seller_id, String goods_id, List<String> spec_id, int goods_number, String parent_id, String recType) {
        loadingDialog.show();
        JSONArray spec_ids = new JSONArray();
        this.requestPath = "cart/create";
        JSONObject param = new JSONObject();

        try {
            param.put("token", this.getToken());
            param.put("location", this.getLocation().toJson());
            param.put("city_id", this.getCityId());
            param.put("device", deviceInfo.toJson());
            param.put("seller_id", shop_seller_id);
            param.put("goods_id", goods_id);
            param.put("number", goods_number);
            param.put("object_id", parent_id);
            param.put("rec_type", recType);
            // A null or empty spec list still sends "spec" as an empty JSON array.
            if (spec_id != null && spec_id.size() > 0) {
                for (int i = 0; i < spec_id.size(); ++i) {
                    spec_ids.put(spec_id.get(i));
                }
            }

            param.put("spec", spec_ids);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        requestManager.sendRequest(this.requestPath, param.toString());
        loadingDialog.setOnCancelListener(new CartCreateCancelListener(this));
    }

    /**
     * Wraps the single rec id in a list and deletes with no seller id.
     */
    public void deleteItem(String rec_id) {
        List<String> recIds = new ArrayList();
        recIds.add(rec_id);
        this.deleteItems("", recIds);
    }

    public void deleteItems(List<String> recIds) {
        this.deleteItems("", recIds);
    }

    /**
     * A null or empty list sends nothing. Otherwise any pending request is cancelled, the ids are
     * copied into recIds, and they are sent as one comma-joined string.
     */
    public void deleteItems(String shop_seller_id, List<String> recIds) {
        if (recIds != null && recIds.size() != 0) {
            this.cancelPending();
            this.currentSellerId = shop_seller_id;
            this.recIds.clear();
            this.recIds.addAll(recIds);
            this.deleting = true;
            this.requestPath = "cart/delete";
            JSONObject param = new JSONObject();

            try {
                param.put("token", this.getToken());
                param.put("location", this.getLocation().toJson());
                param.put("city_id", this.getCityId());
                param.put("device", deviceInfo.toJson());
                param.put("seller_id", shop_seller_id);
                // Joins the ids with commas and no trailing comma; for example ["11","12","13"]
                // becomes "11,12,13".
                StringBuffer buffer = new StringBuffer();
                buffer.append(recIds.get(0));

                for (int i = 1; i < recIds.size(); ++i) {
                    buffer.append(",");
                    buffer.append(recIds.get(i));
                }

                param.put("rec_id", buffer.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            requestManager.sendRequest(this.requestPath, param.toString());
        }
    }

    public void updateNumber(String rec_id, int new_number) {
        this.updateNumber("", rec_id, new_number);
    }

    /**
     * Sets the seller filter first, so the cart returned for this update is trimmed to that
     * seller.
     */
    public void updateNumber(String shop_seller_id, String rec_id, int new_number) {
        this.currentSellerId = shop_seller_id;
        // Cancels any request still pending before this update is sent.
        this.cancelPending();
        this.requestPath = "cart/update";
        JSONObject param = new JSONObject();

        try {
            param.put("token", this.getToken());
            param.put("location", this.getLocation().toJson());
            param.put("city_id", this.getCityId());
            param.put("device", deviceInfo.toJson());
            param.put("seller_id", shop_seller_id);
            param.put("rec_id", rec_id);
            param.put("new_number", new_number);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        requestManager.sendRequest(this.requestPath, param.toString());
    }

    private boolean updatingNumbers = false;

    // Sends only the item at updateIndex; the next one is sent once its response arrives.
    public void updateNumbers(ArrayList<String> recIds, ArrayList<Integer> recNumbers) {
        // Later steps of a batch call this method again from onResponse with copies of recIds and
        // recNumbers; copies are needed because the lists are cleared here before addAll, and
        // passing the fields themselves would leave them empty. Unlike updateNumber, no seller_id
        // is sent.
        if (recIds != null) {
            if (recIds.size() != 0) {
                this.cancelPending();
                this.updatingNumbers = true;
                this.recIds.clear();
                this.recIds.addAll(recIds);
                this.recNumbers.clear();
                this.recNumbers.addAll(recNumbers);
                this.requestPath = "cart/update";
                JSONObject param = new JSONObject();

                try {
                    param.put("token", this.getToken());
                    param.put("location", this.getLocation().toJson());
                    param.put("city_id", this.getCityId());
                    param.put("device", deviceInfo.toJson());
                    // recNumbers is read at the same index, so it must hold at least as many
                    // entries as recIds.
                    param.put("rec_id", this.recIds.get(this.updateIndex));
                    param.put("new_number", this.recNumbers.get(this.updateIndex));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                requestManager.sendRequest(this.requestPath, param.toString());
            }
        }
    }

    public void setChecked(String rec_id, boolean checked) {
        this.setChecked("", rec_id, checked);
    }

    /**
     * Marks one cart line as checked (1) or unchecked (0); the seller id is sent only when it is
     * non-empty.
     */
    public void setChecked(String shop_seller_id, String rec_id, boolean checked) {
        this.cancelPending();
        this.requestPath = "cart/checked";
        JSONObject param = new JSONObject();

        try {
            param.put("token", this.getToken());
            param.put("device", deviceInfo.toJson());
            param.put("location", this.getLocation().toJson());
            param.put("city_id", this.getCityId());
            // An empty seller id leaves the key out of the body rather than sending an empty
            // value.
            if (!TextUtils.isEmpty(shop_seller_id)) {
                param.put("seller_id", shop_seller_id);
            }

            param.put("rec_id", rec_id);
            if (checked) param.put("is_checked", 1);else
                param.put("is_checked", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        requestManager.sendRequest(this.requestPath, param.toString());
    }

    public void setChecked(ArrayList<String> reclist, boolean checked) {
        this.setChecked("", reclist, checked);
    }

    /**
     * Sends two parallel comma-joined strings with one flag per rec id: for ids [4,9] with checked
     * true it sends rec_id "4,9" and is_checked "1,1".
     */
    public void setChecked(String shop_seller_id, ArrayList<String> reclist, boolean checked) {
        this.cancelPending();
        this.requestPath = "cart/checked";
        JSONObject param = new JSONObject();

        try {
            param.put("token", this.getToken());
            param.put("device", deviceInfo.toJson());
            param.put("location", this.getLocation().toJson());
            param.put("city_id", this.getCityId());
            if (!TextUtils.isEmpty(shop_seller_id)) {
                param.put("seller_id", shop_seller_id);
            }

            // A null or empty list leaves out both rec_id and is_checked, but the request is still
            // sent.
            if (reclist != null && reclist.size() > 0) {
                StringBuffer rec_ids = new StringBuffer();
                StringBuffer is_check = new StringBuffer();
                rec_ids.append(reclist.get(0));
                String flag = "0";
                if (checked) {
                    flag = "1";
                }

                is_check.append(flag);

                for (int i = 1; i < reclist.size(); ++i) {
                    rec_ids.append(",");
                    rec_ids.append(reclist.get(i));
                    is_check.append(",");
                    is_check.append(flag);
                }
                param.put("rec_id", rec_ids.toString());
                param.put("is_checked", is_check.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        requestManager.sendRequest(this.requestPath, param.toString());
    }

    /**
     * Asks the server to price the chosen cart lines for the given address; the reply fills the
     * checkout fields in onResponse.
     */
    public void checkOrder(ArrayList<String> recIds, String address_id) {
        this.requestPath = "flow/checkOrder";
        loadingDialog.show();
        JSONObject param = new JSONObject();

        try {
            StringBuffer buffer = new StringBuffer();
            int i;
            if (recIds != null && recIds.size() > 0) {
                for (i = 0; i < recIds.size(); ++i) {
                    buffer.append(recIds.get(i)).append(",");
                }

                // Each id is followed by a comma, so the final one is removed: ["3","5"] gives
                // "3,5". This only runs when the list is non-empty, so the buffer always has a
                // comma to remove.
                buffer.deleteCharAt(buffer.length() - 1);
                param.put("rec_id", buffer.toString());
            }

            param.put("token", this.getToken());
            param.put("location", this.getLocation().toJson());
            param.put("city_id", this.getCityId());
            param.put("device", deviceInfo.toJson());
            param.put("address_id", address_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        requestManager.sendRequest(this.requestPath, param.toString());
        loadingDialog.setOnCancelListener(new CheckOrderCancelListener(this));
    }

    /**
     * Places the order. Optional values (bonus, integral, expected shipping time, invoice type and
     * payee, postscript) are sent only when non-empty, and the reply's order id is stored in
     * orderId.
     */
    public void submitOrder(ArrayList<String> recIds, String pay_id, String shipping_id, String bonus, String integral, int need_inv, String inv_type, String inv_payee, String inv_content, String postscript, String address_id, String expectShippingTime) {
        this.requestPath = "flow/done";
        loadingDialog.show();
        JSONObject param = new JSONObject();

        try {
            param.put("token", this.getToken());
            param.put("location", this.getLocation().toJson());
            param.put("city_id", this.getCityId());
            param.put("device", deviceInfo.toJson());
            StringBuffer buffer = new StringBuffer();
            int i;
            if (recIds != null && recIds.size() > 0) {
                for (i = 0; i < recIds.size(); ++i) {
                    buffer.append(recIds.get(i)).append(",");
                }

                buffer.deleteCharAt(buffer.length() - 1);
                param.put("rec_id", buffer.toString());
            }

            // need_inv, pay_id, address_id and shipping_id are always sent, even when empty.
            param.put("need_inv", need_inv);
            param.put("pay_id", pay_id);
            param.put("address_id", address_id);
            param.put("shipping_id", shipping_id);
            if (!TextUtils.isEmpty(bonus)) {
                param.put("bonus", bonus);
            }

            if (!TextUtils.isEmpty(integral)) {
                param.put("integral", integral);
            }

            if (!TextUtils.isEmpty(expectShippingTime)) {
                param.put("expect_shipping_time", expectShippingTime);
            }

            if (!TextUtils.isEmpty(inv_type)) {
                param.put("inv_type", inv_type);
            }

            if (!TextUtils.isEmpty(inv_payee)) {
                param.put("inv_payee", inv_payee);
            }

            // The caller's invoice text itself is never sent: a non-empty value only triggers a
            // fixed content label chosen by inv_type "0" or "1", and any other inv_type sends no
            // inv_content.
            if (!TextUtils.isEmpty(inv_content)) {
                if ("0".equals(inv_type)) {
                    param.put("inv_content", "明细");
                } else if ("1".equals(inv_type)) {
                    param.put("inv_content", "办公用品");
                }
            }

            if (!TextUtils.isEmpty(postscript)) {
                param.put("postscript", postscript);
            }
        } catch (JSONException e) {
        }

        requestManager.sendRequest(this.requestPath, param.toString());
        loadingDialog.setOnCancelListener(new DoneCancelListener(this));
    }

    /**
     * Sends the requested points amount for checking; the full reply is kept in integralResponse.
     */
    public void validateIntegral(String integral) {
        this.requestPath = "validate/integral";
        JSONObject param = new JSONObject();

        try {
            param.put("token", this.getToken());
            param.put("location", this.getLocation().toJson());
            param.put("city_id", this.getCityId());
            param.put("device", deviceInfo.toJson());
            param.put("integral", integral);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        requestManager.sendRequest(this.requestPath, param.toString());
    }

    /**
     * Runs for every cart path and rebuilds all cart state only when status succeed is 1; on
     * failure every list and count keeps its earlier value.
     */
    private void parseCartResponse(final String path, ResultStatus status, final JSONObject responseJSON) throws JSONException {

        if (status.getSucceed() == 1) {
            this.cartResponse = responseJSON;
            JSONObject cartData = responseJSON.optJSONObject("data");
            this.total = CartTotal.fromJson(cartData.optJSONObject("total"));
            JSONArray cart_list = cartData.optJSONArray("cart_list");
            // Everything is cleared before parsing, so an empty or missing cart_list leaves the
            // lists empty and both totals at 0.
            this.sellerItems.clear();
            this.goodsNumberMap.clear();
            this.localItems.clear();
            this.remoteItems.clear();
            this.allGoods.clear();
            this.totalGoodsNumber = 0;
            this.sellerGoodsNumber = 0;
            // With an empty cart list the block is skipped, so car_goods in preferences keeps its
            // old value while car_goods_num is still set to 0.
            if (cart_list != null && cart_list.length() > 0) {
                StringBuffer item = new StringBuffer();
                NEWGOODITEM newgooditem;
                // With a seller filter, only the first cart entry for that seller is kept; without
                // one, every entry is kept.
                if (!TextUtils.isEmpty(this.currentSellerId)) {
                    for (int i = 0; i < cart_list.length(); ++i) {
                        newgooditem = NEWGOODITEM.fromJson(cart_list.optJSONObject(i));
                        if (newgooditem.getSeller_id().equals(this.currentSellerId)) {
                            if (newgooditem.getLocal() == 1) {
                                this.localItems.add(newgooditem);
                            } else {
                                this.remoteItems.add(newgooditem);
                            }

                            // The entry is added before its goods are counted because
                            // sumGoodsNumber searches sellerItems; adding it afterwards would
                            // store 0 for every goods id.
                            this.sellerItems.add(newgooditem);
                            Iterator goodsIterator = newgooditem.getGoods_list().iterator();

                            while (goodsIterator.hasNext()) {
                                GOODS_LIST selg2 = (GOODS_LIST) goodsIterator.next();
                                this.sellerGoodsNumber += selg2.getGoods_number();
                                DebugLog.info(" ===商品goods_seller_id  " + newgooditem.getSeller_id());
                                DebugLog.info(" ===商品goods_id  " + selg2.getGoods_id() + " goods_number  " + selg2.getGoods_number());
                                // Lines that share a goods id but have different specs add up:
                                // lines of 2 and 3 for goods 7 store 5 under "7".
                                this.goodsNumberMap.put("" + selg2.getGoods_id(), this.sumGoodsNumber(this.currentSellerId, "" + selg2.getGoods_id()));
                                this.allGoods.add(selg2);
                            }

                            // Gives the filtered seller's goods list to the
                            // AddressChooseKeyListener singleton.
                            AddressChooseKeyListener.getInstance().setSellerGoods(newgooditem.getGoods_list());
                            // Stops after the first matching entry, so a later entry with the same
                            // seller id is ignored.
                            break;
                        }
                    }
                } else {
                    // No filter: each entry goes into localItems or remoteItems by its local flag,
                    // and every entry goes into sellerItems.
                    for (int i = 0; i < cart_list.length(); ++i) {
                        newgooditem = NEWGOODITEM.fromJson(cart_list.optJSONObject(i));
                        if (newgooditem.getLocal() == 1) {
                            this.localItems.add(newgooditem);
                        } else {
                            this.remoteItems.add(newgooditem);
                        }

                        this.sellerItems.add(newgooditem);
                    }
                }

                // Passes the rebuilt sellerItems to the AddressChooseKeyListener singleton whether
                // or not a filter was set.
                AddressChooseKeyListener.getInstance().setCartItems(this.sellerItems);
                int size = this.sellerItems.size();
                if (size > 0) {
                    for (int i = 0; i < size; ++i) {
                        ArrayList goodsList = this.sellerItems.get(i).getGoods_list();

                        for (int j = 0; j < goodsList.size(); ++j) {
                            GOODS_LIST goods = (GOODS_LIST) goodsList.get(j);
                            item.append("=" + goods.getGoods_id() + "=");
                            this.totalGoodsNumber += goods.getGoods_number();
                            // A line whose goods id matches a cached goods is set to unchecked,
                            // and its seller entry is marked as not checked for purchase.
                            if (this.cachedGoods.size() > 0) {
                                for (int k = 0; k < this.cachedGoods.size(); ++k) {
                                    if (goods.getGoods_id() == this.cachedGoods.get(k).getGoods_id()) {
                                        this.sellerItems.get(i).getGoods_list().get(j).setIs_checked("0");
                                        this.sellerItems.get(i).setIsCheckedbuy(false);
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    // Stores every goods id wrapped in "=" signs, so ids 5 and 12 are saved as
                    // "=5==12="; a goods on two lines appears twice.
                    SpUtils.putString(this.context, "car", "car_goods", item.toString());
                }
            }

            // Written on every successful reply, so an empty cart resets the saved count and the
            // badge to 0.
            SpUtils.putInt(this.context, "car", "car_goods_num", this.totalGoodsNumber);
            cartCountNotifier.setCarGoodsNum(this.totalGoodsNumber);
        }
    }

    /**
     * Parses the status, dispatches on path, then calls notifyResponse. A JSONException skips the
     * rest of the parsing and notifyResponse and is logged; super.onResponse runs in every case,
     * and onResponseDone runs after it unless some other exception leaves the method.
     */
    @Override
    public void onResponse(final String path, final String response) {
        try {
            JSONObject responseJSON = new JSONObject(response);
            DebugLog.info("===" + path + "返回===" + responseJSON.toString());
            // A missing status object is passed to ResultStatus.fromJson as it is.
            this.status = ResultStatus.fromJson(responseJSON.optJSONObject("status"));
            switch (path) {
                // These cart paths all return the full cart, so they share the same parser.
                case "cart/checked":
                    parseCartResponse(path, status, responseJSON);
                    break;
                case "cart/list":
                    parseCartResponse(path, status, responseJSON);
                    break;
                case "cart/create":
                    parseCartResponse(path, status, responseJSON);
                    break;
                case "cart/update":
                    // Only a reply inside a batch started by updateNumbers moves the chain on;
                    // replies to single updates skip this block.
                    if (this.updatingNumbers) {
                        if (this.status.getSucceed() == 1) {
                            if (this.updateIndex == this.recIds.size() - 1) {
                                this.updateIndex = 0;
                                this.updatingNumbers = false;
                            } else {
                                ++this.updateIndex;
                                // Sends the next item of the batch. The flag is set to true again
                                // after the call, so the chain keeps going.
                                this.updateNumbers(new ArrayList<>(this.recIds), new ArrayList<>(this.recNumbers));
                                this.updatingNumbers = true;
                            }
                        } else {
                            this.updateIndex = 0;
                            this.updatingNumbers = false;
                        }
                    }
                    // Every update reply, from a batch or a single update, also rebuilds the cart
                    // state.
                    parseCartResponse(path, status, responseJSON);
                    break;
                case "cart/delete":
                    parseCartResponse(path, status, responseJSON);
                    break;
                default:
                    // Only if succeed is 1 is the order data read from "data"; on failure every
                    // checkout field keeps its earlier value.
                    if (path == "flow/checkOrder") {
                        if (this.status.getSucceed() == 1) {
                            JSONObject int_arr = responseJSON.optJSONObject("data");
                            this.address = ADDRESS.fromJson(int_arr.optJSONObject("consignee"));
                            JSONArray goodsList = int_arr.optJSONArray("goods_list");
                            this.checkOrderGoods.clear();
                            int i;
                            if (goodsList != null && goodsList.length() > 0) {

                                for (i = 0; i < goodsList.length(); ++i) {
                                    GOODS_LIST item = GOODS_LIST.fromJson(goodsList.optJSONObject(i));
                                    this.checkOrderGoods.add(item);
                                }
                                DebugLog.info("checkorder后商品的列表种类数：" + this.checkOrderGoods.size());
                            }

                            DebugLog.info("是否允许红包:" + int_arr.optString("allow_use_bonus"));
                            // Bonus use is allowed only when allow_use_bonus is exactly "1"; a
                            // missing or other value disallows it, but bonusList below is still
                            // rebuilt from "bonus".
                            if (TextUtils.isEmpty(int_arr.optString("allow_use_bonus")) || !int_arr.optString("allow_use_bonus").equals("1")) {
                                this.bonusAllowed = false;
                            } else {
                                this.bonusAllowed = true;
                                DebugLog.info("是否允许红包:" + this.bonusAllowed);
                            }

                            JSONArray cart_list = int_arr.optJSONArray("bonus");
                            this.bonusList.clear();
                            if (cart_list != null && cart_list.length() > 0) {
                                for (i = 0; i < cart_list.length(); ++i) {
                                    this.bonusList.add(BONUS.fromJson(cart_list.optJSONObject(i)));
                                }
                            }

                            this.yourIntegral = int_arr.optString("your_integral");
                            // orderMaxIntegral is parsed only when points are allowed; otherwise
                            // it keeps its last value.
                            if (!TextUtils.isEmpty(int_arr.optString("allow_use_integral")) && int_arr.optString("allow_use_integral").equals("1")) {
                                this.orderMaxIntegral = Integer.valueOf(int_arr.optString("order_max_integral")).intValue();
                                this.integralAllowed = true;
                            } else {
                                this.integralAllowed = false;
                            }

                            // A missing or non-numeric discount yields 0;
                            // discountFormatted is refreshed only when the discount is above zero,
                            // so otherwise it keeps its previous value.
                            this.discount = (float) int_arr.optDouble("discount", 0.0D);
                            if (this.discount > 0.0F) {
                                this.discountFormatted = int_arr.optString("discount_formated");
                            }

                            // The invoice content and type lists are rebuilt only when invoices
                            // are allowed; otherwise they keep their earlier entries and only the
                            // flag is cleared.
                            if (!TextUtils.isEmpty(int_arr.optString("allow_can_invoice")) && int_arr.optString("allow_can_invoice").equals("1")) {
                                this.invoiceAllowed = true;
                                JSONArray shippingJson1 = int_arr.optJSONArray("inv_content_list");
                                this.invoiceContents.clear();
                                if (shippingJson1 != null && shippingJson1.length() > 0) {
                                    for (i = 0; i < shippingJson1.length(); ++i) {
                                        this.invoiceContents.add(KeyValue.fromJson(shippingJson1.optJSONObject(i)));
                                    }
                                }

                                JSONArray shippingJson11 = int_arr.optJSONArray("inv_type_list");
                                this.invoiceTypes.clear();
                                if (shippingJson11 != null && shippingJson11.length() > 0) {
                                    for (i = 0; i < shippingJson11.length(); ++i) {
                                        this.invoiceTypes.add(RateOption.fromJson(shippingJson11.optJSONObject(i)));
                                    }
                                }
                            } else {
                                this.invoiceAllowed = false;
                            }

                            // Keeps the whole data object as a string for callers that need fields
                            // not parsed here.
                            this.checkOrderJson = int_arr.toString();
                            JSONArray shippingJson = int_arr.optJSONArray("shipping_list");
                            this.shippingList.clear();
                            if (shippingJson != null && shippingJson.length() > 0) {
                                for (i = 0; i < shippingJson.length(); ++i) {
                                    SHIPPING item1 = SHIPPING.fromJson(shippingJson.optJSONObject(i));
                                    this.shippingList.add(item1);
                                }
                            }

                            JSONArray paymentListJson = int_arr.optJSONArray("payment_list");
                            this.paymentList.clear();
                            if (paymentListJson != null && paymentListJson.length() > 0) {
                                for (i = 0; i < paymentListJson.length(); ++i) {
                                    PAYMENT item2 = PAYMENT.fromJson(paymentListJson.optJSONObject(i));
                                    this.paymentList.add(item2);
                                }
                            }
                        }
                    }else if (path == "flow/done") {
                        // The full reply is stored before the status check, so callers can read a
                        // failure message from doneResponse.
                        this.doneResponse = responseJSON;
                        if (this.status.getSucceed() == 1) {
                            JSONObject int_done = responseJSON.optJSONObject("data");
                            this.orderId = int_done.getString("order_id");
                        }
                    } else if (path == "validate/integral") {
                        // Keeps the full reply for callers. On success, a missing bonus or
                        // bonus_formated key throws JSONException, which skips notifyResponse.
                        this.integralResponse = responseJSON;
                        if (this.status.getSucceed() == 1) {
                            JSONObject int_usable = responseJSON.optJSONObject("data");
                            int_usable.getString("bonus").toString();
                            int_usable.getString("bonus_formated").toString();
                        }
                    } else if (path == "validate/bonus") {
                        // Same handling as validate/integral, kept in bonusResponse.
                        this.bonusResponse = responseJSON;
                        if (this.status.getSucceed() == 1) {
                            JSONObject bonus_data = responseJSON.optJSONObject("data");
                            bonus_data.getString("bonus").toString();
                            bonus_data.getString("bonus_formated").toString();
                        }
                    }
                    break;
            }

            // Reached only when parsing finished without a JSONException.
            notifyResponse(path, response, this.status);
        } catch (JSONException e) {
            e.printStackTrace();
            DebugLog.info("===" + path + "返回===" + response);
        } finally {
            // Runs in a finally block, so the base class sees every response, including ones that
            // failed to parse.
            super.onResponse(path, response);
        }
        // Outside the finally block, so this call is reached after normal completion or after a
        // caught JSONException.
        onResponseDone(response);
    }

    /**
     * Restores cachedGoods from cartGoods.dat if the file exists; a missing file leaves
     * cachedGoods unchanged, and read errors are only logged.
     */
    public void loadCachedGoods() {
        String fullPath = this.cachePath + "/" + this.packageName + "/cartGoods.dat";
        File file = new File(fullPath);
        if (file.exists()) {
            try {
                InputStream stream = new FileInputStream(file);
                InputStreamReader inputReader = new InputStreamReader(stream, "UTF-8");
                BufferedReader bufReader = new BufferedReader(inputReader);
                // Only the first line is read, so the cache must be a single-line JSON array; an
                // empty file gives null, which restoreCachedGoods ignores.
                String cachedString = bufReader.readLine();
                this.restoreCachedGoods(cachedString);
                bufReader.close();
                inputReader.close();
                stream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces cachedGoods only when the string is a non-empty JSON array; null, "[]" or malformed
     * JSON leave the earlier cache in place.
     */
    private void restoreCachedGoods(String jsonString) {
        if (jsonString != null) {
            try {
                JSONArray array = new JSONArray(jsonString);
                if (array != null && array.length() > 0) {
                    int len = array.length();
                    this.cachedGoods.clear();

                    for (int i = 0; i < len; ++i) {
                        this.cachedGoods.add(GOODS_LIST.fromJson(array.optJSONObject(i)));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sums goods_number over every line with this goods id in the first sellerItems entry for the
     * seller; returns 0 when sellerItems is empty, either argument is empty, or nothing matches.
     */
    public int sumGoodsNumber(String seller_id, String goods_id) {
        int count = 0;
        if (this.sellerItems.size() != 0 && !TextUtils.isEmpty(seller_id) && !TextUtils.isEmpty(goods_id)) {
            for (int i = 0; i < this.sellerItems.size(); ++i) {
                if (seller_id.equals(this.sellerItems.get(i).getSeller_id())) {
                    List goods = this.sellerItems.get(i).getGoods_list();
                    Iterator iterator = goods.iterator();

                    while (iterator.hasNext()) {
                        GOODS_LIST good = (GOODS_LIST) iterator.next();
                        if (goods_id.equals("" + good.getGoods_id())) {
                            count += good.getGoods_number();
                        }
                    }
                    break;
                }
            }
        }
        return count;
    }

    /**
     * Returns the quantity of the line with the given spec attribute id, or 0 when no line
     * matches.
     */
    public int getGoodsNumber(String seller_id, String goods_attr_id) {
        GOODS_LIST item = this.findGoods(seller_id, goods_attr_id);
        return item != null?item.getGoods_number():0;
    }

    /**
     * Looks only in the first entry with the seller id and returns the first line whose attribute
     * id, turned into a string, equals goods_attr_id; returns null otherwise.
     */
    private GOODS_LIST findGoods(String seller_id, String goods_attr_id) {
        GOODS_LIST item = null;

        for (int i = 0; i < sellerItems.size(); ++i) {
            if (!seller_id.equals(sellerItems.get(i).getSeller_id())) {
                continue;
            }
            NEWGOODITEM seller = sellerItems.get(i);
            if (seller.getGoods_list().size() > 0) {
                for (int j = 0; j < seller.getGoods_list().size(); ++j) {
                    if (("" + seller.getGoods_list().get(j).getGoods_attr_id()).equals(goods_attr_id)) {
                        item = seller.getGoods_list().get(j);
                        break;
                    }
                }
            }
            break;
        }

        return item;
    }

    /**
     * Collects every rec id of the first entry for the seller, in list order; the list is empty
     * when the seller is absent.
     */
    public ArrayList<String> getRecIds(String seller_id) {
        ArrayList<String> recIds = new ArrayList<>();

        for (int i = 0; i < this.sellerItems.size(); ++i) {
            if (!seller_id.equals(this.sellerItems.get(i).getSeller_id())) {
                continue;
            }

            NEWGOODITEM seller = this.sellerItems.get(i);
            if (seller.getGoods_list().size() > 0) {
                for (int j = 0; j < seller.getGoods_list().size(); ++j) {
                    recIds.add(seller.getGoods_list().get(j).getRec_id());
                }
            }
            break;
        }

        return recIds;
    }

    /**
     * The inner loop does not break, so when several lines share the goods id the last one's rec
     * id is returned; "" when nothing matches.
     */
    @Deprecated
    public String getRecIdByGoodsId(String seller_id, String goods_id) {
        String recId = "";

        for (int i = 0; i < sellerItems.size(); ++i) {
            if (!seller_id.equals(sellerItems.get(i).getSeller_id())) {
                continue;
            }
            NEWGOODITEM seller = sellerItems.get(i);
            if (seller.getGoods_list().size() > 0) {
                recId = "";

                for (int j = 0; j < seller.getGoods_list().size(); ++j) {
                    recId = ("" + seller.getGoods_list().get(j).getGoods_id()).equals(goods_id)?seller.getGoods_list().get(j).getRec_id():recId;
                }
            }
            break;
        }

        return recId;
    }

    /**
     * Same scan as getRecIdByGoodsId but matches on attribute id; the last matching line wins, and
     * "" means no match.
     */
    public String getRecIdByAttrId(String seller_id, String goods_attr_id) {
        String recId = "";

        for (int i = 0; i < sellerItems.size(); ++i) {
            if (!seller_id.equals(sellerItems.get(i).getSeller_id())) {
                continue;
            }
            NEWGOODITEM seller = sellerItems.get(i);
            if (seller.getGoods_list().size() > 0) {
                recId = "";

                for (int j = 0; j < seller.getGoods_list().size(); ++j) {
                    recId = ("" + seller.getGoods_list().get(j).getGoods_attr_id()).equals(goods_attr_id)?seller.getGoods_list().get(j).getRec_id():recId;
                }
            }
            break;
        }

        return recId;
    }

    /**
     * Reverse lookup from rec id to goods id as a string within the first entry for the seller; ""
     * when the seller or rec id is absent.
     */
    @Deprecated
    public String getGoodsIdByRecId(String seller_id, String rec_id) {
        String goodsId = "";

        for (int i = 0; i < sellerItems.size(); ++i) {
            if (!seller_id.equals(sellerItems.get(i).getSeller_id())) {
                continue;
            }

            NEWGOODITEM seller = sellerItems.get(i);
            if (seller.getGoods_list().size() > 0) {
                goodsId = "";

                for (int j = 0; j < seller.getGoods_list().size(); ++j) {
                    goodsId = ("" + seller.getGoods_list().get(j).getRec_id()).equals(rec_id)?"" + seller.getGoods_list().get(j).getGoods_id():goodsId;
                }
            }
            break;
        }

        return goodsId;
    }

}
