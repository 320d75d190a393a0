/*
 * Turns price text into a float after removing currency signs, unit words, spaces and the other
 * listed words from it.
 */
package com.telnotix.module.shopkeeper.util;

import android.text.TextUtils;

public class PriceUtil {

    private static final String[] CURRENCY_SYMBOLS = {"¥", "$", "￥", "＄", "元", "yuan", "Yuan", "　", " ", "免费"};

    public static float parsePrice(String price) {
        price = stripCurrencySymbols(price);
        float result = 0;

        try {
            result = Float.valueOf(price);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return result;
    }

    public static String stripCurrencySymbols(String price) {
        // Null or empty input becomes "0.00", so parsePrice returns 0; for example, "¥12.50"
        // strips to "12.50" and parses to 12.5.
        if (TextUtils.isEmpty(price)) {
            price = "0.00";
        } else {
            for (int i = 0; i < CURRENCY_SYMBOLS.length; i++) {
                price = price.replace(CURRENCY_SYMBOLS[i], "");
            }
        }
        return price;
    }

    /**
     * Removes a smaller fixed set than CURRENCY_SYMBOLS, and str must not be null.
     */
    public static String stripCurrencyUnits(String str) {
        str = str.replace("元", "");
        str = str.replace("yuan", "");
        str = str.replace("¥", "");
        str = str.replace("￥", "");
        str = str.replace("Yuan", "");
        str = str.replace(" ", "");
        return str;
    }

}
