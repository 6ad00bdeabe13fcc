package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

/**
 * Call start, not execute. start sets runCount, and an AsyncTask runs only once per instance.
 */
public final class FetchAdsTask extends AsyncTask<Integer, Void, AdInfo> {
	private int runCount;
	private Activity activity;

	/**
	 * Fetch advertising information
	 * @param params the appID
	 * @return the fetched AdInfo, or null when no fetch is due
	 */



	@Override
	protected final AdInfo doInBackground(Integer... params) {
		// Do fetch Ads...
		boolean canShow = runCount >= (minRuns-2) && AdConditions.canShowAds(activity);
		// Fetches from the third start on (minRuns - 2 = 3), and only if no fetch was stored
		// today. Otherwise it returns null and onPostExecute stores nothing.
		return canShow ? new AdFetcher(params[0]).fetchAds() : null;

	}

	/**
	 * Show Dialog information, and update SharedPreferences
	 * @param adInfo the AdInfo
	 */
	@Override
	protected final void onPostExecute(AdInfo adInfo) {

		super.onPostExecute(adInfo);
		//update SharedPreferences
		if (adInfo!=null) {
			// Prefs and day_update are written only after a successful fetch, so a failed one is
			// retried on the next start.
			SharedPreferences ads_pre = activity.getSharedPreferences(activity.getApplicationContext().getPackageName(), Context.MODE_PRIVATE);
			ads_pre.edit().putInt("Ads_ID", adInfo.getId()).commit();
			ads_pre.edit().putString("Ads_locale", adInfo.getLocale()).commit();
			ads_pre.edit().putString("Ads_html_default", adInfo.getHtmlDefault()).commit();
			ads_pre.edit().putString("Ads_html_locale", adInfo.getHtmlLocale()).commit();
			ads_pre.edit().putString("Ads_color", adInfo.getColor()).commit();
			ads_pre.edit().putString("Ads_package_name", adInfo.getPackageName()).commit();
			ads_pre.edit().putString("Ads_Name", adInfo.getName()).commit();
			ads_pre.edit().putInt("Ads_Status", adInfo.getStatus()).commit();

			java.util.Calendar calendar = java.util.Calendar.getInstance();
			String pattern_day = "yyyyMMdd";
			java.text.SimpleDateFormat formatter_day = new java.text.SimpleDateFormat(pattern_day);
			long Day = Long.valueOf(formatter_day.format(calendar.getTime()));
			activity.getSharedPreferences(activity.getApplicationContext().getPackageName(), Context.MODE_PRIVATE).edit()
					.putLong("day_update", Day).commit();
		}
		// Show the dialog after enough app starts, at most once a day
		if (runCount >= (minRuns) && AdConditions.canShowDauAds(activity))
		{
			// Shown from the fifth start on. showAdDialog resets the counter to 0 and records the
			// day, so the next dialog needs five more starts and a later day.
			AdDialogHelper dialog = new AdDialogHelper(activity);

			dialog.showAdDialog();
		}

	}
	// Number of app starts before the dialog is shown
	private int minRuns = 5;
	public FetchAdsTask(Activity activity)
	{
		this.activity = activity;
	}
	/**
	 * Counts this app start, saves the counter and starts fetching ads.
	 */
	public final void start() {
		runCount = activity.getSharedPreferences(activity.getApplicationContext().getPackageName(), Context.MODE_PRIVATE)
				.getInt("count_run", 0) + 1;
		AdPrefs.setRunCount(activity, runCount);
		// 15 is the app id passed to AdFetcher.
		execute(15);

	}


}
