/*
 * Points FetchAdsTask at a local HTTP server through the ads.url system property. It checks what
 * the task stores in the package-named preferences and whether it shows the ad dialog. Each test
 * sets adList before starting the task, and the handler reads that field on every request, so one
 * server answers with whatever the test chose.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;

import com.app.kenny.compass.AndroidCompass;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class FetchAdsTaskTest {
	private HttpServer server;
	private byte[] adList;
	private Activity activity;
	private SharedPreferences adPrefs;

	@Before
	public void serveAdsAndLaunch() throws Exception {
		// Port 0 lets the system pick a free port, which is read back for ads.url.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/api/api_my_ads.php", exchange -> {
			exchange.sendResponseHeaders(200, adList.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(adList);
			}
		});
		server.start();
		// Set before the activity and the task are created, and cleared after each test so no
		// later test reaches a stopped server.
		System.setProperty("ads.url", "http://127.0.0.1:" + server.getAddress().getPort());
		activity = Robolectric.setupActivity(AndroidCompass.class);
		// The ad state lives in the preferences file named after the package, apart from the
		// default preferences.
		adPrefs = activity.getSharedPreferences(activity.getPackageName(), 0);
	}

	@After
	public void stopServer() {
		System.clearProperty("ads.url");
		server.stop(0);
	}

	/** Counts four launches, starts the task and waits for its result on the main thread. */
	private void startFifthLaunch() throws InterruptedException {
		// A stored count of 4 makes this start count as the fifth launch, the one on which the
		// task fetches.
		adPrefs.edit().putInt("count_run", 4).commit();
		FetchAdsTask task = new FetchAdsTask(activity);
		task.start();
		// Polls up to about five seconds, idling the main looper so the task's main-thread result
		// step can run.
		for (int i = 0; i < 250 && task.getStatus() != android.os.AsyncTask.Status.FINISHED; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void fifthLaunchFetchesStoresAndShowsTheAdOncePerDay() throws Exception {
		// Read relative to the working directory; this list yields a stored ad with id 7.
		adList = Files.readAllBytes(Paths.get("stubs/adserver/15.json"));
		startFifthLaunch();
		assertEquals(7, AdPrefs.loadAdInfo(activity).getId());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Star Map", shadowOf(dialog).getTitle().toString());
		assertEquals("Star Map shows the night sky above you.", shadowOf(dialog).getMessage().toString());
		// The positive button opens the store page of the ad's package.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("https://play.google.com/store/apps/details?id=com.example.starmap",
				shadowOf(activity).getNextStartedActivity().getDataString());
		assertEquals(0, adPrefs.getInt("count_run", -1));

		// Clearing the last dialog means a null afterwards proves that the second run on the same
		// day showed nothing.
		ShadowAlertDialog.reset();
		startFifthLaunch();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void anEmptyListStoresAnAdThatShowsNothing() throws Exception {
		// An empty array still stamps day_update, and the ad stored in its place has id 0 and
		// shows no dialog.
		adList = "[]".getBytes("UTF-8");
		startFifthLaunch();
		assertTrue(adPrefs.getLong("day_update", 0) > 0);
		assertEquals(0, AdPrefs.loadAdInfo(activity).getId());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
