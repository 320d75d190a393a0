/*
 * Callback that asks the implementing view to recompute its own height.
 */
package com.telnotix.module.shops.interfaces;

public interface ViewHeightListener {

	public void updateViewHeight();
	
}
