/*
 * Static accessors over the app's private SharedPreferences file, which is named after the
 * application package. FetchAdsTask and AdDialogHelper write to the same file directly. loadAdInfo
 * rebuilds an AdInfo from the Ads_ keys that FetchAdsTask stores. The day getters return yyyyMMdd
 * numbers, which AdConditions compares against today's date.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public final class AdPrefs {
	// SharedPreferences of APP

	/**
	 * Load advertising information
	 * @param context the context
	 * @return the stored AdInfo
	 */
	public static AdInfo loadAdInfo(Context context) {// Load information
		AdInfo Ads = new AdInfo();
		
		//SharedPreferences
		SharedPreferences ads_pre;
		ads_pre = context.getSharedPreferences(context.getApplicationContext().getPackageName(), Context.MODE_PRIVATE);
		
		// Each missing key falls back to 0 or an empty string. An ad that was never fetched
		// therefore loads with id 0 and status 0, which showAdDialog treats as nothing to show.
		Ads.setId(ads_pre.getInt("Ads_ID", 0));
		Ads.setLocale(ads_pre.getString("Ads_locale", ""));
		Ads.setHtmlDefault(ads_pre.getString("Ads_html_default", ""));
		Ads.setHtmlLocale(ads_pre.getString("Ads_html_locale", ""));
		Ads.setColor(ads_pre.getString("Ads_color", ""));
		Ads.setPackageName(ads_pre.getString("Ads_package_name", ""));
		Ads.setName(ads_pre.getString("Ads_Name", ""));
		Ads.setStatus(ads_pre.getInt("Ads_Status", 0));
		return Ads;
	}
	
	protected static long getDayUpdate(Activity activity ) {
		//SharedPreferences
		SharedPreferences day_updates;
		day_updates = activity.getSharedPreferences(activity.getApplicationContext().getPackageName(), Context.MODE_PRIVATE);
		
		// 0 means no fetch day has been stored yet, and AdConditions.canShowAds treats that as
		// due.
		return day_updates.getLong("day_update", 0);
	}
	
	protected static long getDauShowDay(Activity activity ) {
		//SharedPreferences
		SharedPreferences day_updates;
		day_updates = activity.getSharedPreferences(activity.getApplicationContext().getPackageName(), Context.MODE_PRIVATE);
		
		return day_updates.getLong("dau_show_ads", 0);
	}
	
	public static void setRunCount(Activity activity, int s ) {
		//SharedPreferences
		SharedPreferences count_run;
		count_run = activity.getSharedPreferences(activity.getApplicationContext().getPackageName(), Context.MODE_PRIVATE);
		// commit writes synchronously. showAdDialog resets this value to 0, and FetchAdsTask.start
		// stores the incremented count.
		count_run.edit().putInt("count_run",s).commit();
	}
}
