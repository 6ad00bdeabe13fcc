package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;

import java.util.Locale;

public final class AdDialogHelper {
	
	private AdInfo ad;
	private Activity activity;
	/**
	 * Helper that shows the advertising dialog
	 * @param a the activity showing the dialog
	 */
	
	public AdDialogHelper(Activity a)
	{
		activity = a;
		
	}

	public final void showAdDialog() {// Initialize text

		// Any exception is printed and swallowed, so a failure here never reaches the caller.
		try {

			// Load the stored ad and reset the run counter
			ad = AdPrefs.loadAdInfo(activity);
			// The counter reset and day stamp happen before the ad and network checks. A day with
			// no valid ad or no connection still counts as shown.
			AdPrefs.setRunCount(activity, 0);
			
			// Remember the day the dialog was last shown
			java.util.Calendar calendar = java.util.Calendar.getInstance();
			String pattern_day = "yyyyMMdd";
			java.text.SimpleDateFormat formatter_day = new java.text.SimpleDateFormat(pattern_day);
			long Currentday = Long.valueOf(formatter_day.format(calendar.getTime()));
			activity.getSharedPreferences(activity.getApplicationContext().getPackageName(), Context.MODE_PRIVATE).edit()
					.putLong("dau_show_ads", Currentday).commit();
			
			// A fetch of an empty list, or prefs never filled, leave id 0, so nothing is shown.
			if (ad.getId() > 0 && ad.getStatus() > 0) { // Valid and active ad?
				// Get locale and set information
				Spanned spanned;
				String localeDefault = Locale.getDefault().toString();
				// A device locale equal to the ad's shows the localized HTML; any other shows the
				// default HTML.
				if (localeDefault.equals(ad.getLocale().trim())) {
					spanned = Html.fromHtml(ad.getHtmlLocale());
				} else {
					spanned = Html.fromHtml(ad.getHtmlDefault());
				}

				if (AdConditions.isOnline(activity)) {
					AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);

					// Update title and message, button text
					alertDialog.setMessage(spanned)
							.setTitle(ad.getName());

					alertDialog.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							openMarket(ad.getPackageName());
						}
					});

					alertDialog.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					});

					// Show dialog
					alertDialog.create().show();
				}
			}
		} catch (Exception e) {// Error, stop!
			e.printStackTrace();
		}
	}

	/**
	 * Open the market page of an app
	 * @param packageName the package name to open
	 */
	public final void openMarket(String packageName) {// Initialize intent and get package
		// Market app link
		Uri uri = Uri.parse("market://details?id=" + packageName);
		// Falls back to the Google Play web page when no installed app handles the market link.
		Intent intent = new Intent(Intent.ACTION_VIEW,uri);

		// Check open market
		if (activity.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {// Run google play
			activity.startActivity(intent);
		} else {// Run link

			activity.startActivity(new Intent(	Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
		}
	}
}
