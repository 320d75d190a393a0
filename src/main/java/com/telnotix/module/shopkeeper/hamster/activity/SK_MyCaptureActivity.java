/*
 * Extends the portrait ZXing CaptureActivity with its own layout and supplies the viewfinder and
 * preview views the base class asks for. Each decoded text is routed by the "startType" extra.
 * Both routes end by finishing the scanner, so one opening gives one scan.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.SurfaceView;

import com.google.zxing.Result;
import com.meltarix.android.fydj.R;

import cn.itguy.zxingportrait.CaptureActivity;
import cn.itguy.zxingportrait.view.ViewfinderView;

/**
 * Shopkeeper QR scanner. With "startType" 1 (from the QR bind screen) the scanned code opens the
 * bind screen; otherwise the text goes back to the caller as "shipping_num" (a waybill number).
 */
public class SK_MyCaptureActivity extends CaptureActivity {

    private int startType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_act_capture);
        // The default of 0 selects the return-a-result path for any caller that leaves the extra
        // out.
        startType = getIntent().getIntExtra("startType", 0);
        findViewById(R.id.sk_capture_close).setOnClickListener(new CaptureCloseClick(this));
    }

    @Override
    public ViewfinderView getViewfinderView() {
        return (ViewfinderView) findViewById(R.id.viewfinder_view);
    }

    @Override
    public SurfaceView getSurfaceView() {
        return (SurfaceView) findViewById(R.id.preview_view);
    }

    @Override
    public void handleDecode(Result result, Bitmap barcode, float scaleFactor) {
        // beepManager comes from the base class and gives feedback before the screen changes.
        beepManager.playBeepSoundAndVibrate();
        String text = result.getText();
        if (startType == 1) {
            Intent intent = new Intent(this, SK_QRBindActivity.class);
            intent.putExtra("code", text);
            startActivity(intent);
        } else {
            // Only the text is returned, so the caller must have used startActivityForResult to
            // receive "shipping_num".
            Intent data = new Intent();
            data.putExtra("shipping_num", text);
            setResult(RESULT_OK, data);
        }
        // Finishing in both branches removes the scanner from the stack, so back from the bind
        // screen skips it.
        finish();
    }
}
