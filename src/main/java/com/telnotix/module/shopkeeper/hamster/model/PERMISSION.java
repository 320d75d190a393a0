/*
 * Holds one permission entry as plain mutable state: a string key and type, three int values named
 * icon, action and text, and an on/off toggle. There is no JSON reading or writing, so callers
 * fill it only through the setters. It implements Serializable, so every field, toggle included,
 * is kept when it is serialized.
 */
package com.telnotix.module.shopkeeper.hamster.model;

import java.io.Serializable;

public class PERMISSION implements Serializable{

    private String key;
    private String type;
    private int icon;
    private int action;
    private int text;
    /**
     * Defaults to false until setToggle is called.
     */
    private boolean toggle;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTYPE() {
        return type;
    }

    public void setTYPE(String type) {
        this.type = type;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getText() {
        return text;
    }

    public void setText(int text) {
        this.text = text;
    }

    public boolean isToggle() {
        return toggle;
    }

    public void setToggle(boolean toggle) {
        this.toggle = toggle;
    }
}
