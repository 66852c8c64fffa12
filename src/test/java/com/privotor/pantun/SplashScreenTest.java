/*
 * Checks that SplashScreen does nothing for five seconds, counted from just before it is built,
 * and then finishes and starts MainActivity. The checks stand one millisecond on either side of
 * the deadline.
 */
package com.privotor.pantun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
	@Test
	public void opensMainActivityThroughTheClosedInterstitialAfterFiveSeconds() {
		// The clock is read before the build, because setup() can move it and the deadline counts
		// from creation.
		long start = SystemClock.uptimeMillis();
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		ShadowLooper looper = shadowOf(Looper.getMainLooper());

		// If setup moved the clock 20 ms, this idles 4979 ms and stops 1 ms short of the deadline.
		looper.idleFor(Duration.ofMillis(start + 4999 - SystemClock.uptimeMillis()));
		assertFalse(splash.isFinishing());
		// Stays null until the splash asks for an activity.
		assertNull(shadowOf(splash).getNextStartedActivity());

		// Reaching 5000 ms fires the delayed step.
		looper.idleFor(Duration.ofMillis(1));
		assertTrue(splash.isFinishing());
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
	}
}
