package com.telnotix.module.enter;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.telnotix.stubserver.StubShopServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * The README's start command: the shop server replacement with the seed in stubs/, then the app
 * from its launcher screen to the screen it reaches; prints that screen and saves a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRun {

	@Test
	public void start() throws Exception {
		StubShopServer server = StubShopServer.start();
		try {
			Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
					.setComponent(new ComponentName("com.meltarix.android.fydj", StartActivity.class.getName()));
			Activity screen = AppRunner.follow(AppRunner.start(launcher, 3000), 5, 3000);
			// The path can be overridden with -Dstart.png; the default is relative to the working
			// directory.
			File png = new File(System.getProperty("start.png", "target/start-screen.png"));
			AppRunner.screenshot(screen, png);
			System.out.println("Screen reached: " + screen.getClass().getName());
			System.out.println("Texts shown: " + AppRunner.visibleTexts(screen.getWindow().getDecorView()));
			System.out.println("Screenshot: " + png.getAbsolutePath());
		} finally {
			// In finally, so the server stops even when the run or the screenshot throws.
			server.stop();
		}
	}
}
