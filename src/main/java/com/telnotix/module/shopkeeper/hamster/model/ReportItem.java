/*
 * Holds one point of a report read from JSON. The formatted_time string is read several times.
 * DateUtils.splitDateTime splits it into date and time parts, it is kept whole, and DateUtils
 * turns it into a period start and end. The raw time and the value, amount, orders and visitors
 * figures are kept as strings.
 */
package com.telnotix.module.shopkeeper.hamster.model;

import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

import com.telnotix.module.shopkeeper.util.DateUtils;

public class ReportItem {

    private String time;
    private String datePart;
    private String timePart;
    private String formattedTime;
    private String periodStart;
    private String periodEnd;
    private String value;
    private String amount;
    private String orders;
    private String visitors;

    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");


    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public ReportItem() {
    }

    public String getDatePart() {
        return datePart;
    }

    public String getTimePart() {
        return timePart;
    }

    public String getFormattedTime() {
        return formattedTime;
    }

    public static ReportItem fromJson(JSONObject obj) throws JSONException {
        if (obj == null)
            return null;

        ReportItem reportItem = new ReportItem();

        reportItem.time = obj.optString("time");

        // Index 0 and index 1 are read straight away. splitDateTime must therefore return at least
        // two elements for any input, including the empty string that optString gives when
        // formatted_time is absent.
        String[] times = DateUtils.splitDateTime(obj.optString("formatted_time"));
        reportItem.datePart = times[0];
        reportItem.timePart = times[1];
        reportItem.formattedTime = obj.optString("formatted_time");

        // Both ends of the period come from the same formatted_time text as the date and time
        // parts. Changing how that key is read means changing all four reads together.
        reportItem.periodStart = DateUtils.getPeriodStart(obj.optString("formatted_time"));
        reportItem.periodEnd = DateUtils.getPeriodEnd(obj.optString("formatted_time"));

        // optString returns numbers as their text form, so "amount": 12.5 is stored as "12.5".
        reportItem.value = obj.optString("value");
        reportItem.amount = obj.optString("amount");
        reportItem.orders = obj.optString("orders");
        reportItem.visitors = obj.optString("visitors");

        return reportItem;
    }


}
