/*
 * Keeps the whole history as one preference string, with the entries joined by newlines.
 * getHistoryList splits that string back into a list, and saveKeyword rewrites all of it after
 * each search.
 */
package com.telnotix.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The keywords the user searched for, newest first, kept in the "my_shared" preferences (which the
 * search screen's clear button wipes). A keyword searched again moves to the front.
 */
public class SearchHistoryManager {
    static final String FILE = "my_shared";
    static final String KEY = "search_history";
    static final String SEPARATOR = "\n";
    static final int MAX_COUNT = 10;

    private static SearchHistoryManager instance;

    public static synchronized SearchHistoryManager getInstance() {
        if (instance == null) {
            instance = new SearchHistoryManager();
        }
        return instance;
    }

    public List<String> getHistoryList(Context context) {
        List<String> list = new ArrayList<>();
        String stored = SpUtils.getString(context, FILE, KEY);
        // An unset key reads as "", and splitting "" gives one empty piece. The length check skips
        // it, so an empty history comes back as an empty list.
        for (String keyword : stored.split(SEPARATOR)) {
            if (keyword.length() > 0) {
                list.add(keyword);
            }
        }
        return list;
    }

    public void saveKeyword(Context context, String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // Newlines become spaces so that one keyword cannot turn into two entries when the string
        // is split again.
        keyword = keyword.replace(SEPARATOR, " ").trim();
        List<String> list = getHistoryList(context);
        // Removing the same text first keeps each keyword once. Saving "tea" to [rice, tea, milk]
        // gives [tea, rice, milk].
        list.remove(keyword);
        list.add(0, keyword);
        // Drops entries from the end, where the oldest are, until at most MAX_COUNT remain.
        while (list.size() > MAX_COUNT) {
            list.remove(list.size() - 1);
        }
        SpUtils.putString(context, FILE, KEY, TextUtils.join(SEPARATOR, list));
    }
}
