/*
 * Confirm button of the goods picker: it turns each picked item into JSON, with its image set to
 * the thumbnail, and returns the list to the caller with result code 100.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.telnotix.module.shopkeeper.hamster.model.GOODS;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SelectGoodsConfirmListener implements View.OnClickListener {
    final SK_SelectGoodsActivity activity;

     SelectGoodsConfirmListener(SK_SelectGoodsActivity activity) {
        super();
		this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // An empty selection leaves the click without effect and the screen open.
        if (activity.goods.size() > 0) {

            JSONObject obj = new JSONObject();
            try {
                JSONArray array = new JSONArray();
                GOODS good;
                for (int i = 0; i < activity.goods.size(); i++) {
                    good = activity.goods.get(i);
                    // This changes each GOODS object in activity.goods before toJson, so the JSON
                    // image field carries the thumbnail. The change also stays on the objects.
                    // getImg must be non-null here.
                    good.setImage(good.getImg().getThumb());
                    array.put(good.toJson());
                }
                obj.put("goods", array);
            } catch (JSONException e) {
            }
            Intent intent = new Intent();
            // For two goods the result is {"goods":[{...},{...}]} with goodsnum set to 2.
            intent.putExtra("goods", obj.toString());
            intent.putExtra("goodsnum", activity.goods.size());
            activity.setResult(100, intent);
            activity.finish();
        }
    }
}
