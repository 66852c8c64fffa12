package com.privotor.pantun;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Shows one pantun page at a time, Nasehat first; the options menu picks the page.
 */
public class MainActivity extends FragmentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		if (savedInstanceState == null) {
			showPage(new Nasehat());
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.nasehat:
			showPage(new Nasehat());
			return true;
		case R.id.pendidikan:
			showPage(new Pendidikan());
			return true;
		case R.id.romantis:
			showPage(new Romantis());
			return true;
		case R.id.teka_teki:
			showPage(new TekaTeki());
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	// Back goes back through the Nasehat page's history while it has one, else it leaves as usual.
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Fragment page = getSupportFragmentManager().findFragmentById(R.id.container);
		if (keyCode == KeyEvent.KEYCODE_BACK && page instanceof Nasehat && ((Nasehat) page).webview.canGoBack()) {
			return ((Nasehat) page).onKeyDown(keyCode, event);
		}
		return super.onKeyDown(keyCode, event);
	}

	private void showPage(Fragment page) {
		getSupportFragmentManager().beginTransaction().replace(R.id.container, page).commit();
	}
}
