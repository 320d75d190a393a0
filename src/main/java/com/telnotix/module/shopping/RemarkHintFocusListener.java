/*
 * Hides an EditText's hint while it has focus and brings the same hint back when focus leaves.
 */
package com.telnotix.module.shopping;

import android.view.View;
import android.widget.EditText;

class RemarkHintFocusListener implements View.OnFocusChangeListener {
    final RemarkActivity activity;

    RemarkHintFocusListener(RemarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        EditText et = (EditText) v;
        if (hasFocus) {
            // The view's tag holds the hint in the meantime; the restore branch relies on this tag
            // having been saved on an earlier focus gain, and the view must be an EditText for the
            // cast above.
            et.setTag(et.getHint().toString());
            et.setHint("");
        } else {
            et.setHint(et.getTag().toString());
        }

    }
}
