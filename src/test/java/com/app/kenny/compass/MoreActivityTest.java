/*
 * Sets up MoreActivity and walks its five list rows through the adapter. Each row's title and icon
 * must match CustomItems at the same index, and clicking the row must start the action recorded
 * for it.
 */
package com.app.kenny.compass;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.CustomItems;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

	@Test
	public void rowsShowTheCustomItemsAndRunTheirActions() {
		Activity activity = Robolectric.setupActivity(MoreActivity.class);
		ListView list = activity.findViewById(R.id.more_list);
		ListAdapter adapter = list.getAdapter();
		assertEquals(5, adapter.getCount());
		String[] actions = new String[5];
		for (int i = 0; i < adapter.getCount(); i++) {
			// A null convertView makes the adapter inflate a new row. performClick reaches that
			// row's own click listener, not the list's.
			View row = adapter.getView(i, null, list);
			assertEquals(CustomItems.getItemTitles(activity)[i],
					((TextView) row.findViewById(R.id.list_custom_item_name)).getText().toString());
			assertEquals(CustomItems.iconIds[i], shadowOf(((ImageView) row.findViewById(R.id.list_custom_item_img))
					.getDrawable()).getCreatedFromResId());
			row.performClick();
			Intent started = shadowOf(activity).getNextStartedActivity();
			// Each started intent is reduced to one string: the target class when explicit, the
			// chooser action for shares, and otherwise its data URI.
			actions[i] = started.getComponent() != null ? started.getComponent().getClassName()
					: Intent.ACTION_CHOOSER.equals(started.getAction()) ? started.getAction()
					: started.getDataString();
		}
		assertEquals(AboutCompass.class.getName(), actions[0]);
		assertEquals("mailto:feedback@mail.example", actions[1]);
		assertEquals("https://play.google.com/store/apps/details?id=com.app.kenny.compass", actions[2]);
		assertEquals(Intent.ACTION_CHOOSER, actions[3]);
		// No app resolves the market link here, so showMoreApps falls back to the web search with
		// the encoded publisher name.
		assertEquals("https://play.google.com/store/search?q=pub:Kenny", actions[4]);
	}
}
