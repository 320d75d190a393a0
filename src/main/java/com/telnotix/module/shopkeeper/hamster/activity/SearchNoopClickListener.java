/*
 * Click handler bound to the search screen; it keeps the activity reference, but its onClick body
 * performs no action.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class SearchNoopClickListener implements View.OnClickListener {
    final SK_SearchActivity activity;

     SearchNoopClickListener(SK_SearchActivity activity) {
        super();
		this.activity = activity;
    }

    @Override
    public void onClick(View view) {

    }
}
