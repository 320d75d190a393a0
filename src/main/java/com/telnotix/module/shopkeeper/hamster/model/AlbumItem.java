package com.telnotix.module.shopkeeper.hamster.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A picture of a goods album on the editing screens. thumb is the picture's URL, or "1" for an empty slot;
 * path is a local file chosen for upload. Nothing here is read from or written to JSON.
 */
public class AlbumItem implements Serializable {

    /**
     * Every field starts null or false and is changed only through the setters.
     */
    private String id;
    private String path;
    private String thumb;
    private boolean isDefault;
    private boolean selected;
    /**
     * Transient: not kept by Java serialization, so after deserializing it is null and must be
     * loaded again.
     */
    private transient android.graphics.Bitmap bitmap;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public android.graphics.Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(android.graphics.Bitmap bitmap) {
        this.bitmap = bitmap;
    }

}
