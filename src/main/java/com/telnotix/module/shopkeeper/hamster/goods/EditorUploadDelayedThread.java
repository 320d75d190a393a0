/*
 * Runs a slow timed sequence for one upload key. After a 5 s wait it passes ten values, about 0.1
 * to 1.0, to the fragment's a(key, value), one every 2 s, about 25 s in all. It then hands over an
 * a object carrying the path and drops the key from extraParams.
 */
package com.telnotix.module.shopkeeper.hamster.goods;

import org.wordpress.android.util.helpers.a;

class EditorUploadDelayedThread extends Thread {

    final SK_GoodsEditorActivity activity;
    final String path;
    final String key;

    EditorUploadDelayedThread(SK_GoodsEditorActivity activity, String key, String path) {
        this.activity = activity;
        this.key = key;
        this.path = path;
    }

    @Override
    public void run() {
        try {
            // sleep is static and pauses whichever thread executes run(), so this only delays the
            // background thread when started with start().
            this.sleep(5000);
            for (float progress = 0.1f; progress < 1.1; progress += 0.1) {
                this.sleep(2000);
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
            // An interrupt skips the remaining steps, so the fragment gets no a object and
            // extraParams keeps the key.
            e.printStackTrace();
        }
    }
}
