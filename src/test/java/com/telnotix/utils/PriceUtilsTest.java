/*
 * Checks PriceUtils on text input: prices carrying currency signs or words, percentages, integer
 * counts, two-decimal formatting, and username and email checks.
 */
package com.telnotix.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Prices, counts and ids arrive as text, often with a currency sign.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class PriceUtilsTest {

    @Test
    public void parsesPricesCountsAndFormats() {
        // The currency sign is dropped, whether it comes before the number or after it.
        assertEquals(12.5f, PriceUtils.parsePrice("¥12.50"), 0.001f);
        assertEquals(8f, PriceUtils.parsePrice("8.00元"), 0.001f);
        // Text with no number, and null, read as 0 rather than throwing.
        assertEquals(0f, PriceUtils.parsePrice("免费"), 0.001f);
        assertEquals(0f, PriceUtils.parsePrice(null), 0.001f);
        assertEquals(0f, PriceUtils.parsePrice("n/a"), 0.001f);
        assertEquals(96f, PriceUtils.parsePercent("96%"), 0.001f);

        assertEquals(3, PriceUtils.toInt("3"));
        // A count written with decimals still reads as an integer, and empty text gives 0.
        assertEquals(3, PriceUtils.toInt("3.00"));
        assertEquals(0, PriceUtils.toInt(""));

        assertEquals("2.50", PriceUtils.formatPrice(2.5f));
        // Text is parsed first, so the full-width yen sign goes before the two-decimal formatting.
        assertEquals("12.50", PriceUtils.formatPrice("￥12.5"));
    }

    @Test
    public void validatesNamesAndEmail() {
        assertTrue(PriceUtils.isValidUsername("shop_01"));
        assertFalse(PriceUtils.isValidUsername("bad name!"));
        assertTrue(PriceUtils.isEmail("a.b@example.com"));
        // A domain without a dot is rejected.
        assertFalse(PriceUtils.isEmail("a@b"));
    }
}
