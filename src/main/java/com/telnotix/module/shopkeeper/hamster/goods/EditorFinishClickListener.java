/*
 * Closes the goods editor screen via finish only. No result is set, so a caller waiting for one
 * receives RESULT_CANCELED.
 */
package com.telnotix.module.shopkeeper.hamster.goods;

import android.view.View;

class EditorFinishClickListener implements View.OnClickListener {
    final SK_GoodsEditorActivity activity;

    EditorFinishClickListener(SK_GoodsEditorActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
