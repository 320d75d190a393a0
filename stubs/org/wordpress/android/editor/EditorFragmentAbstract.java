// Stand-in for the WordPress editor library's EditorFragmentAbstract (no registry serves the
// library), under the obfuscated member names the app's code calls: the editor fragment's API and
// the two listener interfaces the hosting activity implements.
package org.wordpress.android.editor;

import android.app.Activity;
import android.app.Fragment;
import android.net.Uri;
import android.view.DragEvent;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.wordpress.android.util.helpers.a;

import java.util.ArrayList;

public abstract class EditorFragmentAbstract extends Fragment {

	/**
	 * Editor events the host may track.
	 */
	public enum TrackableEvent {
	}

	/**
	 * The host's editor listener; c() is called once the editor is ready for content.
	 */
	public interface a {
		void a();

		void b();

		void c();

		void a(String value);

		void a(String key, boolean flag);

		String b(String key);

		void a(org.wordpress.android.util.helpers.a media);

		/**
		 * TrackableEvent has no constants here, so only null can arrive; the library's enum lists
		 * editor events.
		 */
		void a(TrackableEvent event);

		void a(long value);
	}

	/**
	 * The host's drag-and-drop listener.
	 */
	public interface b {
		void a(ArrayList<Uri> uris);

		void a(DragEvent event);
	}

	protected a listener;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		listener = (a) activity;
	}

	/** Puts a media file at the end of the content, shown from the given URL. */
	public abstract void a(org.wordpress.android.util.helpers.a media, String url, ImageLoader imageLoader);

	public abstract void b(boolean value);

	public abstract void c(boolean value);

	public abstract void d(boolean value);

	public abstract void e(String value);

	/** Sets the HTML content. */
	public abstract void b(String content);

	/** The HTML content as it stands. */
	public abstract CharSequence e() throws EditorFragment.IllegalEditorStateException;
}
