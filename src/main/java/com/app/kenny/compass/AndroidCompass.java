/*
 * Runs the main compass screen: an orientation sensor drives the rotation of the dial image and
 * two text lines showing the heading and its opposite. The dial style and a fixed rotation offset
 * are read from shared preferences at start and written back when the two spinners change. Whether
 * the listener is registered is tracked by sensorRegistered, which registerSensor, the toggle and
 * the lifecycle methods read and set. A radial menu runs share, rate, feedback, about and
 * more-apps actions after a short background delay, and banner and random full-screen ads run
 * alongside.
 */
package com.app.kenny.compass;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.app.kenny.compass.view.ext.SatelliteItem;
import com.app.kenny.compass.view.ext.SatelliteMenu;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.ActionHelper;
import unnamed.FetchAdsTask;

public class AndroidCompass extends Activity {
	private StartAppAd startAppAd = new StartAppAd(this);
	private ImageView compassImage;
	private ImageView secondImage;
	private ToggleButton toggleButton;
	private Spinner typeSpinner;
	private Spinner rotateSpinner;
	private TextView headingText;
	private TextView headingText2;
	private TextView typeHeader;
	private TextView rotateHeader;
	private SharedPreferences prefs;
	private int compassType;
	private AdView adView;
	private Activity activity;

	/**
	 * Set by registerSensor on success and cleared by the toggle, onDestroy and a failed
	 * registration.
	 */
	private boolean sensorRegistered = false;

	/**
	 * Last shown heading in whole degrees with rotateOffset added, kept in 0 to 359 while the
	 * reading and the offset are both in that range.
	 */
	int heading = 0;
	/**
	 * Degrees parsed from the chosen compass_rotate entry and added to every reading; rotateIndex
	 * is that entry's position in the spinner.
	 */
	private int rotateOffset;
	private int rotateIndex;
	/**
	 * Side in pixels of the square the dial is drawn into; the sensor listener scales and rotates
	 * the image to fit it.
	 */
	int iconSize;

	private final String typeKey = "TYPE_COMPASS";
	private final String rotateCompassKey = "ROTATE_COMPASS";
	private final String rotateIndexKey = "ROTATE_INDEX";

