package com.telnotix.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.telnotix.base.model.BrowseItem;
import com.telnotix.base.model.GOODS_LIST;
import com.telnotix.base.model.GoodsInfo;
import com.telnotix.base.model.RecommendGoods;

/**
 * Puts a goods item's price into the list rows: the promotion price while there is one, else the
 * shop price.
 */
public class TextBinder {

    static String currentPrice(String shopPrice, String promotePrice) {
        // A promotion price of "0" or text that does not parse counts as none: shop "12" with
        // promotion "9.9" gives "¥9.90", with promotion "0" "¥12.00".
        if (!TextUtils.isEmpty(promotePrice) && PriceUtils.parsePrice(promotePrice) > 0) {
            return PriceUtils.getPriceString(PriceUtils.formatPrice(promotePrice));
        }
        return PriceUtils.getPriceString(PriceUtils.formatPrice(shopPrice));
    }

    public static void bindPrice(TextView view, RecommendGoods goods) {
        view.setText(currentPrice(goods.getShopPrice(), goods.getPromotePrice()));
    }

    public static void bindPrice(TextView view, GoodsInfo goods) {
        view.setText(currentPrice(goods.getShopPrice(), goods.getPromotePrice()));
    }

    public static void bindPrice(TextView view, GOODS_LIST goods) {
        // The server's formatted price is shown as it comes, with no promotion check.
        view.setText(goods.getFormated_goods_price());
    }

    /**
     * The shop price always; the promotion price beside it only while there is one.
     */
    public static void bindGoodsPriceInfo(TextView shopPriceView, TextView promotePriceView, BrowseItem goods) {
        shopPriceView.setText(goods.getFormattedShopPrice());
        // The same rule as currentPrice: an empty, zero or unreadable promotion price hides its
        // view.
        if (!TextUtils.isEmpty(goods.getPromotePrice()) && PriceUtils.parsePrice(goods.getPromotePrice()) > 0) {
            promotePriceView.setVisibility(View.VISIBLE);
            promotePriceView.setText(goods.getFormattedPromotePrice());
        } else {
            // GONE rather than INVISIBLE, so the row takes no space for it.
            promotePriceView.setVisibility(View.GONE);
        }
    }
}
