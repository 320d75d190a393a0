package com.telnotix.module.shopkeeper.util;

import android.icu.text.Transliterator;

import java.util.Locale;

/**
 * Latin spelling of names for the A-Z indexed lists: Chinese characters become their pinyin (by
 * the platform's Han-Latin transliteration), other text stays as it is.
 */
public class PinyinHelper {

    private static PinyinHelper instance;
    private final Transliterator transliterator;

    private PinyinHelper() {
        // Latin-ASCII strips the tone marks Han-Latin leaves, so "pīng" becomes "ping".
        transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
    }

    /**
     * synchronized so two threads making the first call build only one transliterator.
     */
    public static synchronized PinyinHelper getInstance() {
        if (instance == null) {
            instance = new PinyinHelper();
        }
        return instance;
    }

    /**
     * The whole name in lower-case pinyin without spaces, e.g. "苹果" gives "pingguo".
     */
    public String toPinyin(String text) {
        if (text == null) {
            return "";
        }
        // Han-Latin separates syllables with spaces, which are removed here. Locale.US keeps
        // lower-casing the same on every device locale, such as a Turkish one.
        return transliterator.transliterate(text).replace(" ", "").toLowerCase(Locale.US);
    }

    /**
     * The first letter of the name's pinyin in upper case, e.g. "苹果" gives "P".
     */
    public String getInitial(String text) {
        String pinyin = toPinyin(text).trim();
        // Null or empty text gives ""; a name starting with a digit or sign keeps that character.
        return pinyin.length() > 0 ? pinyin.substring(0, 1).toUpperCase(Locale.US) : "";
    }
}
