package com.telnotix.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.widget.ImageView;

import com.meltarix.android.fydj.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * Shows network images through the Universal Image Loader set up by the application, with the
 * view first: displayImage(view, url[, type]). The type picks the display options: TYPE_WIDE for
 * banners and ads, TYPE_ICON for small category icons.
 */
public class ImageLoader2 {
    /**
     * Any type other than TYPE_ICON gets the wide options, not only TYPE_WIDE.
     */
    public static final int TYPE_WIDE = 9001;
    public static final int TYPE_ICON = 9002;

    /**
     * Where the shop's login background is downloaded to.
     */
    static final String LOGIN_BACKGROUND = "sdcard/android/data/com.meltarix.android.fydj/login_bg.jpg";

    private static ImageLoader2 instance;

    private final DisplayImageOptions wideOptions;
    private final DisplayImageOptions iconOptions;

    private ImageLoader2() {
        // EXACTLY scales the decoded image to the view's size; the default image stands in while
        // loading, for an empty url and on failure.
        wideOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_image)
                .showImageForEmptyUri(R.drawable.default_image)
                .showImageOnFail(R.drawable.default_image)
                .cacheInMemory(true).cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();
        // Icons show nothing while loading or for an empty url and the default image only on
        // failure; they are decoded at a power-of-two reduction, not fitted exactly.
        iconOptions = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.default_image)
                .cacheInMemory(true).cacheOnDisk(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();
    }

    public static synchronized ImageLoader2 getInstance() {
        if (instance == null) {
            instance = new ImageLoader2();
        }
        return instance;
    }

    /**
     * The loader is process-wide; the context is not kept.
     */
    public static ImageLoader2 getInstance(Context context) {
        // The context is ignored, so any context may be passed.
        return getInstance();
    }

    /**
     * With the application's default options.
     */
    public void displayImage(ImageView view, String url) {
        ImageLoader.getInstance().displayImage(url, view);
    }

    public void displayImage(ImageView view, String url, int type) {
        // Any type but TYPE_ICON, including an unknown one, falls back to the wide options.
        ImageLoader.getInstance().displayImage(url, view, type == TYPE_ICON ? iconOptions : wideOptions);
    }

    /**
     * The shop's login background once it has been downloaded, else null.
     */
    public static Bitmap getBackgroundBitmap() {
        // BitmapFactory.decodeFile gives null when the file is missing or cannot be decoded.
        return BitmapFactory.decodeFile(LOGIN_BACKGROUND);
    }

    /**
     * A width x height strip made of the piece repeated side by side, the last copy cut at the end.
     */
    public static Bitmap createFillLineBitmap(int width, int height, Bitmap piece) {
        Bitmap line = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(line);
        // The piece keeps its aspect ratio at the strip's height: a 40x20 piece in a 60-high strip
        // becomes 120 wide. Both max(1, ...) guards keep a zero height or width out of the
        // division and the scaling.
        Bitmap scaled = Bitmap.createScaledBitmap(piece, Math.max(1, piece.getWidth() * height / Math.max(1, piece.getHeight())), height, true);
        // For a width of 300 and copies 120 wide, copies are drawn at 0, 120 and 240; the last is
        // cut to 60 by the strip's edge.
        for (int x = 0; x < width; x += scaled.getWidth()) {
            canvas.drawBitmap(scaled, x, 0, null);
        }
        return line;
    }
}
