/*
 * Signs in, checks in once and waits for the points field to read 55. A second check-in must only
 * show the "already checked in" toast. The final read of the server's user row proves the second
 * press added nothing.
 */
package com.telnotix.module.sign;

import android.content.Intent;
import android.widget.TextView;

import com.meltarix.android.fydj.R;

import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The daily check-in adds points once a day. */
public class CheckInTest extends AccountTestBase {

	@Test
	public void checkingInAddsPointsOnceADay() throws Exception {
		signInAlice();
		final SignInActivity checkIn = start(SignInActivity.class, new Intent(app, SignInActivity.class));
		checkIn.findViewById(R.id.sign_in_submit).performClick();
		final TextView points = (TextView) checkIn.findViewById(R.id.sign_in_points);
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// Each poll moves the main looper one second ahead, so delayed UI updates to the
				// points field get to run.
				shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
				return "55".equals(points.getText().toString());
			}
		});
		checkIn.findViewById(R.id.sign_in_submit).performClick();
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return "Already checked in today".equals(lastToast());
			}
		});
		// A stored total still at 55 shows that the second check-in was refused on the server as
		// well, not only on screen.
		assertEquals(55, server.getState().find("users", "name", "alice").optInt("user_points"));
	}
}
