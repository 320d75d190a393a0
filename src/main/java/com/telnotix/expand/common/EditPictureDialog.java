/*
 * Shows a bottom-anchored sheet with two photo-source entries, a title and a cancel entry. The
 * constructor inflates the layout, stretches it to at least the display width and wires cancel to
 * dismiss. It then creates the dialog and pins it to the screen corner. The photo entries and
 * title are public so callers can attach their own listeners before calling show.
 */
package com.telnotix.expand.common;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltarix.android.fydj.R;

public class EditPictureDialog {

	private Context context;
	/**
	 * Package-visible so the cancel listener can dismiss it.
	 */
	Dialog dialog;

	public TextView takePhotoText;
	public TextView fromPhotosText;
	public LinearLayout titleLayout;
	public TextView cancelText;

	private Display display;

	@SuppressLint("NewApi")
	public EditPictureDialog(Context context) {
		this.context = context;
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_edit_picture, null);
		// 设置自定义对话框为最大宽度
		view.setMinimumWidth(display.getWidth());

		takePhotoText = (TextView) view.findViewById(R.id.editheadpicture_take_photo);
		fromPhotosText = (TextView) view.findViewById(R.id.editheadpicture_from_photos);
		titleLayout = (LinearLayout) view.findViewById(R.id.ll_editheadpicture_title);
		cancelText = (TextView) view.findViewById(R.id.editheadpicture_cancle);

		cancelText.setOnClickListener(new EditPictureCancelListener(this));

		// 定义自定义的对话框
		dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
		dialog.setContentView(view);
		Window dlgWindow = dialog.getWindow();
		// Bottom-left gravity with zero x and y offsets pins the sheet to the lower left corner of
		// the screen.
		dlgWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
		WindowManager.LayoutParams lp = dlgWindow.getAttributes();
		lp.x = 0; // 新位置X坐标
		lp.y = 0; // 新位置Y坐标
		dlgWindow.setAttributes(lp);
	}

	public void show() {
		dialog.show();
	}

	public void dismiss() {
		dialog.dismiss();
	}
}
