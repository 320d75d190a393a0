/*
 * Wraps a quantity editing dialog whose text field starts with the given number. Its cancel and ok
 * buttons are public because the dialog attaches no listeners to them; the caller must wire them.
 */
package com.telnotix.expand.common;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.meltarix.android.fydj.R;

public class GoodsNumEditDialog {

	private Dialog dialog;
	public EditText editText;
    public Button cancelButton, okButton;
	
	public GoodsNumEditDialog(Context context, String num) {
		View dialogView = LayoutInflater.from(context).inflate(R.layout.shopcart_goodnum_edit, null);
		dialog = new Dialog(context, R.style.dialog);
		dialog.setContentView(dialogView);
		// Touches outside do not close this dialog, so the caller's button handlers are the
		// intended way out.
		dialog.setCanceledOnTouchOutside(false);
		editText = (EditText) dialogView.findViewById(R.id.shop_goods_edit);
		editText.setText(num);
		// num must not be null; the caret goes after its last character, e.g. after the 2 for
		// "12".
		editText.setSelection(num.length());
		cancelButton = (Button) dialogView.findViewById(R.id.shop_goods_cancel);
		okButton = (Button) dialogView.findViewById(R.id.shop_goods_ok);
	}

	public void show () {
		dialog.show();
	}

	public void dismiss() {
		dialog.dismiss();
	}

}
