/*
 * Holds one shop-side goods category. fromJson and toJson carry only the id, name, parent id,
 * level and parent path. pinyin, choose and haveChild live only in memory and are set by callers,
 * so a JSON round trip resets them to null and false.
 */
package com.telnotix.module.shopkeeper.hamster.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A goods category of the shop side. all_parent is the path of parent names that CategoryRequest builds.
 */
public class CATEGORY implements Serializable {

    private int catId;
    private String catName;
    private int parentId;
    private int level;
    private String allParent;
    /**
     * Neither fromJson nor toJson touches this or the next two fields. They start as null or false
     * until a setter runs.
     */
    private String pinyin;
    private boolean choose;
    private boolean haveChild;

    public int getCat_id() {
        return catId;
    }

    public String getCat_name() {
        return catName;
    }

    public int getParent_id() {
        return parentId;
    }

    public int getLevel() {
        return level;
    }

    public String getAll_parent() {
        return allParent;
    }

    public void setAll_parent(String allParent) {
        this.allParent = allParent;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public boolean isHave_child() {
        return haveChild;
    }

    public void setHave_child(boolean haveChild) {
        this.haveChild = haveChild;
    }

    /**
     * Returns null for a null object; missing keys give empty strings, 0, false or empty lists.
     */
    public static CATEGORY fromJson(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        CATEGORY item = new CATEGORY();
        // optInt also converts numeric strings, so "12" gives 12. A missing key or a non-numeric
        // value gives 0.
        item.catId = json.optInt("cat_id");
        item.catName = json.optString("cat_name");
        // A value of 0, which is also the result when the key is missing, cannot be told apart
        // from an explicit 0 sent by the server.
        item.parentId = json.optInt("parent_id");
        item.level = json.optInt("level");
        item.allParent = json.optString("all_parent");
        return item;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("cat_id", catId);
        json.put("cat_name", catName);
        json.put("parent_id", parentId);
        json.put("level", level);
        // Writes back the parent path as it stands, including any value a caller set through
        // setAll_parent.
        json.put("all_parent", allParent);
        return json;
    }

}
