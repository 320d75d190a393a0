/*
 * Handles a tap on a service row by opening a confirmation dialog. Cancel only dismisses the
 * dialog. Confirm is handed to ServiceItemDeleteClickListener with this listener, the tapped
 * position and the dialog, so the delete runs only after the user agrees.
 */
package com.telnotix.module.shopkeeper.hamster.fragment;

import android.view.View;

import com.telnotix.module.shopkeeper.component.view.ConfirmDialog;
import com.telnotix.module.shopkeeper.hamster.adapter.ServiceAdapter;
import com.meltarix.android.fydj.R;

/**
 * Delete callback from the service list adapter that asks for confirmation before deleting the
 * row.
 */
class ServiceItemClickListener implements ServiceAdapter.OnItemClickListener {
    /**
     * Supplies the activity that hosts the dialog and the resources for its title and text.
     */
    final ServiceFragment fragment;

    ServiceItemClickListener(ServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        final ConfirmDialog dialog = new ConfirmDialog(fragment.getActivity(),
                fragment.getResources().getString(R.string.sk_dialog_title),
                fragment.getResources().getString(R.string.sk_delete_dialog_content));
        dialog.show();
        dialog.cancelButton.setOnClickListener(v -> dialog.dismiss());
        // The position is captured at tap time, so the later delete acts on the row that was
        // tapped.
        dialog.confirmButton.setOnClickListener(new ServiceItemDeleteClickListener(this, position, dialog));
    }
}
