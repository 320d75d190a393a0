/*
 * Set by loadOrderCommentList: cancelling the loading dialog hides it and cancels whatever apiPath
 * the CommentRequest holds when cancel fires.
 */
package com.telnotix.base.request;

import android.content.DialogInterface;

class OrderCommentListCancelListener implements DialogInterface.OnCancelListener {
    final CommentRequest request;

    OrderCommentListCancelListener(CommentRequest request) {
        this.request = request;
    }

    @Override
    public void onCancel(DialogInterface d) {
        request.hideLoading();
        request.requestManager.cancel(request.apiPath);
    }
}
