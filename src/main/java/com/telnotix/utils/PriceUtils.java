package com.telnotix.utils;

import android.text.TextUtils;

import com.telnotix.module.shopkeeper.util.PriceUtil;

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
     * The domain must end in a dot and at least two letters.
     */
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
        return PriceUtil.parsePrice(price);
    }

    /**
     * A percentage such as "96%" or "96" as the number 96.
     */
    public static float parsePercent(String percent) {
        // "96%" and "96" both give 96; null is passed on as null.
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
            // Trimmed first, so " 12 " reads as 12.
            return Integer.parseInt(number.trim());
        } catch (NumberFormatException e) {
            // The cast drops the fraction: "3.0" gives 3, "3.9" gives 3, unreadable text 0.
            return (int) parsePrice(number);
        }
    }

    /**
     * Two decimals, as in "12.50".
     */
    public static String formatPrice(float price) {
        // Locale.US keeps the decimal point whatever the device's locale, so the text is "12.50",
        // never "12,50".
        return new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(price);
    }

    public static String formatPrice(String price) {
        return formatPrice(parsePrice(price));
    }

    public static String formatPriceWithUnit(String price, String unit) {
        // The unit goes in front: "¥" and "12" give "¥12.00".
        return unit + formatPrice(price);
    }

    /**
     * An already formatted amount with the currency sign in front.
     */
    public static String getPriceString(String price) {
        // Nothing is parsed or formatted here; the text is used as given.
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
