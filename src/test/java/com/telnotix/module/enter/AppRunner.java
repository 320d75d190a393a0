package com.telnotix.module.enter;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.meltarix.android.fydj.TelnoTixApplication;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.DialogOwnerB;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.xutils.common.task.PriorityExecutor;
import org.xutils.http.HttpTask;
import org.xutils.http.cookie.DbCookieStore;
import org.xutils.x;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Runs the app as a user would: starts an activity, lets the main looper run while the server
 * answers, and follows each screen the app starts, as the system would. The test bases build on it.
 */
public class AppRunner {

	/** The application object without the SDK start-up: the transport and the image loader. */
	public static class App extends TelnoTixApplication {
		@Override
		public void onCreate() {
			// x.Ext.init keeps the first application of the run, so x.app() would be an earlier test's,
			// with what that test left on it (the once-empty admin token a sign-out arms): this test's
			// application takes its place
			try {
				Field app = x.Ext.class.getDeclaredField("app");
				app.setAccessible(true);
				app.set(null, null);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
			x.Ext.init(this);
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		}
	}

	/** Runs the main looper, where the replies arrive, until the condition holds (10 s at most). */
	public static void waitUntil(Callable<Boolean> condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!holds(condition) && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertTrue("timed out", holds(condition));
	}

	private static boolean holds(Callable<Boolean> condition) {
		try {
			return condition.call();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Ends what a test leaves behind, for the test's @After: a request still in flight would answer
	 * in the next test, so this waits until xUtils has none and the main looper has delivered their
	 * answers (an answer may send another request). Then it forgets the cookies, drops the screens'
	 * EventBus subscriptions (old screens would take the next test's events) and turns ButterKnife's
	 * debounced clicks back on (a click turns them off until the looper runs its re-enable, which a
	 * test that ends or fails right after the click never does).
	 */
	public static void settle() throws Exception {
		long end = System.currentTimeMillis() + 10000;
		for (int quiet = 0; quiet < 2; ) {
			assertTrue("requests still in flight", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
			quiet = inFlight() || !shadowOf(Looper.getMainLooper()).isIdle() ? 0 : quiet + 1;
		}
		DbCookieStore.INSTANCE.removeAll();
		Field bus = EventBus.class.getDeclaredField("defaultInstance");
		bus.setAccessible(true);
		bus.set(null, null);
		Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
		clicks.setAccessible(true);
		clicks.setBoolean(null, true);
	}

	/** Whether xUtils' request threads hold a request, running or queued. */
	private static boolean inFlight() throws Exception {
		for (String name : new String[] {"HTTP_EXECUTOR", "CACHE_EXECUTOR"}) {
			Field field = HttpTask.class.getDeclaredField(name);
			field.setAccessible(true);
			ThreadPoolExecutor pool = ((PriorityExecutor) field.get(null)).getThreadPoolExecutor();
			if (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) {
				return true;
			}
		}
		return false;
	}

	/** Lets the main looper and the network run for the given time. */
	public static void run(long millis) throws InterruptedException {
		for (long t = 0; t < millis; t += 50) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(5);
		}
	}

	/** Starts the intent's activity and runs it for the given time. */
	public static Activity start(Intent intent, long millis) throws Exception {
		Activity activity = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		run(millis);
		return activity;
	}

	/** Starts the activity with the intent (created, started, resumed and shown). */
	public static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The next screen the app asked to start, or null. */
	public static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Waits until the app asks to start a screen and returns it (nextStarted). */
	public static Intent waitStarted() throws InterruptedException {
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
			}
		});
		return nextStarted();
	}

	/** Waits until the activity is finishing. */
	public static void waitFinished(final Activity activity) throws InterruptedException {
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return activity.isFinishing();
			}
		});
	}

	/** The list's own adapter, under any header or footer (the pull-to-refresh lists have both). */
	@SuppressWarnings("unchecked")
	public static <T> T adapter(ListView list) {
		ListAdapter a = list.getAdapter();
		return (T) (a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a);
	}

	/** The text of the last toast shown (the app's toasts carry their own view, with one text), or null. */
	public static String lastToast() {
		Toast toast = ShadowToast.getLatestToast();
		return toast == null ? null : String.join(" ", visibleTexts(toast.getView()));
	}

	/** Signs the seed customer alice in through the app's sign-in request. */
	public static void signInAlice() throws InterruptedException {
		final int[] done = {0};
		DialogOwnerB signIn = new DialogOwnerB(RuntimeEnvironment.getApplication());
		signIn.addResponseListener(new AddressResultListener() {
			@Override
			public void onResult(String url, String raw, ResultStatus status) {
				done[0] = status.getSucceed() == 1 ? 1 : -1;
			}
		});
		signIn.signin("alice", "alice123");
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return done[0] != 0;
			}
		});
		assertTrue(done[0] == 1);
	}

	/** Follows started screens from the given one until none is started, at most `steps` times. */
	public static Activity follow(Activity activity, int steps, long millis) throws Exception {
		Intent next;
		while (steps-- > 0 && (next = nextStarted()) != null) {
			activity = start(next, millis);
		}
		return activity;
	}

	/** The texts the screen shows. */
	public static List<String> visibleTexts(View view) {
		List<String> texts = new ArrayList<String>();
		collect(view, texts);
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}

	/**
	 * Taps the text shown under the given view as a finger would: a press and a release at the
	 * middle of the text on the screen, so the tap goes to whatever takes touches there.
	 */
	public static void tap(View under, String text) throws Exception {
		// lets the screen lay out what it was just given
		run(100);
		View shown = shown(under, text);
		if (shown == null) {
			throw new AssertionError("\"" + text + "\" is not shown in " + visibleTexts(under));
		}
		press(shown);
	}

	/**
	 * A press and a release at the middle of the view on the screen, as a finger would, so the tap
	 * goes to whatever takes touches there.
	 */
	public static void press(View view) throws Exception {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		float x = at[0] + view.getWidth() / 2f;
		float y = at[1] + view.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		// a list runs the tap after its pressed-state time
		run(300);
	}

	private static View shown(View view, String text) {
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (view instanceof TextView && view.getWidth() > 0) {
			TextView words = (TextView) view;
			// an empty field shows its hint
			CharSequence shown = words.length() > 0 ? words.getText() : words.getHint();
			if (shown != null && text.equals(shown.toString())) {
				return view;
			}
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = shown(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Draws the screen into a PNG file. */
	public static void screenshot(Activity activity, File file) throws Exception {
		View decor = activity.getWindow().getDecorView();
		int width = decor.getWidth() > 0 ? decor.getWidth() : 480;
		int height = decor.getHeight() > 0 ? decor.getHeight() : 800;
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}
}
