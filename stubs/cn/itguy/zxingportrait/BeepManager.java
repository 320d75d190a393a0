// Stand-in for zxing-portrait's cn.itguy.zxingportrait.BeepManager (no registry serves the
// library). Beeping and vibrating are the device's; the plain stand-in does neither.
package cn.itguy.zxingportrait;

public class BeepManager {

	public void playBeepSoundAndVibrate() {
	}
}
