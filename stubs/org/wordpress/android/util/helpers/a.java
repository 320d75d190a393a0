// Stand-in for the WordPress editor library's media file class in org.wordpress.android.util.helpers
// (no registry serves the library), under the obfuscated name the app's code calls: one picture or
// video put into the editor, with its id, whether it is a video, and its file URL.
package org.wordpress.android.util.helpers;

public class a {

	private String mediaId;
	private boolean video;
	private String fileUrl;

	public void a(String mediaId) {
		this.mediaId = mediaId;
	}

	public void b(boolean video) {
		this.video = video;
	}

	public void f(String fileUrl) {
		this.fileUrl = fileUrl;
	}

	public String getMediaId() {
		return mediaId;
	}

	public boolean isVideo() {
		return video;
	}

	public String getFileUrl() {
		return fileUrl;
	}
}
