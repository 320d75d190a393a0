package com.telnotix.utils;

import java.util.regex.Pattern;

/**
 * Mainland mobile numbers: 11 digits starting with 13 to 19.
 */
public class PhoneValidator {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isValid(String phone) {
        // Surrounding whitespace is trimmed before matching; null gives false.
        return phone != null && MOBILE.matcher(phone.trim()).matches();
    }
}