	private static SensorManager sensorManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StartAppSDK.init(this, getResources().getString(R.string.Startapp_DEV_ID),
				getResources().getString(R.string.Startapp_APP_ID), true);
		Random random = new Random();
		// nextInt(5) gives 0 to 4, so the splash shows on one start in five; the same rND later
		// decides whether FetchAdsTask starts, so the two never run on the same start.
		int rND = random.nextInt(5);
		if (rND == 3) {
			StartAppAd.showSplash(this, savedInstanceState);
		}
		setContentView(R.layout.main);
		activity = this;
		compassImage = (ImageView) findViewById(R.id.imageview1);
		secondImage = (ImageView) findViewById(R.id.imageview3);
		headingText = (TextView) findViewById(R.id.rotate);
		headingText2 = (TextView) findViewById(R.id.rotate2);
		typeHeader = (TextView) findViewById(R.id.tv_header_loailaban);
		rotateHeader = (TextView) findViewById(R.id.tv_header_hieuchinh);
		typeSpinner = (Spinner) findViewById(R.id.spinner_loailaban);
		rotateSpinner = (Spinner) findViewById(R.id.spinner_hieuchinh);
		toggleButton = (ToggleButton) findViewById(R.id.toggleButton);

		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		rotateIndex = prefs.getInt(rotateIndexKey, 0);
		rotateOffset = prefs.getInt(rotateCompassKey, 0);
		// The stored type is used as an index into compass_type_name and the type spinner, so it
		// must stay below their length.
		compassType = prefs.getInt(typeKey, 0);
		// Type 0 keeps the image set in the layout; any other type loads the drawable named by the
		// fixed prefix plus the index.
		if (compassType != 0) {
			int resId = getResources().getIdentifier("laban" + compassType, "drawable", activity.getPackageName());
			compassImage.setImageResource(resId);
		}
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		int width = metrics.widthPixels;
		int height = metrics.heightPixels;
		// On screens up to 240 by 320 pixels the layout's own size is kept and iconSize is read
		// from the measured width just before the first draw; the listener removes itself so this
		// runs once.
		if (width <= 240 && height <= 320) {
			ViewTreeObserver vto = compassImage.getViewTreeObserver();
			vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
				@Override
				public boolean onPreDraw() {
					compassImage.getViewTreeObserver().removeOnPreDrawListener(this);
					iconSize = compassImage.getMeasuredWidth();

					return true;
				}
			});
		} else {
			// Elsewhere the dial is 90% of the shorter side and centered: for 1080 by 1920 that is
			// (int)(1080 * 0.9) = 972 pixels, and both images get the same params so they overlay.
			if (width > height) {
				iconSize = (int) (height * 0.9);
			} else {
				iconSize = (int) (width * 0.9);
			}
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(iconSize, iconSize);
			params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
			compassImage.setLayoutParams(params);
			secondImage.setLayoutParams(params);
		}

		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		registerSensor();

		// Make spinner loai laban
		final String[] typeNames = getResources().getStringArray(R.array.compass_type_name);
		typeHeader.setText(typeNames[compassType]);
		ArrayAdapter<CharSequence> adapterType = ArrayAdapter.createFromResource(this, R.array.compass_type,
				R.layout.my_spinner_item);
		adapterType.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
		typeSpinner.setAdapter(adapterType);
		// setSelection makes the listener fire with the stored position; the position !=
		// compassType check stops that first call from rewriting the preference or the image.
		typeSpinner.setSelection(compassType);
		typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (position != compassType) {
					compassType = position;
					SharedPreferences.Editor editor = prefs.edit();
					editor.putInt(typeKey, compassType);
					editor.commit();

					int resId = getResources().getIdentifier("laban" + compassType, "drawable",
							activity.getPackageName());
					compassImage.setImageResource(resId);
					typeHeader.setText(typeNames[compassType]);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		// Make spinner hieu chinh
		final String[] rotateIndexString = getResources().getStringArray(R.array.compass_rotate);
		// Each rotate entry is shown with a degree mark from toDegreeHtml while the raw strings
		// are kept for parsing, so items and compass_rotate stay the same length and order.
		CharSequence[] items = new CharSequence[rotateIndexString.length];
		for (int i = 0; i < rotateIndexString.length; i++) {
			items[i] = toDegreeHtml(rotateIndexString[i]);
		}
		rotateHeader.setText(items[rotateIndex]);
		ArrayAdapter<CharSequence> adapterRotate = new ArrayAdapter<CharSequence>(this, R.layout.my_spinner_item,
				items);
		adapterRotate.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
		rotateSpinner.setAdapter(adapterRotate);
		rotateSpinner.setSelection(rotateIndex);
		rotateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				String[] rotateValues = getResources().getStringArray(R.array.compass_rotate);
				// Each compass_rotate entry must parse as an int or parseInt throws; the parse
				// also runs on the first call caused by setSelection.
				int rotateDegrees = Integer.parseInt(rotateValues[position]);
				if (position != rotateIndex) {
					// The offset and its index are saved together so the next start restores both
					// the value and the spinner position.
					rotateOffset = rotateDegrees;
					rotateIndex = position;
					SharedPreferences.Editor editorOffset = prefs.edit();
					editorOffset.putInt(rotateCompassKey, rotateOffset);
					editorOffset.putInt(rotateIndexKey, rotateIndex);
					editorOffset.commit();

					rotateHeader.setText(items[rotateIndex]);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		// Create more button
		SatelliteMenu menu = (SatelliteMenu) findViewById(R.id.menu);
		// The first number of each item is the id that satelliteListener switches on, 1 to 5.
		List<SatelliteItem> menuItems = new ArrayList<SatelliteItem>();
		menuItems.add(new SatelliteItem(1, R.drawable.sat_custom_ungdung_lienquan));
		menuItems.add(new SatelliteItem(2, R.drawable.sat_custom_share));
		menuItems.add(new SatelliteItem(3, R.drawable.sat_custom_rating));
		menuItems.add(new SatelliteItem(4, R.drawable.sat_custom_gop_y));
		menuItems.add(new SatelliteItem(5, R.drawable.sat_custom_about));
		menu.addItems(menuItems);
		menu.setOnItemClickedListener(satelliteListener);

		adView = (AdView) findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder().build());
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

		// Runs on the four starts in five that did not show the splash.
		if (rND != 3) {
			new FetchAdsTask(this).start();
		}
	}

	/**
	 * Uses the first sensor of the orientation type, whose values[0] is the azimuth in degrees.
	 * With no such sensor the flag is left as it was and no message shows; an exception instead
	 * shows the unsupported-device message and makes the toggle unclickable.
	 */
	private void registerSensor() {
		try {
			List<Sensor> sensors = sensorManager.getSensorList(Sensor.TYPE_ORIENTATION);
			if (sensors.size() > 0) {
				sensorManager.registerListener(sensorListener, sensors.get(0), SensorManager.SENSOR_DELAY_NORMAL);
				sensorRegistered = true;
			}
		} catch (Exception e) {
			Toast.makeText(this, getResources().getString(R.string.error_device_not_support), Toast.LENGTH_LONG).show();
			sensorRegistered = false;
			toggleButton.setClickable(false);
		}
	}

	@Override
	protected void onPause() {
		adView.pause();
		// The flag stays set while paused, so onResume registers the sensor again.
		if (sensorRegistered == true) {
			sensorManager.unregisterListener(sensorListener);
		}
		super.onPause();
		startAppAd.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		adView.resume();
		if (sensorRegistered == true) {
			registerSensor();
		}
		startAppAd.onResume();
	}

	@Override
	protected void onDestroy() {
		adView.destroy();
		// The listener holds this activity, so it is unregistered before the activity goes away.
		if (sensorRegistered == true) {
			sensorRegistered = false;
			sensorManager.unregisterListener(sensorListener);
		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		Random random = new Random();
		int rND = random.nextInt(5);
		// rND < 2 covers 0 and 1, so the ad runs on two back presses in five before the activity
		// closes.
		if (rND < 2) {
			startAppAd.onBackPressed();
		}
		super.onBackPressed();
	}

	/**
	 * Switched on, it registers again and shows the on message even when no sensor was found.
	 * Switched off, it unregisters only if registered; otherwise it shows the unsupported-device
	 * message.
	 */
	public void onToggleClicked(View view) {
		boolean on = ((ToggleButton) view).isChecked();

		if (on) {
			registerSensor();
			Toast.makeText(AndroidCompass.this, getResources().getString(R.string.bat_laban), Toast.LENGTH_SHORT)
					.show();
		} else {
			if (sensorRegistered == true) {
				sensorRegistered = false;
				sensorManager.unregisterListener(sensorListener);
				Toast.makeText(AndroidCompass.this, getResources().getString(R.string.tat_laban), Toast.LENGTH_SHORT)
						.show();
			} else {
				Toast.makeText(AndroidCompass.this, getResources().getString(R.string.error_device_not_support),
						Toast.LENGTH_LONG).show();
			}

		}
	}

	/**
	 * Opens MoreActivity with a slide animation; MoreActivity's back press plays the mirrored
	 * pair.
	 */
	public void clickBtnBack(View view) {
		Intent intent = new Intent(this, MoreActivity.class);
		startActivity(intent);
		overridePendingTransition(R.anim.left_in, R.anim.right_out);
	}

	public void clickAboutCompass(View view) {
		Intent intent = new Intent(this, AboutCompass.class);
		startActivity(intent);
	}

	// Listeners
	private SatelliteMenu.ItemClickListener satelliteListener = new SatelliteMenu.ItemClickListener() {
		@Override
		public void onItemClick(int id) {
			switch (id) {
			case 1:
				// Each menu action is wrapped in a DelayTask, so it runs on the UI thread about
				// 720 ms after the tap.
				new DelayTask() {
					@Override
					protected void onPostExecute(Object result) {
						ActionHelper.showMoreApps(activity);
						// nextInt(4) < 2 shows an interstitial on half of the more-apps taps and
						// then loads the next one.
						int rND = (new Random()).nextInt(4);
						if (rND < 2) {
							startAppAd.showAd();
							startAppAd.loadAd();
						}
					}
				}.execute();
				break;

			case 2:
				new DelayTask() {
					@Override
					protected void onPostExecute(Object result) {
						ActionHelper.shareApp(activity);
					}
				}.execute();
				break;

			case 3:
				new DelayTask() {
					@Override
					protected void onPostExecute(Object result) {
						ActionHelper.rateApp(activity);
					}
				}.execute();
				break;

			case 4:
				new DelayTask() {
					@Override
					protected void onPostExecute(Object result) {
						ActionHelper.sendFeedback(activity, "feedback@mail.example");
					}
				}.execute();
				break;

			case 5:
				new DelayTask() {
					@Override
					protected void onPostExecute(Object result) {
						ActionHelper.showAbout(activity);
					}
				}.execute();
				break;
			}
		}
	};

	private SensorEventListener sensorListener = new SensorEventListener() {
		public void onSensorChanged(SensorEvent event) {
			// Maps the drawable's bounds onto the iconSize square, centered and scaled to fit,
			// then rotates about the square's center so the dial turns in place.
			Matrix matrix = new Matrix();
			RectF drawableRect = new RectF(0, 0, compassImage.getDrawable().getBounds().width(), compassImage.getDrawable()
					.getBounds().height());
			RectF iconRect = new RectF(0, 0, iconSize, iconSize);
			matrix.setRectToRect(drawableRect, iconRect, Matrix.ScaleToFit.CENTER);
			// Adds the offset and wraps once: a reading of 350 with offset 20 gives 370, then 10.
			// One subtraction is enough while both values are below 360.
			heading = ((int) event.values[0]) + rotateOffset < 360 ? (((int) event.values[0]) + rotateOffset)
					: ((int) event.values[0]) + rotateOffset - 360;
			// The dial turns by minus the heading, opposite to the device's rotation.
			matrix.postRotate(-heading, iconSize / 2, iconSize / 2);

			// Add text
			headingText.setText(toDegreeHtml(sectionText(heading) + " - " + heading));
			// The second line shows the opposite bearing: heading 200 gives 20 and heading 10
			// gives 190, both inside 0 to 359.
			if (heading >= 180) {
				headingText2.setText(toDegreeHtml(sectionText(heading - 180) + " - " + (heading - 180)));
			} else {
				headingText2.setText(toDegreeHtml(sectionText(heading + 180) + " - " + (heading + 180)));
			}

			// setImageMatrix only takes effect with the MATRIX scale type.
			compassImage.setScaleType(ImageView.ScaleType.MATRIX);
			compassImage.setImageMatrix(matrix);
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}
	};

	/**
	 * Names the 45-degree sector around a bearing: 23 to 67 is index 1 and so on, while both 338
	 * to 359 and 0 to 22 fall to index 0.
	 */
	private String sectionText(final int degrees) {
		String[] sectionNames = getResources().getStringArray(R.array.compass_section);
		String sectionName;
		if (degrees >= 23 && degrees < 68) {
			sectionName = sectionNames[1];
		} else if (degrees >= 68 && degrees < 113) {
			sectionName = sectionNames[2];
		} else if (degrees >= 113 && degrees < 158) {
			sectionName = sectionNames[3];
		} else if (degrees >= 158 && degrees < 203) {
			sectionName = sectionNames[4];
		} else if (degrees >= 203 && degrees < 248) {
			sectionName = sectionNames[5];
		} else if (degrees >= 248 && degrees < 293) {
			sectionName = sectionNames[6];
		} else if (degrees >= 293 && degrees < 338) {
			sectionName = sectionNames[7];
		} else {
			sectionName = sectionNames[0];
		}

		// For any dial type other than 0, a finer name from 24 sectors of 15 degrees starting at 8
		// is added in brackets; 353 to 359 and 0 to 7 fall to index 0. For example, 100 gives
		// compass_section[2] followed by compass_section_2[7] in brackets.
		if (compassType > 0) {
			sectionName += " (";
			sectionNames = getResources().getStringArray(R.array.compass_section_2);
			if (degrees >= 8 && degrees < 23) {
				sectionName += sectionNames[1];
			} else if (degrees >= 23 && degrees < 38) {
				sectionName += sectionNames[2];
			} else if (degrees >= 38 && degrees < 53) {
				sectionName += sectionNames[3];
			} else if (degrees >= 53 && degrees < 68) {
				sectionName += sectionNames[4];
			} else if (degrees >= 68 && degrees < 83) {
				sectionName += sectionNames[5];
			} else if (degrees >= 83 && degrees < 98) {
				sectionName += sectionNames[6];
			} else if (degrees >= 98 && degrees < 113) {
				sectionName += sectionNames[7];
			} else if (degrees >= 113 && degrees < 128) {
				sectionName += sectionNames[8];
			} else if (degrees >= 128 && degrees < 143) {
				sectionName += sectionNames[9];
			} else if (degrees >= 143 && degrees < 158) {
				sectionName += sectionNames[10];
			} else if (degrees >= 158 && degrees < 173) {
				sectionName += sectionNames[11];
			} else if (degrees >= 173 && degrees < 188) {
				sectionName += sectionNames[12];
			} else if (degrees >= 188 && degrees < 203) {
				sectionName += sectionNames[13];
			} else if (degrees >= 203 && degrees < 218) {
				sectionName += sectionNames[14];
			} else if (degrees >= 218 && degrees < 233) {
				sectionName += sectionNames[15];
			} else if (degrees >= 233 && degrees < 248) {
				sectionName += sectionNames[16];
			} else if (degrees >= 248 && degrees < 263) {
				sectionName += sectionNames[17];
			} else if (degrees >= 263 && degrees < 278) {
				sectionName += sectionNames[18];
			} else if (degrees >= 278 && degrees < 293) {
				sectionName += sectionNames[19];
			} else if (degrees >= 293 && degrees < 308) {
				sectionName += sectionNames[20];
			} else if (degrees >= 308 && degrees < 323) {
				sectionName += sectionNames[21];
			} else if (degrees >= 323 && degrees < 338) {
				sectionName += sectionNames[22];
			} else if (degrees >= 338 && degrees < 353) {
				sectionName += sectionNames[23];
			} else {
				sectionName += sectionNames[0];
			}
			sectionName += ")";
		}
		return sectionName;
	}

	/**
	 * Appends a small superscript o as a degree mark and parses the whole string as HTML, so any
	 * markup in text is parsed too.
	 */
	public static Spanned toDegreeHtml(String text) {
		return Html.fromHtml(text + "<sup><small>o</small></sup>");
	}

	// Waits briefly in the background before the menu action runs in onPostExecute
	public class DelayTask extends AsyncTask<Object, Object, Object> {
		@Override
		protected Object doInBackground(Object... params) {
			// The sleep runs off the UI thread; if it is interrupted, the stack trace is printed
			// and the task returns early.
			try {
				Thread.sleep(720);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return null;
		}

	}
}
