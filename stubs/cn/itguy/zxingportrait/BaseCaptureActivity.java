// Stand-in for zxing-portrait's cn.itguy.zxingportrait.BaseCaptureActivity (no registry serves the library):
// the portrait QR capture screen the app extends. The camera is a device, so instead of a preview
// the screen decodes, once, the image the run or test names in the system property
// "stub.capture.image" (see ImageScan) and hands the result to handleDecode. Without an image, or
// with one that holds no code, nothing is decoded and the screen waits.
package cn.itguy.zxingportrait;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceView;

import cn.itguy.zxingportrait.view.ViewfinderView;

import com.google.zxing.Result;

public abstract class BaseCaptureActivity extends Activity {

	protected BeepManager beepManager;
	private final Handler handler = new Handler();
	private boolean scanned;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		beepManager = new BeepManager();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (scanned) {
			return;
		}
		scanned = true;
		handler.post(new Runnable() {
			@Override
			public void run() {
				ImageScan scan = ImageScan.scan();
				if (scan != null && !isFinishing()) {
					handleDecode(scan.result, scan.image, 1f);
				}
			}
		});
	}

	public abstract ViewfinderView getViewfinderView();

	public abstract SurfaceView getSurfaceView();

	public abstract void handleDecode(Result result, Bitmap barcode, float scaleFactor);
}
