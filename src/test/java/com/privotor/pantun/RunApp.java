/*
 * Runs the app end to end under Robolectric with native graphics. It resolves the package's launch
 * intent and starts SplashScreen with it. It then runs five seconds of looper time so the splash
 * starts its next activity, and builds MainActivity from the recorded intent. The name of each
 * screen is printed, and its decor view is drawn into a PNG under target/.
 */
package com.privotor.pantun;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app on its host here, Robolectric, as the launcher does: mvn -B test -Dtest=RunApp.
 * Prints what is shown and writes target/splash.png and target/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
	@Test
	public void run() throws IOException {
		// SplashScreen is given the launch intent as its own intent, so it starts with what a
		// launcher would pass it.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.privotor.pantun");
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
		System.out.println("Shown: " + splash.getClass().getSimpleName());
		screenshot(splash, "target/splash.png");

		// Five seconds is the splash delay that SplashScreenTest checks. Robolectric only records
		// the started activity, so the next line fetches its intent to build it by hand.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		Intent next = shadowOf(splash).getNextStartedActivity();
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		// One second lets the page's pending work, such as its fragment commit and the 500 ms
		// spinner timeout, run before the URL is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		WebView page = main.findViewById(R.id.webView1);
		System.out.println("Shown: " + main.getClass().getSimpleName() + ", page " + shadowOf(page).getLastLoadedUrl());
		screenshot(main, "target/main.png");
	}

	private static void screenshot(Activity activity, String file) throws IOException {
		View screen = activity.getWindow().getDecorView();
		// Uses the decor view's laid-out size from setup(); a zero width or height would make
		// createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (OutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality argument of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen: " + file);
	}
}
