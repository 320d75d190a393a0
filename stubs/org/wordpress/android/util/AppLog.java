// Stand-in for the WordPress editor library's org.wordpress.android.util.AppLog (no registry
// serves the library), under the obfuscated member names the app's code calls: writes to the
// Android log under the given area's tag.
package org.wordpress.android.util;

import android.util.Log;

public class AppLog {

	public enum T {
		EDITOR
	}

	public static void a(T area, String message) {
		Log.i("WordPress-" + area.name(), message);
	}
}
