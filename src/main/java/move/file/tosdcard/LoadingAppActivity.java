/*
 * Shows a loading screen, starts loading a full-screen interstitial ad, and runs a five-second
 * countdown. When the countdown ends, the ad is shown if it has loaded; otherwise the app goes
 * straight on. Either path ends in startApp, which opens SplashScreenActivity and finishes this
 * activity. The countdown timer is kept in a field so it can be cancelled when a new timer
 * replaces it, when the ad is shown, and on destroy.
 */
package move.file.tosdcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class LoadingAppActivity extends Activity {
	private InterstitialAd mInterstitialAd;
	private CountDownTimer mCountDownTimer;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.apploading);
		
		Log.i("LOAD", "onCreate");
		
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getString(R.string.admob_inter));
		
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
		
		// Once the ad is shown, this listener is the only route onward: closing the ad runs
		// startApp.
		mInterstitialAd.setAdListener(new AdListener() {
			  @Override
			  public void onAdClosed() {
				  Log.i("LOAD", "onAdClosed");
				  startApp();
			  }
		});
		
		// 5000 ms at a 50 ms tick interval gives about 100 onTick log calls before onFinish fires.
		createTimer(5000);
	}
	
	@Override
	protected void onDestroy() {
		mCountDownTimer.cancel();
		super.onDestroy();
	}
	
	private void showInterstitial(){
		Log.i("LOAD", "onShowInter");
		if
	      (mCountDownTimer != null){
			mCountDownTimer.cancel();
		}
		if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
	      mInterstitialAd.show();
		  Log.i("LOAD", "if show");
	    } else {
	      Log.i("LOAD", "else show");
	      startApp();
	    }
	}
	
	protected void startApp() {
		Log.i("LOAD", "onStart");
		startActivity(new Intent(this, SplashScreenActivity.class));
		// Finishing removes this activity from the back stack, so Back from the splash screen does
		// not return to the loading screen.
		finish();
	}
	  
    private void createTimer(long milliseconds) {
    	Log.i("LOAD", "createTimer");
    	if (mCountDownTimer!=null){
    		mCountDownTimer.cancel();
    	}
        mCountDownTimer = new CountDownTimer(milliseconds, 50) {

            @Override
            public void onTick(long millisUntilFinished) {
                Log.i("LOAD", "onTick " + millisUntilFinished);
            }

            @Override
            public void onFinish() {
            	Log.i("LOAD", "onFinish");
            	showInterstitial();
            }
        };
        mCountDownTimer.start();
    }
}
