// Stand-in for AdMob's banner view: there is no ad network here, so every load fails with no fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	/** AdMob's error code for a request that got no ad. */
	private static final int ERROR_CODE_NO_FILL = 3;
	private AdListener adListener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Answers later on the main thread, as the real request does, so a listener set after this call hears it. */
	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (adListener != null) {
					adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
				}
			}
		});
	}

	public void setAdListener(AdListener listener) {
		adListener = listener;
	}

	/**
	 * Empty here, whereas AdMob's AdView pauses, resumes and destroys the banner's ad activity.
	 */
	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
	}
}
