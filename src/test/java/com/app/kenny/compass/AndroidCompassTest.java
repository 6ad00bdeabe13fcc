/*
 * Drives the compass's launcher activity under Robolectric. Each test seeds default shared
 * preferences through store and launches the activity with or without an orientation sensor. It
 * then feeds headings, changes spinners and clicks the toggle, menu and buttons, checking shown
 * texts, the dial drawable, registered sensor listeners and started intents. Preferences written
 * in a test outlive the activity, so a later launch in the same test restores what the first one
 * stored.
 */
package com.app.kenny.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AndroidCompassTest {
	/**
	 * Application context, used for the package manager lookup and for writing preferences that
	 * every activity launched later in the test reads.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	/** Starts the manifest's launcher activity, with an orientation sensor when asked. */
	private Activity launch(boolean withSensor) throws Exception {
		// The launcher is resolved from the manifest rather than named, so the first test's
		// instanceof check proves the manifest points at AndroidCompass.
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context.getPackageName());
		ResolveInfo launcher = context.getPackageManager().resolveActivity(main, 0);
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(
				Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main);
		// The sensor is added after get() creates the activity but before setup() runs its
		// lifecycle, so it is already present when the activity looks for it.
		if (withSensor) {
			sensors(controller.get()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
		}
		return controller.setup().get();
	}

	private static ShadowSensorManager sensors(Activity activity) {
		return shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE));
	}

	private static void store(Context context, int type, int rotateIndex, int rotateOffset) {
		// commit() writes synchronously, so the next launch already sees the type, the spinner
		// index and the rotation offset in degrees.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("TYPE_COMPASS", type)
				.putInt("ROTATE_INDEX", rotateIndex).putInt("ROTATE_COMPASS", rotateOffset).commit();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static int dialResource(Activity activity) {
		// getCreatedFromResId gives the resource the dial's drawable was loaded from, so the dial
		// can be compared with R.drawable ids.
		return shadowOf(((ImageView) activity.findViewById(R.id.imageview1)).getDrawable()).getCreatedFromResId();
	}

	private static void heading(Activity activity, float degrees) {
		Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
		// The shadow hands the event to every registered listener, so a fresh Sensor object
		// serves. values[0] carries the heading in degrees and the other two stay zero.
		sensors(activity).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(sensor, new float[] { degrees, 0, 0 }).build());
	}

	/** Idles the main looper until an activity is started, as the menu's DelayTask sleeps off it. */
	private static Intent awaitStarted(Activity activity) throws InterruptedException {
		// Up to 250 rounds of 20 ms, about five seconds, each idling the main looper so posted
		// work runs. If nothing starts in that time the result is null and the caller's check
		// fails.
		for (int i = 0; i < 250 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void launchRestoresStoredTypeAndRotationAndSizesTheDial() throws Exception {
		// Stored type 1, spinner index 2 and offset 10 must come back as the 24-direction dial,
		// both spinner positions and the 10o header.
		store(context, 1, 2, 10);
		Activity activity = launch(false);
		assertTrue(activity instanceof AndroidCompass);
		assertEquals(R.drawable.laban1, dialResource(activity));
		assertEquals("Compass type: 24 directions", text(activity, R.id.tv_header_loailaban));
		assertEquals("10o", text(activity, R.id.tv_header_hieuchinh));
		assertEquals(1, ((Spinner) activity.findViewById(R.id.spinner_loailaban)).getSelectedItemPosition());
		assertEquals(2, ((Spinner) activity.findViewById(R.id.spinner_hieuchinh)).getSelectedItemPosition());
		// The dial is sized from the shorter display side and truncated: a shorter side of 320
		// gives (int) 288.0 = 288.
		int shorter = Math.min(activity.getResources().getDisplayMetrics().widthPixels,
				activity.getResources().getDisplayMetrics().heightPixels);
		assertEquals((int) (shorter * 0.9), activity.findViewById(R.id.imageview1).getLayoutParams().width);
		// Five item buttons sit in the menu's item column, the first child of menuColumn.
		assertEquals(5, ((ViewGroup) menuColumn(activity).getChildAt(0)).getChildCount());
	}

	@Test
	public void headingShowsSectorAndOppositeAndWrapsTheOffset() throws Exception {
		Activity activity = launch(true);
		// With default preferences a heading of 100 shows sector E. The opposite side adds 180 to
		// give 280, sector W.
		heading(activity, 100);
		assertEquals("E - 100o", text(activity, R.id.rotate));
		assertEquals("W - 280o", text(activity, R.id.rotate2));
		assertEquals(ImageView.ScaleType.MATRIX, ((ImageView) activity.findViewById(R.id.imageview1)).getScaleType());
		// 200 + 180 = 380 wraps to 20, so the opposite reading is N.
		heading(activity, 200);
		assertEquals("S - 200o", text(activity, R.id.rotate));
		assertEquals("N - 20o", text(activity, R.id.rotate2));

		// Offset 345 is added to the heading and wrapped: 20 + 345 = 365 gives 5, shown with its
		// 24-direction name. Its opposite is 185.
		store(context, 1, 9, 345);
		activity = launch(true);
		heading(activity, 20);
		assertEquals("N (Zi) - 5o", text(activity, R.id.rotate));
		assertEquals("S (Wu) - 185o", text(activity, R.id.rotate2));
	}

	@Test
	public void spinnersStoreTheChoiceAndTheNextLaunchRestoresIt() throws Exception {
		Activity activity = launch(true);
		((Spinner) activity.findViewById(R.id.spinner_loailaban)).setSelection(1);
		((Spinner) activity.findViewById(R.id.spinner_hieuchinh)).setSelection(6);
		// Spinner selection callbacks are posted to the main looper, so it is idled before the
		// results are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(R.drawable.laban1, dialResource(activity));
		assertEquals("Compass type: 24 directions", text(activity, R.id.tv_header_loailaban));
		assertEquals("90o", text(activity, R.id.tv_header_hieuchinh));
		// Index 6 gives a 90-degree offset, so heading 300 reads 300 + 90 = 390, wrapped to 30, in
		// sector NE.
		heading(activity, 300);
		assertEquals("NE (Chou) - 30o", text(activity, R.id.rotate));

		// A second launch in the same test reads back what the spinner callbacks stored.
		Activity next = launch(false);
		assertEquals(R.drawable.laban1, dialResource(next));
		assertEquals(6, ((Spinner) next.findViewById(R.id.spinner_hieuchinh)).getSelectedItemPosition());
		assertEquals("90o", text(next, R.id.tv_header_hieuchinh));
	}

	@Test
	public void toggleAndPauseUnregisterTheSensorOrSayItIsMissing() throws Exception {
		// Launched without a sensor, so the toggle can only report that none exists.
		ToggleButton toggle = launch(false).findViewById(R.id.toggleButton);
		toggle.performClick();
		assertEquals("Your device has no compass sensor.", ShadowToast.getTextOfLatestToast());

		// Built directly rather than through launch, so the controller stays at hand for pause and
		// resume.
		ActivityController<AndroidCompass> controller = Robolectric.buildActivity(AndroidCompass.class);
		Activity activity = controller.get();
		sensors(activity).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
		// Pausing removes the sensor listener, and resuming registers exactly one again.
		controller.setup().pause();
		assertTrue(sensors(activity).getListeners().isEmpty());
		controller.resume();
		assertEquals(1, sensors(activity).getListeners().size());
		toggle = activity.findViewById(R.id.toggleButton);
		assertTrue(toggle.isChecked());
		toggle.performClick();
		assertTrue(sensors(activity).getListeners().isEmpty());
		assertEquals("Compass off", ShadowToast.getTextOfLatestToast());
		// Once the toggle has turned the compass off, a pause and resume leave it off. Only the
		// next toggle click registers a listener again.
		controller.pause().resume();
		assertTrue(sensors(activity).getListeners().isEmpty());
		toggle.performClick();
		assertEquals(1, sensors(activity).getListeners().size());
		assertEquals("Compass on", ShadowToast.getTextOfLatestToast());
	}

	/** The menu's column: its item buttons, then its main button. */
	private static ViewGroup menuColumn(Activity activity) {
		// R.id.menu is the SatelliteMenu, whose only child is the column it builds.
		return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.menu)).getChildAt(0);
	}

	@Test
	public void satelliteMenuItemsRunTheirActionsAfterTheDelay() throws Exception {
		Activity activity = launch(false);
		ViewGroup column = menuColumn(activity);
		ViewGroup items = (ViewGroup) column.getChildAt(0);
		// Child 1 of the column is the main button; clicking it shows the item column.
		column.getChildAt(1).performClick();
		assertEquals(View.VISIBLE, items.getVisibility());
		// The item click hides the column at once, while the action runs later, so awaitStarted
		// polls for it. Item 4 opens AboutCompass.
		items.getChildAt(4).performClick();
		assertEquals(View.GONE, items.getVisibility());
		assertEquals(AboutCompass.class.getName(), awaitStarted(activity).getComponent().getClassName());

		column.getChildAt(1).performClick();
		// Item 1 shares the app, so a chooser wraps the ACTION_SEND intent under EXTRA_INTENT.
		items.getChildAt(1).performClick();
		Intent chooser = awaitStarted(activity);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("https://play.google.com/store/apps/details?id=com.app.kenny.compass",
				share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void buttonsOpenTheMoreAndAboutScreensAndTheFailedBannerCollapses() throws Exception {
		Activity activity = launch(false);
		// Idling delivers the banner's posted load failure, after which the banner's height is 0.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, activity.findViewById(R.id.adView).getLayoutParams().height);
		activity.findViewById(R.id.btn_more).performClick();
		assertEquals(MoreActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// The more screen is entered with the left_in animation.
		assertEquals(R.anim.left_in, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
		activity.findViewById(R.id.btn_about).performClick();
		Intent about = shadowOf(activity).getNextStartedActivity();
		assertEquals(AboutCompass.class.getName(), about.getComponent().getClassName());

		// The about screen is built from the very intent the button started, and its banner
		// collapses the same way.
		Activity aboutScreen = Robolectric.buildActivity(AboutCompass.class, about).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(text(aboutScreen, R.id.custom_about_des).startsWith("Compass\nTurns the dial"));
		assertEquals(0, aboutScreen.findViewById(R.id.adView).getLayoutParams().height);
	}
}
