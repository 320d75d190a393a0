/*
 * Finishes the language activity when clicked, which closes the language screen.
 */
package com.telnotix.module.other;

import android.view.View;

class LanguageCloseListener implements View.OnClickListener {
    final LanguageActivity activity;

    LanguageCloseListener( LanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
