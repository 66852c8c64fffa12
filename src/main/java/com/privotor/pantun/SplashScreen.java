/*
 * Shows a splash screen for five seconds while an interstitial ad loads, then opens MainActivity
 * either directly or after the ad is closed.
 */
package com.privotor.pantun;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SplashScreen extends Activity {
	/**
	 * Delay in milliseconds before the splash ends (5000 ms, five seconds).
	 */
	private final static int SPLASH_DURATION = 5000;
	private Handler myHandler;
	private InterstitialAd interstitial;

	@SuppressWarnings("unused")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//ads begin=============================================
		interstitial = new InterstitialAd(this);
		// This matches the literal in SettingsClass.interstitialID but is not read from it.
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/1111111111");

		interstitial.setAdListener(new AdListener() {  
			@Override  
			public void onAdClosed() {  
				loadInterstitial();
				startMainActivity();
			}  
		});  

		loadInterstitial();
		// Window features must be requested before setContentView adds content, or Android throws.
		this.getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
		setContentView(R.layout.main_splash_screen);
		myHandler = new Handler();
		myHandler.postDelayed(new Runnable() { public void run() {
			// The splash finishes first, so returning from MainActivity does not bring it back.
			finish();
			if (interstitial.isLoaded()) {  
				interstitial.show();
			}  else{
				startMainActivity();
			}

		}
		},SPLASH_DURATION);
	}

	private void startMainActivity() { 
		// A negative request code returns no result, so this behaves like startActivity.
		startActivityForResult(new Intent(this, MainActivity.class), -1);  
	}

	public void loadInterstitial() {
		interstitial.loadAd(new AdRequest.Builder().build());
	}

	@Override
	protected void onDestroy() { 
		// Drops the pending timeout, so a splash left early neither shows the ad nor opens
		// MainActivity.
		myHandler.removeCallbacksAndMessages(null);
		super.onDestroy(); 
	}
}
