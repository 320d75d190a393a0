/*
 * Confirm button of the category picker: it turns every picked category into JSON and returns it
 * to the caller with result code 100, then closes the screen.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SelectCategoryConfirmListener implements View.OnClickListener {
    final SK_SelectCategoryActivity activity;

     SelectCategoryConfirmListener(SK_SelectCategoryActivity activity) {
        super();
		this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // An empty selection makes the click do nothing and leaves the screen open, so code 100
        // never arrives with zero categories.
        if (activity.categories.size() > 0) {
            JSONObject obj = new JSONObject();
            try {
                JSONArray array = new JSONArray();
                for (int i = 0; i < activity.categories.size(); i++) {
                    array.put(activity.categories.get(i)
                            .toJson());
                }
                obj.put("category", array);
            } catch (JSONException e) {
            }
            Intent intent = new Intent();
            // For two categories the extra holds text like {"category":[{...},{...}]}, and
            // categorynum carries 2 so the caller needs no parsing to count.
            intent.putExtra("category", obj.toString());
            intent.putExtra("categorynum", activity.categories.size());
            activity.setResult(100, intent);
            activity.finish();
        }
    }
}
