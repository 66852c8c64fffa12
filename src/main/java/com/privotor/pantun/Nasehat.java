/*
 * Shows one category of pantun as a bundled HTML page inside a WebView, with a banner ad in the
 * same screen. onCreateView does everything in one pass. It inflates the shared main2 layout,
 * builds and loads the banner, and shows a blocking spinner. It then configures the WebView, opens
 * the local page and schedules the spinner's removal. onDestroyView tears down the banner, and
 * onKeyDown steps the WebView back through its history.
 */
package com.privotor.pantun;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Nasehat extends Fragment{
	/**
	 * Taken from the inflated view in onCreateView and used to construct the AdView.
	 */
	Context context;
	//---------------------- this is for ads ----------------------//
	private AdRequest adRequest;
	private AdView adView;
	private ProgressDialog progress;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View mainview = inflater.inflate(R.layout.main2, container, false);
		context = mainview.getContext();

		//---------------------- this is for ads ----------------------//
		LinearLayout layout = mainview.findViewById(R.id.adView);
		// The banner is built in code with the shared SettingsClass.bannerID unit and added to the
		// layout's adView container, filling it in both directions.
		adView = new AdView(context);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(SettingsClass.bannerID);
		adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		layout.addView(adView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
	// The spinner is built on the host activity and cannot be dismissed by the user; it stays up
	// until the delayed cancel below, not until the page finishes loading.
	progress = new ProgressDialog(getActivity());
    progress.setMessage("Buka Pantun Nasehat...");
    progress.setCancelable(false);
    progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    progress.setIndeterminate(true);
    progress.show();

    webview = mainview.findViewById(R.id.webView1);
    webview.clearHistory();
    webview.requestFocus();
    webview.setClickable(true);
    webview.setWebChromeClient(new WebChromeClient());
    webview.getSettings().setGeolocationEnabled(true);
    webview.getSettings().setAppCacheEnabled(true);
    // This plain client is replaced by the navigation-handling client set further down, because
    // only the last setWebViewClient call takes effect.
    webview.setWebViewClient(new WebViewClient());

    webview.getSettings().setJavaScriptEnabled(true);
    webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    webview.getSettings().setDatabaseEnabled(true);
    webview.getSettings().setDisplayZoomControls(false);
    webview.getSettings().setDomStorageEnabled(true);
    // Plugin state is set only above API 7, and any exception is printed and swallowed so the
    // remaining settings still get applied.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1){
    	try {
    		webview.getSettings().setPluginState(WebSettings.PluginState.ON);
    	} catch (Exception ex) {
    		ex.printStackTrace();
    	}
    }
    
    webview.getSettings().setBuiltInZoomControls(true);
    webview.getSettings().setSupportZoom(true);
    // The page starts at 100 percent scale and lays out against a wide viewport zoomed out to fit.
    // Zooming works by gesture because the on-screen zoom buttons are hidden.
    webview.setInitialScale(100);
    webview.getSettings().setLoadWithOverviewMode(true);
    webview.getSettings().setUseWideViewPort(true); 
    //downloads started from the page are ignored
    webview.setDownloadListener(new DownloadListener() {
    	
		@Override
		public void onDownloadStart(String url, String userAgent,
				String contentDisposition, String mimetype,
				long contentLength) {
			
		}
	});
    
  
     //keeps opened links inside this webview
    webview.setWebViewClient(new WebViewClient(){
    	 // Every navigation is logged and then loaded into this same view; returning true tells
    	 // WebView the app has handled it, so no other app is asked.
    	 @Override
         public boolean shouldOverrideUrlLoading(WebView view, String url) {
    		 Log.i("WebView", "Attempting to load URL: " + url);
             view.loadUrl(url);
             return true;
         }
    });
    
    webview.loadUrl("file:///android_asset/" + "Custompage194783/index.html");
        
    // The Handler is bound to the main thread's looper. After 500 ms the spinner is cancelled
    // whether or not the page has loaded.
    new Handler().postDelayed(new Runnable() {
     @Override
     public void run() {
     progress.cancel();
     }
    }, 500);
		return mainview;
	}

	@Override
	public void onDestroyView() {
		// The banner is destroyed before the view hierarchy goes away so it stops loading and
		// releases its resources.
		adView.destroy();
		super.onDestroyView();
	}

	/**
	 * Assigned in onCreateView; onKeyDown and onBackPressed rely on that call having run first.
	 */
	WebView webview;

	public void onBackPressed()
	{
	    webview.canGoBack();
	}

	/**
	 * Ignores which key was pressed: it steps the WebView back one history entry and always
	 * reports the event as handled.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    webview.goBack();
		return true;
	}
}
