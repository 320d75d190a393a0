package com.telnotix.module.shops.interfaces;

/**
 * Receives the on-screen coordinates of an add-to-cart tap so an animation can start there;
 * UpdateType tells a new cart line from a quantity change.
 */
public interface OnAddToCartAnimationLitsener {
	
	public enum UpdateType{
		ADD,UPDATE,setNumber,deleteGoods
	}
	/**
	 * 触发动画时 获取坐标 
	 * @param location 
	 * @param recId 
	 */
	public void onCartUpdate(int[] location, UpdateType updateType, String recId, int goodsNumber);
	
	
}
