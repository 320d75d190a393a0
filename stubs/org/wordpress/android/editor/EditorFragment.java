// Stand-in for the WordPress editor library's EditorFragment (no registry serves the library),
// under the obfuscated member names the app's code calls. The real editor is a web view; the
// stand-in is a plain text field holding the HTML the activity hands it. Media files become <img>
// or <video> tags marked with their media id; an upload's result replaces the tag's source with
// the uploaded file's URL (and its id with the uploaded id), a failure marks the tag as failed.
package org.wordpress.android.editor;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditorFragment extends EditorFragmentAbstract implements w {

	/**
	 * Thrown when the content is asked for before the editor's view exists.
	 */
	public static class IllegalEditorStateException extends Exception {
		public IllegalEditorStateException() {
			super("The editor is not ready");
		}
	}

	private final Handler handler = new Handler(Looper.getMainLooper());
	private EditText contentView;
	private String content = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		contentView = new EditText(inflater.getContext());
		contentView.setText(content);
		return contentView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (listener != null) {
			listener.c();
		}
	}

	@Override
	public void onDestroyView() {
		content = contentView.getText().toString();
		contentView = null;
		super.onDestroyView();
	}

	@Override
	public void a(org.wordpress.android.util.helpers.a media, String url, ImageLoader imageLoader) {
		String tag = media.isVideo() ? "video" : "img";
		String end = media.isVideo() ? "></video>" : " />";
		setContent(currentContent() + "<" + tag + " src=\"" + Html.escapeHtml(url) + "\" data-media-id=\""
				+ Html.escapeHtml(media.getMediaId()) + "\"" + end);
	}

	/** A setting of the real editor's web view; the plain stand-in has none to apply. */
	@Override
	public void b(boolean value) {
	}

	/** A setting of the real editor's web view; the plain stand-in has none to apply. */
	@Override
	public void c(boolean value) {
	}

	/** A setting of the real editor's web view; the plain stand-in has none to apply. */
	@Override
	public void d(boolean value) {
	}

	/** A setting of the real editor's web view; the plain stand-in has none to apply. */
	@Override
	public void e(String value) {
	}

	@Override
	public void b(String content) {
		setContent(content == null ? "" : content);
	}

	@Override
	public CharSequence e() throws IllegalEditorStateException {
		if (contentView == null) {
			throw new IllegalEditorStateException();
		}
		return contentView.getText().toString();
	}

	/** The stand-in shows no upload progress. */
	@Override
	public void a(String mediaId, float progress) {
	}

	@Override
	public void a(final String mediaId, String failureMessage) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				Matcher tag = findMediaTag(mediaId);
				if (tag != null && !tag.group().contains("data-failed")) {
					replaceTag(tag, tag.group().replaceFirst("data-media-id=", "data-failed=\"true\" data-media-id="));
				}
			}
		});
	}

	@Override
	public void a(final String mediaId, final org.wordpress.android.util.helpers.a uploadedMedia) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				Matcher tag = findMediaTag(mediaId);
				if (tag != null) {
					String updated = tag.group()
							.replaceFirst(" data-failed=\"true\"", "")
							.replaceFirst("src=\"[^\"]*\"", Matcher.quoteReplacement("src=\""
									+ Html.escapeHtml(uploadedMedia.getFileUrl()) + "\""))
							.replaceFirst("data-media-id=\"[^\"]*\"", Matcher.quoteReplacement("data-media-id=\""
									+ Html.escapeHtml(uploadedMedia.getMediaId()) + "\""));
					replaceTag(tag, updated);
				}
			}
		});
	}

	private String currentContent() {
		return contentView != null ? contentView.getText().toString() : content;
	}

	private void setContent(String html) {
		content = html;
		if (contentView != null) {
			contentView.setText(html);
		}
	}

	private Matcher findMediaTag(String mediaId) {
		Matcher matcher = Pattern.compile("<(img|video)[^>]*data-media-id=\""
				+ Pattern.quote(Html.escapeHtml(mediaId)) + "\"[^>]*>").matcher(currentContent());
		return matcher.find() ? matcher : null;
	}

	private void replaceTag(Matcher tag, String replacement) {
		String html = currentContent();
		setContent(html.substring(0, tag.start()) + replacement + html.substring(tag.end()));
	}
}
