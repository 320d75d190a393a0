/*
 * Dialog cancel callback bound to an AppSession: it closes that session's dialog and passes
 * admin/feedback/reply to its client's reset.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

class FeedbackReplyCancelListener implements DialogInterface.OnCancelListener
{
    final AppSession session;

    FeedbackReplyCancelListener(final AppSession session)
    {
        this.session = session;
    }

    @Override
    public void onCancel(final DialogInterface dialogInterface)
    {
        this.session.closeDialog();
        this.session.apiClient.reset("admin/feedback/reply");
    }
}
