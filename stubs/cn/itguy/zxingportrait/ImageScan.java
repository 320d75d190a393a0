// Part of the stand-in for zxing-portrait (no registry serves the library). The camera is a
// device, so the stand-in capture screens read the code from an image file the run or test names
// in the system property "stub.capture.image", decoded with zxing core.
package cn.itguy.zxingportrait;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

final class ImageScan {

	final Bitmap image;
	final Result result;

	private ImageScan(Bitmap image, Result result) {
		this.image = image;
		this.result = result;
	}

	/**
	 * Decodes the image named by "stub.capture.image"; null when none is named, it can't be read,
	 * or it holds no code.
	 */
	static ImageScan scan() {
		String path = System.getProperty("stub.capture.image");
		if (path == null || path.length() == 0) {
			return null;
		}
		Bitmap image;
		try {
			InputStream in = new FileInputStream(path);
			try {
				image = BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			return null;
		}
		if (image == null) {
			return null;
		}
		int width = image.getWidth();
		int height = image.getHeight();
		int[] pixels = new int[width * height];
		image.getPixels(pixels, 0, width, 0, 0, width, height);
		LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
		try {
			Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
			return new ImageScan(image, result);
		} catch (NotFoundException e) {
			return null;
		}
	}
}
