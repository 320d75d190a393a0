/*
 * Runs the failing variant of the upload sequence. Five values, 0.1 to 0.5, go to the fragment's
 * a(key, value) every 500 ms, then the tap_to_try_again string is passed under the same key.
 * Finally the path is stored in extraParams under that key, where the success threads remove it.
 */
package com.telnotix.module.shopkeeper.hamster.goods;

import com.meltarix.android.fydj.R;

class EditorUploadFailureThread extends Thread {

    final SK_GoodsEditorActivity activity;
    final String path;
    final String key;

    EditorUploadFailureThread(SK_GoodsEditorActivity activity, String key, String path) {
        this.activity = activity;
        this.key = key;
        this.path = path;
    }

    @Override
    public void run() {
        try {
            // The float reaches about 0.6 after five passes, and that value fails the < 0.6 test,
            // so the loop ends.
            for (float progress = 0.1f; progress < 0.6; progress += 0.1) {
                this.sleep(500);
                ((org.wordpress.android.editor.w) activity.editorFragment).a(key, progress);
            }

            ((org.wordpress.android.editor.w) activity.editorFragment).a(key, activity.getString(R.string.tap_to_try_again));

            activity.extraParams.put(key, path);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
