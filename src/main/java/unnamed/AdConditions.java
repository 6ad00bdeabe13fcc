package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

public final class AdConditions {
	/**
	 * Check connectivity
	 * @param activity the activity used to reach the connectivity service
	 * @return the boolean (Yes-No) for check have connectivity
	 */
	public static boolean isOnline(Activity activity) {// Initialize data
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		boolean connectivity_protect=false;
		try
		{
			// getActiveNetworkInfo gives null when no network is active. The resulting exception
			// is caught and counts as offline.
			connectivity_protect=cm.getActiveNetworkInfo().isConnectedOrConnecting();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return connectivity_protect;
		
	}
	/**
	 * Check whether ads should be fetched today
	 * @param activity the activity
	 * @return the boolean (Yes-No) for fetching ads
	 */
	@SuppressLint("SimpleDateFormat")
	public static boolean canShowAds(Activity activity) {// Initialize data	
		java.util.Calendar calendar = java.util.Calendar.getInstance();
		String pattern_day = "yyyyMMdd";
		java.text.SimpleDateFormat formatter_day = new java.text.SimpleDateFormat(pattern_day);
		// Formatting as yyyyMMdd and reading the digits as a number makes later days compare
		// larger, also across month and year ends.
		long Currentday = Long.valueOf(formatter_day.format(calendar.getTime()));
		
		long DayUpdate = AdPrefs.getDayUpdate(activity);
		// Due when never stored or stored on an earlier day. If the clock is set back before the
		// stored day, the difference is negative and nothing is due until that day passes.
		if ((DayUpdate==0) || (Currentday-DayUpdate)>0) // never updated, or last update before today
		{
			return true;
		}
		// if today return false, don't need to show ads dialog - frequency control
		return false;
	}
	/**
	 * Check can show Ads dialog - using to DAU method?
	 * @param activity the activity
	 * @return the boolean (Yes-No) for show Ads dialog
	 */
	@SuppressLint("SimpleDateFormat")
	public static boolean canShowDauAds(Activity activity) {// Initialize data	
		java.util.Calendar calendar = java.util.Calendar.getInstance();
		String pattern_day = "yyyyMMdd";
		java.text.SimpleDateFormat formatter_day = new java.text.SimpleDateFormat(pattern_day);
		long Currentday = Long.valueOf(formatter_day.format(calendar.getTime()));
		
		long DauDialogDay = AdPrefs.getDauShowDay(activity);
		// Same rule as canShowAds, using the day the dialog was last opened.
		if ((DauDialogDay==0) || (Currentday-DauDialogDay)>0) // never shown, or last shown before today
		{
			return true;
		}
		// if today return false, don't need to show ads dialog - frequency control
		return false;
	}
}
