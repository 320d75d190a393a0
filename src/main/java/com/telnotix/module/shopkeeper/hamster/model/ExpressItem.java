/*
 * Turns one parcel object into an ExpressItem. parse reads the nested express object for the
 * carrier name, number and status. It then builds the goods and logs lists by passing each array
 * element, in order, to ORDER_GOODS.fromJson and RETURN_LOG.fromJson. Both lists start empty, and
 * the getters return them without copying, so callers share and can change them.
 */
package com.telnotix.module.shopkeeper.hamster.model;

import com.telnotix.base.model.ORDER_GOODS;
import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One parcel of an order as admin/order/express sends it: {express:{express_name, express_number,
 * express_status}, goods:[...], logs:[...]}.
 */
public class ExpressItem implements Serializable {

    private String expressName;
    private String expressNumber;
    private String expressStatus;
    private ArrayList<ORDER_GOODS> goods = new ArrayList<>();
    private ArrayList<RETURN_LOG> logs = new ArrayList<>();

    public String getExpressName() {
        return expressName;
    }

    public String getExpressNumber() {
        return expressNumber;
    }

    public String getExpressStatus() {
        return expressStatus;
    }

    public ArrayList<ORDER_GOODS> getGoods() {
        return goods;
    }

    public ArrayList<RETURN_LOG> getLogs() {
        return logs;
    }

    /**
     * Returns null for a null object; missing keys give empty strings and empty lists.
     */
    public static ExpressItem parse(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        ExpressItem item = new ExpressItem();
        JSONObject express = json.optJSONObject("express");
        // When express is absent or is not an object, the three strings stay null, not empty.
        if (express != null) {
            item.expressName = express.optString("express_name");
            item.expressNumber = express.optString("express_number");
            item.expressStatus = express.optString("express_status");
        }
        // A goods or logs key that is missing or is not an array leaves its list empty.
        JSONArray goodsArray = json.optJSONArray("goods");
        if (goodsArray != null) {
            // getJSONObject throws JSONException for an element that is not an object, so parse
            // ends without a result.
            for (int i = 0; i < goodsArray.length(); i++) {
                item.goods.add(ORDER_GOODS.fromJson(goodsArray.getJSONObject(i)));
            }
        }
        JSONArray logsArray = json.optJSONArray("logs");
        if (logsArray != null) {
            for (int i = 0; i < logsArray.length(); i++) {
                item.logs.add(RETURN_LOG.fromJson(logsArray.getJSONObject(i)));
            }
        }
        return item;
    }
}
