package com.telnotix.base.request;

import android.content.Context;

import com.telnotix.base.model.AdItem;
import com.telnotix.utils.DebugLog;
import com.telnotix.utils.SpUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The start-screen ads saved on the device (SpUtils config/start_ads, a JSON array of AdItem),
 * read at once so the splash can decide before its first frame.
 */
public class AdManager {

	public ArrayList<AdItem> ads = new ArrayList<AdItem>();
	private Context context;

	public AdManager(Context context) {
		this.context = context;
	}

	public void load() {
		// Cleared first, so a reload never duplicates and a missing save leaves the list empty.
		ads.clear();
		String saved = SpUtils.getString(context, "config", "start_ads");
		if (saved == null || saved.length() == 0) {
			return;
		}
		try {
			JSONArray array = new JSONArray(saved);
			for (int i = 0; i < array.length(); i++) {
				ads.add(AdItem.fromJson(array.getJSONObject(i)));
			}
		} catch (JSONException e) {
			DebugLog.info("===start_ads===" + saved);
		}
	}
}
