package com.telnotix.base.request;

import com.telnotix.base.model.GOODS_LIST;
import com.telnotix.base.model.NEWGOODITEM;

import java.util.ArrayList;

/**
 * Holds the cart as CartManager last loaded it: every seller's group and the goods of the seller
 * last asked for.
 */
public class AddressChooseKeyListener {
    private static AddressChooseKeyListener instance;
    private ArrayList<NEWGOODITEM> cartItems = new ArrayList<NEWGOODITEM>();
    private ArrayList<GOODS_LIST> sellerGoods = new ArrayList<GOODS_LIST>();

    /**
     * Lazily created under the class lock, so the whole process shares one instance.
     */
    public static synchronized AddressChooseKeyListener getInstance() {
        if (instance == null) {
            instance = new AddressChooseKeyListener();
        }
        return instance;
    }

    /**
     * Keeps the caller's list itself, not a copy; later changes to that list show here.
     */
    public void setCartItems(ArrayList<NEWGOODITEM> cartItems) {
        this.cartItems = cartItems;
    }

    public void setSellerGoods(ArrayList<GOODS_LIST> sellerGoods) {
        this.sellerGoods = sellerGoods;
    }
}
