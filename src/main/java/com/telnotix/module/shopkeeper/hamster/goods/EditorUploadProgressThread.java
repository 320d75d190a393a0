/*
 * Runs the fast success variant of the upload sequence. Ten values go to the fragment's a(key,
 * value) every 500 ms, about 5 s in all. Then an a object carrying the path is passed under the
 * key, and any extraParams entry for the key, such as one stored by EditorUploadFailureThread, is
 * removed.
 */
package com.telnotix.module.shopkeeper.hamster.goods;

import org.wordpress.android.util.helpers.a;

class EditorUploadProgressThread extends Thread {
    final SK_GoodsEditorActivity activity;
    final String path;
    final String key;

    EditorUploadProgressThread(SK_GoodsEditorActivity activity, String key, String path) {
        this.activity = activity;
        this.key = key;
        this.path = path;
    }

    @Override
    public void run() {
        try {
            // Float rounding gives ten passes: the tenth value is just above 1.0, and the
            // eleventh, just above 1.1, fails the test.
            for (float progress = 0.1f; progress < 1.1; progress += 0.1) {
                this.sleep(500);
                ((org.wordpress.android.editor.w) activity.editorFragment).a(key, progress);
            }

            final a imageModel = new a();
            imageModel.a("123");
            imageModel.f(path);

            org.wordpress.android.editor.w fragment = (org.wordpress.android.editor.w) activity.editorFragment;
            fragment.a(key, imageModel);

            if (activity.extraParams.containsKey(key))
                activity.extraParams.remove(key);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
