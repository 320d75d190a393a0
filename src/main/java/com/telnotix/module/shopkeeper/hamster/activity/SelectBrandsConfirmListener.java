/*
 * Confirm button of the brand picker: it turns every picked brand into JSON and hands it back to
 * the caller with result code 100, then closes the screen.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SelectBrandsConfirmListener implements View.OnClickListener {
    final SK_SelectBrandsActivity activity;

     SelectBrandsConfirmListener(SK_SelectBrandsActivity activity) {
        super();
		this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // With no brands picked the click does nothing and the screen stays open, so code 100
        // always comes with at least one brand.
        if (activity.brands.size() > 0) {

            JSONObject obj = new JSONObject();
            try {
                JSONArray array = new JSONArray();
                for (int i = 0; i < activity.brands.size(); i++) {

                    array.put(activity.brands.get(i)
                            .toJson());
                }
                obj.put("brands", array);
            } catch (JSONException e) {
            }
            Intent intent = new Intent();
            // For two brands the extra holds text like {"brands":[{...},{...}]}, and brandsnum
            // carries 2 as a plain int, so the caller can read the count without parsing.
            intent.putExtra("brands", obj.toString());
            intent.putExtra("brandsnum", activity.brands.size());
            activity.setResult(100, intent);
            activity.finish();
        }
    }
}
