// Stand-in for the StartApp SDK's set-up call: there is no ad service here, so it does nothing.
package com.startapp.android.publish;

import android.content.Context;

public final class StartAppSDK {
	public static void init(Context context, String developerId, String appId, boolean returnAds) {
	}
}
