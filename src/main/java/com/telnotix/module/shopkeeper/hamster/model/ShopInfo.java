package com.telnotix.module.shopkeeper.hamster.model;

import java.io.Serializable;

/**
 * A shop saved on the device for the shop switcher: the user name and password to sign in with,
 * the shop's API address, whether it is checked in a list (1) and whether it is the current shop
 * (1).
 */
public class ShopInfo implements Serializable {

    private String name;
    private String password;
    private String api;
    /**
     * 1 means checked. setCheckState is the only setter, so every other field is fixed once the
     * object is built.
     */
    private int checkState;
    /**
     * 1 marks the current shop. There is no setter, so changing the current shop means building
     * new ShopInfo objects.
     */
    private int isDefault;

    public ShopInfo(String name, String password, String api, int checkState, int isDefault) {
        this.name = name;
        this.password = password;
        this.api = api;
        this.checkState = checkState;
        this.isDefault = isDefault;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public String getApi() {
        return api;
    }

    public int getCheckState() {
        return checkState;
    }

    public void setCheckState(int checkState) {
        this.checkState = checkState;
    }

    public int getIsDefault() {
        return isDefault;
    }
}
