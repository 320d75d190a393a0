/*
 * Callback for a change in a cart item's quantity, and for removing one cart item or a list of
 * them by record id.
 */
package com.telnotix.module.shops.interfaces;

import java.util.ArrayList;

/**
 * 
 * 购物车数量发生变化的监听器
 *
 */

public interface CartNumberChangeListener {

	public abstract void onGoodsNumberChanged(String recid,int newNumber);
	
	public abstract void onGoodsRemoved(String recid);
	
	public abstract void onGoodsListRemoved(ArrayList<String> valueArray);
	
}
