/*
 * Opens the shop list for one category when its row title is tapped, passing the category id as
 * the string extra "category_id" and playing a slide-right transition.
 */
package com.telnotix.module.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telnotix.base.model.CATEGORY;
import com.telnotix.module.shops.ShopsListActivity;
import com.meltarix.android.fydj.R;

class CategoryClickListener implements View.OnClickListener {

    final CategoryAdapter adapter;
    final CATEGORY category;

    CategoryClickListener(CategoryAdapter adapter, CATEGORY category) {
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ShopsListActivity.class);
        // Concatenating with an empty string turns the id into a String, so the receiver must read
        // it as a string extra.
        intent.putExtra("category_id", category.getId() + "");
        // The context is cast to Activity right after this for the transition, so the adapter must
        // have been built with an Activity.
        adapter.context.startActivity(intent);
        ((Activity) adapter.context).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

}
