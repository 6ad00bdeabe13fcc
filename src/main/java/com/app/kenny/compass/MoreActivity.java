/*
 * Shows a list screen built from paired icon and title arrays, with a banner and a slider ad. The
 * same StartAppAd object that receives pause and resume calls is handed to the list adapter, and a
 * back press closes the screen with a slide animation.
 */
package com.app.kenny.compass;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppListAdapter;
import unnamed.CustomItems;
import unnamed.ListItem;

public class MoreActivity extends Activity {
	private StartAppAd startAppAd = new StartAppAd(this);
	private AdView adView;
	ListView list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_layout);
		StartAppAd.showSlider(this);
		adView = (AdView) findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder().build());
		// Height 0 on failure hides an empty banner and WRAP_CONTENT shows a loaded one; the cast
		// needs a RelativeLayout parent.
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

		list = (ListView) findViewById(R.id.more_list);
		List<ListItem> itemList = new ArrayList<ListItem>();

		// The row count is the shorter of the two arrays, so neither is indexed past its end: 6
		// icons and 5 titles give 5 rows.
		int length = CustomItems.iconIds.length > CustomItems.getItemTitles(this).length ? CustomItems
				.getItemTitles(this).length : CustomItems.iconIds.length;
		for (int i = 0; i < length; i++) {
			ListItem item = new ListItem();
			item.setTitle(CustomItems.getItemTitles(this)[i]);
			item.setIconRes(CustomItems.iconIds[i]);
			itemList.add(item);
		}
		AppListAdapter adapter = new AppListAdapter(this, itemList, startAppAd);
		list.setAdapter(adapter);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Runs after super.onBackPressed so the closing screen slides out in the reverse of the
		// pair AndroidCompass uses to open it.
		overridePendingTransition(R.anim.right_in, R.anim.left_out);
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
