package com.telnotix.module.goods;

/**
 * Cart changes keyed by goods id (not rec id): removal of the goods, or a typed/new quantity.
 */
public interface InputListener {

	public void onTextChanged(String goodsId);

	public void onValueSet(String goodsId, int number);

}
