/*
 * Callback for checking or unchecking one goods record, or a whole list at once.
 */
package com.telnotix.module.shops.interfaces;

import java.util.ArrayList;

public interface GoodsCheckListener {
	
	public void checkGoods(boolean isCheck,String recId);
	
	public void checkAllGoods(boolean isCheck,ArrayList<String> valueArray);
	
}
