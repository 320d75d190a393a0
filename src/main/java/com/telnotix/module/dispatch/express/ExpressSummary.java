/*
 * Parses four express counters from one JSON object: grab, wait-pick, shipping and finished.
 */
package com.telnotix.module.dispatch.express;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpressSummary {

    private int grabCount;
    private int waitPickCount;
    private int shippingCount;
    private int finishedCount;

    public int getGrabCount() {
        return grabCount;
    }

    public int getWaitPickCount() {
        return waitPickCount;
    }

    public int getShippingCount() {
        return shippingCount;
    }

    public int getFinishedCount() {
        return finishedCount;
    }

    /**
     * Returns null for null input. optInt gives 0 for a missing key and coerces numeric strings,
     * so {"sum_express_grab":"3"} yields a grab count of 3 and 0 for the other three counters.
     */
    public static ExpressSummary fromJson(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }

        ExpressSummary summary = new ExpressSummary();
        summary.grabCount = json.optInt("sum_express_grab");
        summary.waitPickCount = json.optInt("sum_express_wait_pick");
        summary.shippingCount = json.optInt("sum_express_shipping");
        summary.finishedCount = json.optInt("sum_express_finished");

        return summary;
    }
}
