package com.telnotix.utils;

import android.content.Context;

import com.telnotix.base.BrowseDbHelper;
import com.telnotix.base.model.BrowseItem;


public class RecordUtils {
    private static BrowseDbHelper store;

    /**
     * Saves a browse record and recreates this helper on every call.
     */
    public static void saveRecord(Context context,BrowseItem productDetail){
        store=new BrowseDbHelper(context);
        // an existing record is removed first so the new one replaces it
        if (store.hasRecord(productDetail.getId())){
            store.deleteRecord(productDetail.getId());
            store.insertRecord(productDetail);
            return;
        }
        store.insertRecord(productDetail);
    }
}
