/*
 * Tests MainActivity under Robolectric. The first test checks that it opens on the Nasehat page
 * and that each options-menu item puts the matching page in R.id.container, whose WebView loads an
 * asset index.html with the expected heading and carries an AdView. The second test builds WebView
 * history by hand to check that Back first steps back within the Nasehat page and only then
 * finishes the activity. PantunPageTest reuses the static helpers page, webView and ASSETS.
 */
package com.privotor.pantun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	static final String ASSETS = "file:///android_asset/";

	static Fragment page(MainActivity activity) {
		// showPage commits its replace asynchronously, so the main looper must run before
		// findFragmentById can see the new page.
		shadowOf(Looper.getMainLooper()).idle();
		return activity.getSupportFragmentManager().findFragmentById(R.id.container);
	}

	static WebView webView(MainActivity activity) {
		// Needs the fragment's view to exist, so callers must have set up the activity first.
		return page(activity).getView().findViewById(R.id.webView1);
	}

	/**
	 * Checks the page class, that the loaded URL is ASSETS + folder + "/index.html", that this
	 * asset read as UTF-8 contains "<h1>title</h1>", and that the banner holder's first child is
	 * an AdView.
	 */
	private void assertShown(MainActivity activity, Class<?> pageClass, String title, String folder) throws IOException {
		Fragment page = page(activity);
		assertEquals(pageClass, page.getClass());
		String url = shadowOf(webView(activity)).getLastLoadedUrl();
		assertEquals(ASSETS + folder + "/index.html", url);
		try (InputStream in = activity.getAssets().open(url.substring(ASSETS.length()))) {
			assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>" + title + "</h1>"));
		}
		// R.id.adView is the LinearLayout that holds the banner, not the banner itself.
		LinearLayout banner = page.getView().findViewById(R.id.adView);
		assertTrue(banner.getChildAt(0) instanceof AdView);
	}

	@Test
	public void opensOnNasehatAndTheMenuShowsEachPage() throws IOException {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertShown(activity, Nasehat.class, "Pantun Nasehat", "Custompage194783");

		// RoboMenu gives onCreateOptionsMenu a menu to inflate into without an action bar; the
		// loop below checks the item order as well as the titles.
		Menu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		String[] titles = {"Pantun Nasehat", "Pantun Pendidikan", "Pantun Romantis", "Pantun Teka Teki"};
		assertEquals(titles.length, menu.size());
		for (int i = 0; i < titles.length; i++) {
			assertEquals(titles[i], menu.getItem(i).getTitle().toString());
		}

		// clickMenuItem goes through onOptionsItemSelected, which makes a new fragment each time.
		shadowOf(activity).clickMenuItem(R.id.pendidikan);
		assertShown(activity, Pendidikan.class, "Pantun Pendidikan", "Custompage194787");
		shadowOf(activity).clickMenuItem(R.id.romantis);
		assertShown(activity, Romantis.class, "Pantun Romantis", "Custompage194788");
		shadowOf(activity).clickMenuItem(R.id.teka_teki);
		assertShown(activity, TekaTeki.class, "Pantun Teka Teki", "Custompage194785");
		shadowOf(activity).clickMenuItem(R.id.nasehat);
		assertShown(activity, Nasehat.class, "Pantun Nasehat", "Custompage194783");
	}

	private static void pressBack(MainActivity activity) {
		// Sends both halves of a real key press; MainActivity acts on the down event.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void backGoesThroughTheNasehatHistoryThenLeaves() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		WebView webView = webView(activity);
		String nasehat = ASSETS + "Custompage194783/index.html";
		String link = ASSETS + "Custompage194787/index.html";
		// The WebView engine records each page it shows in the history; Robolectric's WebView leaves that to the test.
		shadowOf(webView).pushEntryToHistory(nasehat);
		// Passes the link to the page's WebViewClient as a tap would, which loads it in the same
		// WebView.
		shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link);
		shadowOf(webView).pushEntryToHistory(link);

		// Two history entries make canGoBack true, so this Back returns to the Nasehat URL and the
		// activity stays open.
		pressBack(activity);
		assertEquals(nasehat, webView.getOriginalUrl());
		assertFalse(activity.isFinishing());

		// One entry is left, so canGoBack is false and Back falls through to the default handling,
		// which finishes the activity.
		pressBack(activity);
		assertTrue(activity.isFinishing());
	}
}
