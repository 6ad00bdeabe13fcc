/*
 * Builds a vertical column whose hidden item buttons sit above a main button that toggles them.
 * addItems appends one image button per item, and each item click hides the items before passing
 * the item's id to the listener. The listener is read at click time, so it may be set before or
 * after addItems.
 */
package com.app.kenny.compass.view.ext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.app.kenny.compass.R;

import java.util.List;

/**
 * A main button that opens and closes a column of item buttons. Clicking an item closes the menu
 * and passes the item's id to the listener.
 */
public class SatelliteMenu extends FrameLayout {
	public interface ItemClickListener {
		void onItemClick(int id);
	}

	private final LinearLayout itemButtons;
	private ItemClickListener itemClickListener;

	public SatelliteMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		LinearLayout column = new LinearLayout(context);
		column.setOrientation(LinearLayout.VERTICAL);
		itemButtons = new LinearLayout(context);
		itemButtons.setOrientation(LinearLayout.VERTICAL);
		// GONE takes no room, so until the first click only the main button shows.
		itemButtons.setVisibility(View.GONE);
		Button mainButton = new Button(context);
		mainButton.setText(R.string.menu);
		mainButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				itemButtons.setVisibility(itemButtons.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			}
		});
		// Items are added before the main button, so they appear above it: they are child 0 and
		// the button is child 1.
		column.addView(itemButtons);
		column.addView(mainButton);
		addView(column);
	}

	public void addItems(List<SatelliteItem> items) {
		// Each call appends, so passing an item twice gives it a second button.
		for (final SatelliteItem item : items) {
			ImageButton button = new ImageButton(getContext());
			button.setImageResource(item.imgResourceId);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					itemButtons.setVisibility(View.GONE);
					// With no listener set, a click only hides the items.
					if (itemClickListener != null) {
						itemClickListener.onItemClick(item.id);
					}
				}
			});
			itemButtons.addView(button);
		}
	}

	public void setOnItemClickedListener(ItemClickListener listener) {
		itemClickListener = listener;
	}
}
