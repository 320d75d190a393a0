/*
 * Finishes the info web activity when clicked, which closes the info page.
 */
package com.telnotix.module.other;

import android.view.View;

class InfoWebCloseListener implements View.OnClickListener
{
    final InfoWebActivity activity;

    InfoWebCloseListener( InfoWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
