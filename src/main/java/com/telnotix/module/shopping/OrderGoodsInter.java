package com.telnotix.module.shopping;

/**
 * Told when a goods row of the order goods dialog, or its cart button, is tapped.
 */
public interface OrderGoodsInter {
	void OrderListGoodsOntouch(int position);

	void OrderListCartOntouch();
}
