/*
 * Set by loadGoodsComments: cancelling the loading dialog hides it and cancels whatever apiPath
 * the CommentRequest holds when cancel fires.
 */
package com.telnotix.base.request;

import android.content.DialogInterface;

class GoodsCommentCancelListener implements DialogInterface.OnCancelListener {
    final CommentRequest request;

    GoodsCommentCancelListener(CommentRequest request) {
        this.request = request;
    }

    @Override
    public void onCancel(DialogInterface d) {
        request.hideLoading();
        request.requestManager.cancel(request.apiPath);
    }
}
