/*
 * Tests the my tab of MainActivity against the TestSupport stub server. Opening the tab sends a
 * version request, which openMyTab waits for along with "/appsecurity/appinfo". A newer version
 * shows a marker, and the update dialog leads to a download with a progress dialog and then an
 * install intent. Cancel mid-download removes the partial file, and a version answer that arrives
 * after leaving the tab changes nothing. The same version shows a toast instead, and the tests
 * also cover the contact toggle, the order, address and feedback entries, and quit, which clears
 * the login.
 */
package com.ixrara.school.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.config.PropertiesLoader;
import com.common.util.FileUtils;
import com.common.util.PreferenceUtils;
import com.ixrara.school.R;
import com.ixrara.school.TestSupport;
import com.ixrara.school.activities.FeedBackActivity;
import com.ixrara.school.activities.MainActivity;
import com.ixrara.school.activities.MyAddressActivity;
import com.ixrara.school.activities.MyOrderListActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainMyFragmentTest {
	private static final String VERSION = "/store-web/api/app/version/get";
	private static final String APK = "/store-web/download/school-1.1.apk";

	@Before
	public void setUp() throws Exception {
		TestSupport.start();
	}

	@After
	public void tearDown() {
		TestSupport.stop();
	}

	/**
	 * The description is fixed at "fixes", which acceptUpdate checks. In these tests, "1.1" is
	 * treated as newer than the running app and "1.0" as the same.
	 */
	private static void answerVersion(String verName, String url) {
		TestSupport.answer(VERSION, 200, "{\"ret\":0,\"entity\":{\"verName\":\""
				+ verName + "\",\"verDesc\":\"fixes\",\"downloadUrl\":\"" + url + "\"}}");
	}

	/** MainActivity (behind the failing licence answer) on the my tab, once the version is checked. */
	private static MainActivity openMyTab() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.lrl_main_my).performClick();
		// Both requests run off the main thread; once both are seen, idling applies their posted
		// results.
		TestSupport.waitFor(() -> TestSupport.requested(VERSION) && TestSupport.requested("/appsecurity/appinfo"));
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	/** Taps the version line and accepts the update dialog; returns the progress dialog. */
	private static AlertDialog acceptUpdate(MainActivity main) {
		// The version line opens a dialog whose message is the version description.
		main.findViewById(R.id.llVersionUpdate).performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("fixes", shadowOf(ask).getMessage().toString());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// assertNotSame shows that a new dialog, the progress dialog, replaced the question.
		assertNotSame(ask, ShadowAlertDialog.getLatestAlertDialog());
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void newerVersionDownloadsAndHandsTheFileToTheInstaller() throws Exception {
		// The URL is built from the STORE_URL property, so it resolves to the stubbed APK path.
		answerVersion("1.1", PropertiesLoader.getProperty("STORE_URL") + "download/school-1.1.apk");
		TestSupport.answer(APK, 200, "new package bytes");
		MainActivity main = openMyTab();
		TestSupport.waitFor(() -> main.findViewById(R.id.tvVersionNew).getVisibility() == View.VISIBLE);

		AlertDialog progress = acceptUpdate(main);
		// The progress dialog closes when the download ends, and the bar reads 100.
		TestSupport.waitFor(() -> !progress.isShowing());
		assertEquals(100, ((ProgressBar) progress.findViewById(R.id.pb_downing)).getProgress());
		// The installer is started from the application context, so it is read from the
		// application's shadow.
		Intent install = shadowOf(main.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The file at the intent's data path must hold exactly the bytes that were served.
		assertEquals("new package bytes", new String(Files.readAllBytes(new File(install.getData().getPath()).toPath()), "UTF-8"));
	}

	@Test
	public void cancelStopsTheDownload() throws Exception {
		CountDownLatch release = new CountDownLatch(1);
		// A separate local server on a free port (port 0) declares 8192 bytes but sends 4096 and
		// then waits on the latch, which holds the download mid-way.
		HttpServer slow = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		slow.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, 8192);
			OutputStream out = exchange.getResponseBody();
			out.write(new byte[4096]);
			out.flush();
			try {
				// The wait is limited to 10 seconds, so the handler thread ends even if the latch
				// is never released.
				release.await(10, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			out.write(new byte[4096]);
			exchange.close();
		});
		slow.start();
		try {
			answerVersion("1.1", "http://127.0.0.1:" + slow.getAddress().getPort() + "/school-1.1.apk");
			MainActivity main = openMyTab();
			// The partial download is expected at install.apk in the "data" disk directory.
			File apk = new File(FileUtils.getDiskDir(main, "data"), "install.apk");
			AlertDialog progress = acceptUpdate(main);
			TextView text = progress.findViewById(R.id.tv_progress);
			// The test waits until the progress text shows the downloading prefix; with half the
			// bytes sent, the bar must sit strictly between 0 and 100.
			TestSupport.waitFor(() -> text.getText().toString().startsWith("正在下载"));
			int shown = ((ProgressBar) progress.findViewById(R.id.pb_downing)).getProgress();
			assertTrue(shown > 0 && shown < 100 && apk.exists());

			progress.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			// Releases the server so the blocked read can return; the test then expects the
			// partial file gone, the dialog closed and no installer started.
			release.countDown();
			TestSupport.waitFor(() -> !apk.exists());
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(progress.isShowing());
			assertNull(shadowOf(main.getApplication()).getNextStartedActivity());
		} finally {
			release.countDown();
			slow.stop(0);
		}
	}

	/** A version answer that comes after the user has left the tab is dropped. */
	@Test
	public void versionAnswerAfterLeavingTheTabIsDropped() throws InterruptedException {
		// An empty URL is enough here because no download happens.
		answerVersion("1.1", "");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.lrl_main_my).performClick();
		// Running the pending transactions makes each tab switch complete at once, so the my tab
		// is gone before the version answer arrives.
		main.getSupportFragmentManager().executePendingTransactions();
		main.findViewById(R.id.lrl_main_home).performClick();
		main.getSupportFragmentManager().executePendingTransactions();
		TestSupport.waitFor(() -> TestSupport.requested(VERSION));
		// Gives the answer time to arrive, and idling runs anything it posted; the new-version
		// marker must not be in the view hierarchy.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(main.findViewById(R.id.tvVersionNew));
	}

	@Test
	public void sameVersionContactEntriesAndQuit() {
		// Marks the user as logged in with a username, which quit must clear.
		PreferenceUtils.putBoolean(RuntimeEnvironment.getApplication(), "isLogin", true);
		PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "username", "13800000000");
		answerVersion("1.0", "");
		MainActivity main = openMyTab();
		// With the same version, the marker stays gone and tapping the line only shows a toast.
		assertEquals(View.GONE, main.findViewById(R.id.tvVersionNew).getVisibility());
		main.findViewById(R.id.llVersionUpdate).performClick();
		assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());

		View qq = main.findViewById(R.id.tvContactQQ);
		// Each tap on contact toggles the customer-service line between visible and gone.
		main.findViewById(R.id.tvContact).performClick();
		assertEquals(View.VISIBLE, qq.getVisibility());
		assertEquals("客服QQ", ((TextView) qq).getText().toString());
		main.findViewById(R.id.tvContact).performClick();
		assertEquals(View.GONE, qq.getVisibility());

		// Parallel arrays: each entry view and the screen its click must start.
		int[] entries = { R.id.tvOrder, R.id.tvAdress, R.id.tvFeedback };
		Class<?>[] screens = { MyOrderListActivity.class, MyAddressActivity.class, FeedBackActivity.class };
		for (int i = 0; i < entries.length; i++) {
			main.findViewById(entries[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}

		// Quit sets isLogin to false, empties the username and finishes the activity.
		main.findViewById(R.id.tvQuit).performClick();
		assertFalse(PreferenceUtils.getBoolean(main, "isLogin", true));
		assertEquals("", PreferenceUtils.getString(main, "username"));
		assertTrue(main.isFinishing());
	}
}
