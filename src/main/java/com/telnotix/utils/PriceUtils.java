package com.telnotix.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Reads prices, amounts and counts out of the server's text fields, formats prices for display, and
 * checks the user's name and e-mail input.
 */
public class PriceUtils {

    /**
     * Every token here is removed before parsing, so "免费" and empty input both parse as 0.
     */
    private static final String[] CURRENCY_SYMBOLS = {"¥", "$", "￥", "＄", "元", "yuan", "Yuan", "　", " ", "免费"};

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    /**
     * Letters, digits, underscores and Chinese characters.
     */
    private static final Pattern USERNAME = Pattern.compile("^[A-Za-z0-9_\\u4e00-\\u9fa5]+$");
    /**
     * A goods name may also hold spaces and common punctuation, but no markup or quoting characters.
     */
    private static final Pattern NAME = Pattern.compile("^[^<>\"'&\\\\]+$");

    /**
     * The price as a number; text that still does not parse after the currency symbols are removed
     * gives 0.
     */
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

    /**
     * A percentage such as "96%" or "96" as the number 96.
     */
    public static float parsePercent(String percent) {
        return parsePrice(percent == null ? null : percent.replace("%", ""));
    }

    /**
     * A whole number such as an id or a goods count; "3.0" gives 3 and unreadable text gives 0.
     */
    public static int toInt(String number) {
        if (TextUtils.isEmpty(number)) {
            return 0;
        }
        try {
            return Integer.parseInt(number.trim());
        } catch (NumberFormatException e) {
            return (int) parsePrice(number);
        }
    }

    private static String stripCurrencySymbols(String price) {
        // Empty or null input becomes "0.00" and is not scanned for symbols.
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
     * Unlike parsePrice, this throws on null and keeps "$", full-width dollar and full-width spaces.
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

    /**
     * Two decimals, as in "12.50".
     */
    public static String formatPrice(float price) {
        return new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(price);
    }

    public static String formatPrice(String price) {
        return formatPrice(parsePrice(price));
    }

    public static String formatPriceWithUnit(String price, String unit) {
        return unit + formatPrice(price);
    }

    /**
     * An already formatted amount with the currency sign in front.
     */
    public static String getPriceString(String price) {
        return "¥" + price;
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    public static boolean isValidUsername(String name) {
        return name != null && USERNAME.matcher(name).matches();
    }

    public static boolean isValidName(String name) {
        return name != null && NAME.matcher(name).matches();
    }
}
