/*
 * Checks two behaviours of the pages MainActivity shows. The spinner that opens with the Nasehat
 * page must close exactly 500 ms after the page is made. A link passed to a page's WebViewClient
 * must be reported as handled and loaded in the same WebView.
 */
package com.privotor.pantun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.webkit.WebView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PantunPageTest {
	@Test
	public void spinnerClosesAfterHalfASecond() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start();
		// The page, and its spinner, are made as the activity starts; frames move the clock on after that.
		long shown = SystemClock.uptimeMillis();
		// The later lifecycle steps can move the clock, so the wait below is measured from the
		// recorded time and not from now.
		controller.postCreate(null).resume().visible();
		ProgressDialog spinner = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("Buka Pantun Nasehat...", shadowOf(spinner).getMessage().toString());
		ShadowLooper looper = shadowOf(Looper.getMainLooper());

		// Idles until 499 ms after shown. If the lifecycle steps moved the clock 16 ms, this idles
		// 483 ms.
		looper.idleFor(Duration.ofMillis(shown + 499 - SystemClock.uptimeMillis()));
		assertTrue(spinner.isShowing());
		// One more millisecond reaches the 500 ms deadline.
		looper.idleFor(Duration.ofMillis(1));
		assertFalse(spinner.isShowing());
	}

	@Test
	public void linkLoadsInTheSameWebView() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(activity).clickMenuItem(R.id.teka_teki);
		WebView webView = MainActivityTest.webView(activity);
		String link = MainActivityTest.ASSETS + "Custompage194788/index.html";

		// True means the client handled the URL itself instead of leaving it to the WebView's
		// default handling.
		assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link));
		assertEquals(link, shadowOf(webView).getLastLoadedUrl());
	}
}
