// Stand-in for zxing-portrait's cn.itguy.zxingportrait.CaptureActivity (no registry serves the library):
// the portrait QR capture screen the app extends, under the name some screens import. It is the
// BaseCaptureActivity stand-in (which decodes the image named by "stub.capture.image" in place of a
// camera preview) under this name.
package cn.itguy.zxingportrait;

public abstract class CaptureActivity extends BaseCaptureActivity {
}
