/*
 * Starts the shop list screen for a grid cell's category, passing its id as the string extra
 * "category_id" and then applying a slide-right transition on the hosting Activity.
 */
package com.telnotix.module.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telnotix.base.model.CATEGORY;
import com.telnotix.module.shops.ShopsListActivity;
import com.meltarix.android.fydj.R;

class CategoryGridClickListener implements View.OnClickListener {

	final CategoryGridAdapter adapter;
	final CATEGORY category;

	CategoryGridClickListener(CategoryGridAdapter adapter, CATEGORY category) {
		this.adapter = adapter;
		this.category = category;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, ShopsListActivity.class);
		// The empty-string concatenation makes the extra a String rather than a number.
		intent.putExtra("category_id", category.getId() + "");
		// adapter.context must be an Activity, since the next statement casts it to set the
		// transition.
		adapter.context.startActivity(intent);
		((Activity) adapter.context).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

}
