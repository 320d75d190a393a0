// Stand-in for the WordPress editor library's media upload listener in org.wordpress.android.editor
// (no registry serves the library), under the obfuscated names the app's code calls: told how an
// upload of a media placeholder goes (progress, failure message, or the uploaded media).
package org.wordpress.android.editor;

public interface w {

	void a(String mediaId, float progress);

	void a(String mediaId, String failureMessage);

	void a(String mediaId, org.wordpress.android.util.helpers.a uploadedMedia);
}
