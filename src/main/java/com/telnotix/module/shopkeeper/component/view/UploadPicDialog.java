/*
 * Wraps a Dialog built from the upload layout and exposes its title, cancel text, two option texts
 * and two image views as public fields. The caller sets text and click handlers on them. The
 * fields are filled before the constructor returns; show and dismiss simply forward to the wrapped
 * dialog.
 */
package com.telnotix.module.shopkeeper.component.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltarix.android.fydj.R;

public class UploadPicDialog {

    private Dialog dialog;

    public TextView titleText;

    public TextView cancelText;

    public TextView takePhotoText;

    public TextView takeAlbumText;

    public ImageView uploadPhotoImage;

    public ImageView sampleImage;


    public UploadPicDialog(Context context) {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_upload_pic, null);

        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(view);
        // A tap outside the dialog dismisses it.
        dialog.setCanceledOnTouchOutside(true);

        init(view);

    }

    private void init(View view) {
        titleText = (TextView) view.findViewById(R.id.tv_upload_title);
        cancelText = (TextView) view.findViewById(R.id.tv_upload_cancel);
        takePhotoText = (TextView) view.findViewById(R.id.tv_take_photo);
        takeAlbumText = (TextView) view.findViewById(R.id.tv_take_album);
        uploadPhotoImage = (ImageView) view.findViewById(R.id.iv_upload_photo);
        sampleImage = (ImageView) view.findViewById(R.id.iv_sample);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

}
