// Stand-in for StartApp's interstitial, splash and slider ads: there is no ad service here, so it
// shows nothing. It keeps no context, as activities build it before theirs is ready.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class StartAppAd {
	public StartAppAd(Context context) {
	}

	public static void showSplash(Activity activity, Bundle savedInstanceState) {
	}

	public static void showSlider(Activity activity) {
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void onBackPressed() {
	}

	/**
	 * StartApp's showAd displays a loaded interstitial; this one returns without doing anything.
	 */
	public void showAd() {
	}

	public void loadAd() {
	}
}
