/*
 * Saves the goods description. The string form of editorFragment.e() is sent with the goods id
 * through imageUploader.updateGoodsDesc.
 */
package com.telnotix.module.shopkeeper.hamster.goods;

import android.view.View;

import org.wordpress.android.editor.EditorFragment;

class EditorSaveClickListener implements View.OnClickListener {
    final SK_GoodsEditorActivity activity;

    EditorSaveClickListener(SK_GoodsEditorActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        try {
            String content = activity.editorFragment.e().toString();
            activity.imageUploader.updateGoodsDesc(activity.goodsId, content);
        } catch (EditorFragment.IllegalEditorStateException e) {
            // On IllegalEditorStateException only a stack trace is printed, and no update is sent.
            e.printStackTrace();
        }
    }
}
