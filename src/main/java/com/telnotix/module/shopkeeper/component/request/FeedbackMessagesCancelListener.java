/*
 * Dialog cancel callback bound to an AppSession: it closes that session's dialog and passes
 * admin/feedback/messages to its client's reset.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

class FeedbackMessagesCancelListener implements DialogInterface.OnCancelListener
{
    final AppSession session;

    FeedbackMessagesCancelListener(final AppSession session)
    {
        this.session = session;
    }

    @Override
    public void onCancel(final DialogInterface dialogInterface)
    {
        this.session.closeDialog();
        this.session.apiClient.reset("admin/feedback/messages");
    }
}
