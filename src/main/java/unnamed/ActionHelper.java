/*
 * Static actions that each start one activity from the caller: the about screen, the store page
 * through AdDialogHelper, a publisher search, a share chooser and a mail composer.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.app.kenny.compass.AboutCompass;
import com.app.kenny.compass.R;

/**
 * The actions of the main screen's menu and of the more screen's rows.
 */
public final class ActionHelper {

	public static void showAbout(Activity activity) {
		activity.startActivity(new Intent(activity, AboutCompass.class));
	}

	public static void rateApp(Activity activity) {
		new AdDialogHelper(activity).openMarket(activity.getPackageName());
	}

	/**
	 * Searches the store for the publisher's apps, on the web when no app takes the market link.
	 */
	public static void showMoreApps(Activity activity) {
		// The publisher name is URI-encoded before it joins the query, so spaces in it cannot
		// break the link.
		String query = "search?q=pub:" + Uri.encode(activity.getString(R.string.publisher_name));
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + query));
		// An empty list means nothing handles market links, so the same query goes to the web
		// store instead.
		if (activity.getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/" + query));
		}
		activity.startActivity(intent);
	}

	public static void shareApp(Activity activity) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT,
				"https://play.google.com/store/apps/details?id=" + activity.getPackageName());
		activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_name)));
	}

	public static void sendFeedback(Activity activity, String address) {
		// The address joins the mailto link unencoded.
		activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address)));
	}
}
