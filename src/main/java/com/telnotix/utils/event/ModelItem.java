/*
 * Item subclass that holds a ProductDetail alongside the inherited name, type and selection state,
 * exposed through a getter and setter.
 */
package com.telnotix.utils.event;

import com.telnotix.base.model.ProductDetail;

public class ModelItem extends BaseItem {
	/**
	 * Null until setModel is called, because none of the constructors assigns it.
	 */
	private ProductDetail model;
	public ProductDetail getModel() {
		return model;
	}

	public void setModel(ProductDetail model) {
		this.model = model;
	}
	
	public ModelItem(boolean selected, int type){
		super(selected, type);
		this.selected = selected;
		this.type = type;
	}
	
	public ModelItem(String name, int type){
		super(name, type);
		this.name = name;
		this.type = type;
	}
	
	public ModelItem(String name){
		super(name);
		this.name = name;
	}
}
