package com.telnotix.module.shops.interfaces;

/**
 * 进入购物车：点击“+”或者“-”
 * 点击选中和 点击不选中
 * 
 */

public interface GoodsSelectionListener {
	/**
	 * 点击“+”或者“-”
	 * @param goodsNumber
	 */
	public void onGoodsSelectedWithNumber(String recId, int goodsNumber, boolean changedIsSelectedAll);
		
	/**
	 * 点击选中 false change to true 
	 * @param changedIsSelectedAll 
	 */
	public void onGoodsSelected(String recId, boolean changedIsSelectedAll);
	
	/**
	 * 点击不选中 true change to false
	 * @param changedIsSelectedAll 
	 */
	public void onGoodsDeselected(String recId, boolean changedIsSelectedAll);
	
}
