/*
 * Abstract base for a selectable item with a name, subtitle and integer type; the fields are
 * protected so subclasses can assign them directly.
 */
package com.telnotix.utils.event;

public abstract class BaseItem {
	protected String name, subtitle;
	protected boolean selected;
	protected int type;
	
	public boolean isSelected() {
		return selected;
	}

	public int getType() {
		return type;
	}


	public String getName() {
		return name;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	/**
	 * Each constructor sets only some fields, and the rest keep Java defaults: here name stays
	 * null, and below selected stays false and type zero.
	 */
	public BaseItem(boolean selected, int type){
		this.selected = selected;
		this.type = type;
	}
	
	public BaseItem(String name, int type){
		this.name = name;
		this.type = type;
	}
	
	public BaseItem(String name){
		this.name = name;
	}
}
