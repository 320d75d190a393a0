/*
 * Renders text as a QR code bitmap with ZXing, black modules on white, and can center a scaled
 * logo on it. createQrCode encodes the content, fills an ARGB pixel array row by row, and passes
 * the result to overlayLogo when an icon is given; overlayLogo returns a new bitmap with the logo
 * drawn over the code.
 */
package com.telnotix.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

public class QrCodeUtils {


    /**
     * Returns null for null or empty content, or when encoding fails. width and height are in
     * pixels.
     */
    public static Bitmap createQrCode(String content, int width,int height,Bitmap icon) {
        try {

            if (content == null || "".equals(content)) {
                return null;
            }
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H is the highest QR error correction, recovering roughly 30% of damaged
            // modules, which lets a centered logo cover part of the code while it still scans.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // The matrix is assumed to be exactly width by height; the loop reads it at those
            // dimensions.
            BitMatrix matrix = new QRCodeWriter().encode(content,BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            // Pixels are stored row-major, so (x, y) maps to y * width + x; in a 300-wide code, x
            // 10 and y 2 is index 610.
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // A stride equal to width matches the row-major layout filled above.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            if (icon==null){
                return bitmap;
            }
            bitmap = overlayLogo(bitmap, icon);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }


    private static Bitmap overlayLogo(Bitmap bgBitmap, Bitmap fgBitmap) {

        if (bgBitmap == null) {
            return null;
        }
        if (fgBitmap == null) {
            return bgBitmap;
        }

        int bgWidth = 0;
        int bgHeight = 0;
        int fgWidth = 0;
        int fgHeight = 0;

        bgWidth = bgBitmap.getWidth();
        bgHeight = bgBitmap.getHeight();

        fgWidth = fgBitmap.getWidth();
        fgHeight = fgBitmap.getHeight();

        if (bgWidth == 0 || bgHeight == 0) {
            return null;
        }
        if (fgWidth == 0 || fgHeight == 0) {
            return bgBitmap;
        }

        // the logo is scaled to a fifth of the code's width
        float scaleSize = bgWidth * 1.0f / 5.0f / fgWidth;

        Bitmap newBitmap = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);

        try {
            Canvas canvas = new Canvas(newBitmap);
            canvas.drawBitmap(bgBitmap, 0, 0, null);
            // Scaling about the center, then drawing the logo centered at its own size, keeps it
            // centered after scaling: a 500-wide code and 200-wide logo give scale 0.5, so the
            // logo spans 200 to 300. Height uses the same factor, keeping the logo's aspect ratio.
            canvas.scale(scaleSize, scaleSize, bgWidth / 2, bgHeight/2);
            canvas.drawBitmap(fgBitmap, (bgWidth - fgWidth) / 2, (bgHeight - fgHeight) / 2, null);
            canvas.save(Canvas.ALL_SAVE_FLAG);
            canvas.restore();

        } catch (Exception e) {
            e.getStackTrace();
            // Any drawing failure returns null rather than the code without a logo.
            newBitmap = null;
        }

        return newBitmap;
    }

}
