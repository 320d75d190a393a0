/*
 * Holds a seller's shop profile: a numeric id and validation status, text fields such as name,
 * address, category, logo, notice and QR code, and a nested TRADE_TIME. fromJson and toJson use
 * the same snake_case keys for every field, so a parsed profile written back gives the same keys,
 * with trade_time included only when present. The trade time is handled by TRADE_TIME's own
 * conversion. Setter names follow the JSON key spelling rather than the field names.
 */
package com.telnotix.module.shopkeeper.hamster.model;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SHOPINFO implements Serializable {

    /**
     * Read with optInt, so a missing or non-numeric id becomes 0; 0 is also what an absent id
     * gives.
     */
    private int id;
    private String sellerName;
    private String sellerAddress;
    private String sellerCategory;
    private String sellerCity;
    private String sellerLogo;
    private String sellerProvince;
    private String sellerTelephone;
    private String sellerDescription;
    /**
     * An int status read with optInt, so a missing value becomes 0; no values are interpreted
     * here.
     */
    private int validatedStatus;
    private String sellerNotice;
    private String sellerKeyword;
    private String sellerQrcode;
    private String openTime;
    private String manageMode;

    /**
     * May be null. toJson skips it then, and fromJson passes TRADE_TIME.fromJson whatever
     * optJSONObject returns, which is null when trade_time is absent or not an object.
     */
    private TRADE_TIME tradeTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSeller_name() {
        return sellerName;
    }

    public void setSeller_name(String sellerName) {
        this.sellerName = sellerName;
    }

    public String getSeller_logo() {
        return sellerLogo;
    }

    public void setSeller_logo(String sellerLogo) {
        this.sellerLogo = sellerLogo;
    }

    public String getSeller_category() {
        return sellerCategory;
    }

    public void setSeller_category(String sellerCategory) {
        this.sellerCategory = sellerCategory;
    }

    public String getSeller_telephone() {
        return sellerTelephone;
    }

    public void setSeller_telephone(String sellerTelephone) {
        this.sellerTelephone = sellerTelephone;
    }

    public String getSeller_province() {
        return sellerProvince;
    }

    public void setSeller_province(String sellerProvince) {
        this.sellerProvince = sellerProvince;
    }

    public String getSeller_city() {
        return sellerCity;
    }

    public void setSeller_city(String sellerCity) {
        this.sellerCity = sellerCity;
    }

    public String getSeller_address() {
        return sellerAddress;
    }

    public void setSeller_address(String sellerAddress) {
        this.sellerAddress = sellerAddress;
    }

    public String getSeller_description() {
        return sellerDescription;
    }

    public void setSeller_description(String sellerDescription) {
        this.sellerDescription = sellerDescription;
    }

    public int getValidated_status() {
        return validatedStatus;
    }

    public void setValidated_status(int validatedStatus) {
        this.validatedStatus = validatedStatus;
    }

    public String getSeller_notice() {
        return sellerNotice;
    }

    public void setSeller_notice(String sellerNotice) {
        this.sellerNotice = sellerNotice;
    }

    public String getSeller_keyword() {
        return sellerKeyword;
    }

    public void setSeller_keyword(String sellerKeyword) {
        this.sellerKeyword = sellerKeyword;
    }

    public String getSeller_qrcode() {
        return sellerQrcode;
    }

    public void setSeller_qrcode(String sellerQrcode) {
        this.sellerQrcode = sellerQrcode;
    }

    public String getOpen_time() {
        return openTime;
    }

    public void setOpen_time(String openTime) {
        this.openTime = openTime;
    }

    public String getManage_mode() {
        return manageMode;
    }

    public void setManage_mode(String manageMode) {
        this.manageMode = manageMode;
    }

    public TRADE_TIME getTrade_time() {
        return tradeTime;
    }

    public void setTrade_time(TRADE_TIME tradeTime) {
        this.tradeTime = tradeTime;
    }

    /**
     * Returns null for a null object. Every string field that is missing becomes an empty string
     * rather than null, so callers can test with isEmpty; the two int fields fall back to 0.
     */
    public static SHOPINFO fromJson(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }

        SHOPINFO item = new SHOPINFO();

        // optInt also accepts a numeric string such as "12", giving 12.
        item.setId(json.optInt("id"));
        item.setSeller_name(json.optString("seller_name"));
        item.setSeller_address(json.optString("seller_address"));
        item.setSeller_category(json.optString("seller_category"));
        item.setSeller_city(json.optString("seller_city"));
        item.setSeller_logo(json.optString("seller_logo"));
        item.setSeller_province(json.optString("seller_province"));
        item.setSeller_telephone(json.optString("seller_telephone"));
        item.setSeller_description(json.optString("seller_description"));
        item.setValidated_status(json.optInt("validated_status"));
        item.setSeller_notice(json.optString("seller_notice"));
        item.setSeller_keyword(json.optString("seller_keyword"));
        item.setSeller_qrcode(json.optString("seller_qrcode"));
        item.setOpen_time(json.optString("open_time"));
        item.setManage_mode(json.optString("manage_mode"));
        // Nested conversion is delegated, and the result is stored even if it is null.
        item.setTrade_time(TRADE_TIME.fromJson(json.optJSONObject("trade_time")));

        return item;
    }

    /**
     * Strings are put as they are: a null one drops its key, while an empty one from fromJson
     * stays as an empty value. id and validated_status are always written, as numbers.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        JSONArray arr = new JSONArray();

        json.put("id", id);
        json.put("seller_name", sellerName);
        json.put("seller_address", sellerAddress);
        json.put("seller_category", sellerCategory);
        json.put("seller_city", sellerCity);
        json.put("seller_logo", sellerLogo);
        json.put("seller_province", sellerProvince);
        json.put("seller_telephone", sellerTelephone);
        json.put("seller_description", sellerDescription);
        json.put("validated_status", validatedStatus);
        json.put("seller_notice", sellerNotice);
        json.put("seller_keyword", sellerKeyword);
        json.put("seller_qrcode", sellerQrcode);
        json.put("open_time", openTime);
        json.put("manage_mode", manageMode);

        // The check keeps toJson from calling a method on a null TRADE_TIME, and leaves trade_time
        // out of the output in that case.
        if(tradeTime != null) {
            json.put("trade_time", tradeTime.toJson());
        }

        return json;
    }
}
