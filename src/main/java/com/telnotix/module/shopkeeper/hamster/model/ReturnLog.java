package com.telnotix.module.shopkeeper.hamster.model;

import java.io.Serializable;
import java.util.ArrayList;

import com.telnotix.base.model.ORDER_GOODS;

/**
 * One parcel as the express info screen shows it: the carrier, the goods in it with their total
 * count, and the tracking log.
 */
public class ReturnLog implements Serializable {

    private ExpressItem express;
    private ArrayList<ORDER_GOODS> goods = new ArrayList<>();
    private int goodsNumber;
    private ArrayList<RETURN_LOG> logs = new ArrayList<>();

    public ExpressItem getExpress() {
        return express;
    }

    public ArrayList<ORDER_GOODS> getGoods() {
        return goods;
    }

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public ArrayList<RETURN_LOG> getLogs() {
        return logs;
    }

    /**
     * goodsNumber is the sum of the goods' numbers. Returns null for null.
     */
    public static ReturnLog fromItem(ExpressItem item) {
        if (item == null) {
            return null;
        }
        // goods and logs are replaced by what the item returns, so the empty defaults above only
        // hold for instances not built here.
        ReturnLog log = new ReturnLog();
        log.express = item;
        log.goods = item.getGoods();
        log.logs = item.getLogs();
        // Adds up the line quantities: lines of 2 and 3 pieces give 5. The sum is taken only here,
        // so later changes to the list do not update it.
        for (int i = 0; i < log.goods.size(); i++) {
            log.goodsNumber += log.goods.get(i).getGoods_number();
        }
        return log;
    }
}
