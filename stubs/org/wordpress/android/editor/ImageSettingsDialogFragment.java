// Stand-in for the WordPress editor library's ImageSettingsDialogFragment (no registry serves the
// library), under the obfuscated member name the app's code calls. The stand-in editor never
// opens it; a() closes it.
package org.wordpress.android.editor;

import android.app.DialogFragment;

public class ImageSettingsDialogFragment extends DialogFragment {

	public void a() {
		dismiss();
	}
}
