/*
 * Wraps an address dialog that shows the current address and offers add and change buttons, which
 * stay public for the caller to wire up. The two-argument constructor runs the basic setup first,
 * so the text view exists before it is filled.
 */
package com.telnotix.expand.common;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.meltarix.android.fydj.R;

public class ShoppingAddressDialog {

	private Dialog dialog;
	public TextView nowAddressText;
	public Button addAddressButton, changeAddressButton;

	public ShoppingAddressDialog(Context context) {
		View dialogView = LayoutInflater.from(context).inflate(R.layout.shopping_edit, null);
		dialog = new Dialog(context, R.style.dialog);
		dialog.setContentView(dialogView);
		// Touches outside close this dialog, unlike the quantity editor.
		dialog.setCanceledOnTouchOutside(true);
		nowAddressText = (TextView) dialogView.findViewById(R.id.tv_now_address);
		addAddressButton = (Button) dialogView.findViewById(R.id.btn_add_address);
		changeAddressButton = (Button) dialogView.findViewById(R.id.btn_change_address);
	}

	/**
	 * Shows the given text (e.g. a notice) in place of the current address.
	 */
	public ShoppingAddressDialog(Context context, String text) {
		this(context);
		nowAddressText.setText(text);
	}

	public void show() {
		dialog.show();
	}

	public void dismiss() {
		dialog.dismiss();
	}
}
