/*
 * Shows a screen with a description read from a string resource and rendered as HTML, plus a
 * banner and a slider ad. The banner's height follows its load result, and the lifecycle callbacks
 * forward pause, resume and destroy to both ad objects.
 */
package com.app.kenny.compass;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;

import java.util.Random;

public class AboutCompass extends Activity {
	private StartAppAd startAppAd = new StartAppAd(this);
	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_compass);
		StartAppAd.showSlider(this);

		TextView tv = (TextView) findViewById(R.id.custom_about_des);
		tv.setText(Html.fromHtml(getResources().getString(R.string.about_des)));

		adView = (AdView) findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder().build());
		// The cast needs the banner's parent to be a RelativeLayout; a failed load sets height 0
		// so an empty banner takes no space, and a loaded one wraps its content.
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) adView.getLayoutParams();
				layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
				adView.setLayoutParams(layoutParams);
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) adView.getLayoutParams();
				layoutParams.height = 0;
				adView.setLayoutParams(layoutParams);
			}
		});
	}

	@Override
	public void onBackPressed() {
		Random random = new Random();
		// nextInt(5) gives 0 to 4, so the interstitial on back runs for one value in five before
		// the screen closes.
		int rND = random.nextInt(5);
		if (rND == 2) {
			startAppAd.onBackPressed();
		}
		super.onBackPressed();
	}

	@Override
	protected void onPause() {
		adView.pause();
		super.onPause();
		startAppAd.onPause();
	}

	@Override
	protected void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		adView.resume();
		startAppAd.onResume();
	}
}
