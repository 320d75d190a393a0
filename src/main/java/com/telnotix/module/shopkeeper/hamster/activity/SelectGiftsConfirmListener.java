/*
 * Confirm button of the gift picker: it turns each picked gift into JSON and returns it to the
 * caller with result code 100, then closes the screen.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SelectGiftsConfirmListener implements View.OnClickListener {
    final SK_SelectGiftsActivity activity;

     SelectGiftsConfirmListener(SK_SelectGiftsActivity activity) {
        super();
		this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // With no gifts picked the click does nothing and the screen stays open.
        if (activity.gifts.size() > 0) {
            JSONObject obj = new JSONObject();
            try {
                JSONArray array = new JSONArray();
                for (int i = 0; i < activity.gifts.size(); i++) {

                    array.put(activity.gifts.get(i).toJson());
                }
                obj.put("gift", array);
            } catch (JSONException e) {
            }
            Intent intent = new Intent();
            // For two gifts the extra holds text like {"gift":[{...},{...}]}, and giftnum carries
            // 2 as a separate int.
            intent.putExtra("gift", obj.toString());
            intent.putExtra("giftnum", activity.gifts.size());
            activity.setResult(100, intent);
            activity.finish();
        }
    }
}
