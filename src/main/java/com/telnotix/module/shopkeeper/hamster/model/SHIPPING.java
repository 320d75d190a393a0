/*
 * Describes one shipping method offered for an order: ids, name, code, raw and formatted fee, a
 * free_money value, a cash-on-delivery flag and a list of delivery dates. fromJson fills all of
 * these from a JSON object, while toJson writes back only the six fee, name and id fields.
 */
package com.telnotix.module.shopkeeper.hamster.model;

import java.io.Serializable;
import java.util.ArrayList;

import com.telnotix.base.model.SHIPPINGDATE;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shipping method option. selected defaults to false and is neither parsed nor serialized, so it
 * does not survive a JSON round trip. The customer checkout also reads support_cod ("1" when cash
 * on delivery is allowed) and the delivery days of shipping_date.
 */
public class SHIPPING implements Serializable {

    private String shippingFee;
    private String shippingId;
    private String formatShippingFee;
    private String shippingCode;
    private String shippingName;
    private String freeMoney;
    private boolean selected;
    /**
     * Has a getter but no setter, so it is set only by fromJson.
     */
    private String supportCod;
    /**
     * Starts empty and is only appended to by fromJson. There is no setter, so callers that change
     * it do so through the list the getter returns.
     */
    private ArrayList<SHIPPINGDATE> shippingDate = new ArrayList<>();

    public SHIPPING() {

    }

    public String getShipping_fee() {
        return shippingFee;
    }

    public void setShipping_fee(String shippingFee) {
        this.shippingFee = shippingFee;
    }

    public String getShipping_id() {
        return shippingId;
    }

    public void setShipping_id(String shippingId) {
        this.shippingId = shippingId;
    }

    public String getFormat_shipping_fee() {
        return formatShippingFee;
    }

    public void setFormat_shipping_fee(String formatShippingFee) {
        this.formatShippingFee = formatShippingFee;
    }

    public String getShipping_code() {
        return shippingCode;
    }

    public void setShipping_code(String shippingCode) {
        this.shippingCode = shippingCode;
    }

    public String getShipping_name() {
        return shippingName;
    }

    public void setShipping_name(String shippingName) {
        this.shippingName = shippingName;
    }

    public String getFree_money() {
        return freeMoney;
    }

    public void setFree_money(String freeMoney) {
        this.freeMoney = freeMoney;
    }

    public String getSupport_cod() {
        return supportCod;
    }

    public ArrayList<SHIPPINGDATE> getShipping_date() {
        return shippingDate;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public static SHIPPING fromJson(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }

        SHIPPING item = new SHIPPING();

        item.setShipping_id(json.optString("shipping_id"));
        item.setFormat_shipping_fee(json.optString("format_shipping_fee"));
        item.setShipping_code(json.optString("shipping_code"));
        item.setShipping_name(json.optString("shipping_name"));
        item.setFree_money(json.optString("free_money"));
        item.setShipping_fee(json.optString("shipping_fee"));
        item.supportCod = json.optString("support_cod");
        // A missing or non-array shipping_date leaves the list empty.
        JSONArray dates = json.optJSONArray("shipping_date");
        if (dates != null) {
            for (int i = 0; i < dates.length(); i++) {
                // getJSONObject throws JSONException for an element that is not an object, so one
                // bad entry makes the whole parse fail rather than being skipped.
                // SHIPPINGDATE.fromJson is called once per element, in order.
                item.shippingDate.add(SHIPPINGDATE.fromJson(dates.getJSONObject(i)));
            }
        }

        return item;
    }

    /**
     * support_cod and shipping_date are not written, so a SHIPPING that is parsed and written
     * again loses them. Null string fields are dropped by put.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        JSONArray arr = new JSONArray();

        json.put("shipping_id", shippingId);
        json.put("format_shipping_fee", formatShippingFee);
        json.put("shipping_code", shippingCode);
        json.put("shipping_name", shippingName);
        json.put("free_money", freeMoney);
        json.put("shipping_fee", shippingFee);

        return json;
    }
}
