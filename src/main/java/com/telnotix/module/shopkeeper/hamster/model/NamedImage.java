/*
 * Pairs an int id with a name and an image string. fromJson fills all three from a JSON object and
 * the getters read them back.
 */
package com.telnotix.module.shopkeeper.hamster.model;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({"WeakerAccess", "unused"})
public class NamedImage {
    private int id;
    private String name;
    private String image;


    public NamedImage() {
    }



    public String getImage() {
        return image;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    // A null object gives null. An absent id becomes 0 through optInt, and an absent name or image
    // becomes an empty string.
    public static NamedImage fromJson(JSONObject obj) throws JSONException {
        if (obj == null)
            return null;

        NamedImage reportDetail = new NamedImage();
        reportDetail.id = obj.optInt("id");
        reportDetail.name = obj.optString("name");
        reportDetail.image = obj.optString("image");

        return reportDetail;
    }
}
