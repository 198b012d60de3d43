/*
 * Shows the start screen with a banner ad and a preloaded interstitial, and routes taps on its
 * buttons and images. For the start button and the get-more image, the tapped view's id is saved
 * in the id field. The interstitial is then shown if loaded, and its close listener reads that
 * field to finish the action; if no ad is ready, the action runs at once. Any other registered
 * view opens a market details page built from the view's tag.
 */
package move.file.tosdcard;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import move.file.tosdcard.util.Utility;

public class SplashScreenActivity extends Activity implements View.OnClickListener {
	private InterstitialAd interstitial;
	/**
	 * Holds the id of the last start or get-more tap so onAdClosed knows which action to finish;
	 * it stays 0 until such a tap.
	 */
	private int id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_screen);
		Utility.setHeaderFont(this, findViewById(R.id.tvHeaderTitle));
		loadAd();
		addListener();
	}

	private void addListener() {
		findViewById(R.id.btnStart).setOnClickListener(this);
		findViewById(R.id.imgGetMore).setOnClickListener(this);
		findViewById(R.id.imgApp1).setOnClickListener(this);
		findViewById(R.id.imgApp2).setOnClickListener(this);
		findViewById(R.id.imgApp3).setOnClickListener(this);
		findViewById(R.id.imgApp4).setOnClickListener(this);
		findViewById(R.id.imgApp5).setOnClickListener(this);
		findViewById(R.id.imgApp6).setOnClickListener(this);
	}

	public void loadAd() {
		AdView ad = findViewById(R.id.adView);
		AdRequest request = new AdRequest.Builder().build();
		ad.loadAd(request);

		interstitial = new InterstitialAd(SplashScreenActivity.this);
		interstitial.setAdUnitId(getString(R.string.admob_inter));
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
		interstitial.setAdListener(new AdListener() {

			@Override
			public void onAdClosed() {
				// If id matches neither case, for example 0, closing the ad does nothing.
				switch (id) {
				case R.id.imgGetMore:
					loadGetMore();
					break;
				case R.id.btnStart:
					loadAppMoverActivity();
					break;
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imgGetMore:
			id = R.id.imgGetMore;
			if (interstitial != null && interstitial.isLoaded()) {
				interstitial.show();
			} else {
				loadGetMore();
			}
			break;
		case R.id.btnStart:
			id = R.id.btnStart;
			if (interstitial != null && interstitial.isLoaded()) {
				interstitial.show();
			} else {
				loadAppMoverActivity();
			}
			break;
		default:
			// The tag is cast to String and used as the package id of the details page, so each
			// app image needs a String tag.
			String tag = (String) v.getTag();
			Intent intentR = new Intent(Intent.ACTION_VIEW);
			intentR.setData(Uri.parse("market://details?id=" + tag));
			startActivity(intentR);
			break;
		}
	}

	private void loadGetMore() {
		Intent intentG = new Intent(Intent.ACTION_VIEW);
		intentG.setData(Uri.parse("market://search?q=pub:Example+Publisher"));
		startActivity(intentG);
	}

	private void loadAppMoverActivity() {
		// Unlike the loading screen, this activity is not finished here, so it stays on the back
		// stack.
		startActivity(new Intent(SplashScreenActivity.this, AppMoverActivity.class));
	}

	

}
