/*
 * Checks how SplashActivity routes after its fade. Each route() call starts a fresh splash, runs
 * frames until a screen opens, and asserts that about three seconds passed first, that it
 * finished, and that exactly one screen opened. Because the three calls share one test,
 * preferences carry over between them. So the first launch goes to GuideActivity and clears
 * "isFirst", the second goes to LoginActivity, and setting "isLogin" sends the third to
 * MainActivity.
 */
package com.ixrara.school.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Choreographer;

import com.common.util.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	/**
	 * Starts the splash and returns the one screen it opened. Robolectric's Choreographer advances
	 * the clock frame by frame, so the fade runs inside visible(); the frames passed while nothing
	 * has opened yet must cover its 3 s.
	 */
	private static String route() {
		long start = SystemClock.uptimeMillis();
		// A one-element array lets the anonymous frame callback update the time.
		long[] quietUntil = { start };
		ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).create();
		Activity splash = controller.get();
		Choreographer.getInstance().postFrameCallback(new Choreographer.FrameCallback() {
			@Override
			public void doFrame(long frameTimeNanos) {
				// While nothing has started, each frame records the clock and posts itself again;
				// the 10000 ms cap stops the re-posting if nothing ever opens.
				if (shadowOf(splash).peekNextStartedActivity() == null && quietUntil[0] - start < 10000) {
					quietUntil[0] = SystemClock.uptimeMillis();
					Choreographer.getInstance().postFrameCallback(this);
				}
			}
		});
		// visible() is where Robolectric drives the frames, so the fade and the callback run here.
		controller.start().postCreate(null).resume().visible();
		// Drains work still posted on the main looper so the started intent gets recorded.
		shadowOf(Looper.getMainLooper()).idle();
		// 2900 rather than 3000 leaves room for the last quiet frame to come up to a frame before
		// the screen opens.
		assertTrue("nothing opens during the fade", quietUntil[0] - start >= 2900);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertTrue(splash.isFinishing());
		assertNull("exactly one screen opens", shadowOf(splash).getNextStartedActivity());
		return next.getComponent().getClassName();
	}

	@Test
	public void firstLaunchShowsGuideThenLoginOrMainByLoginState() {
		Context app = RuntimeEnvironment.getApplication();
		assertEquals(GuideActivity.class.getName(), route());
		assertFalse(PreferenceUtils.getBoolean(app, "isFirst", true));

		assertEquals(LoginActivity.class.getName(), route());

		PreferenceUtils.putBoolean(app, "isLogin", true);
		assertEquals(MainActivity.class.getName(), route());
	}
}
