/*
 * Checks the swipeable guide screen. Its indicator has one dot per page, and the dot for the shown
 * page is disabled and drawn with its own image; each left swipe moves both the page and that dot.
 * The start image opens login, or main when the isLogin preference is true, and closes the guide
 * either way.
 */
package com.ixrara.school.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.common.util.PreferenceUtils;
import com.common.widget.ScrollLayout;
import com.ixrara.school.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

	/**
	 * For each dot, enabled must be false exactly at current; the drawable's resource id must be
	 * foucedsliding there and losefouce everywhere else.
	 */
	private static void assertDisabledDot(ViewGroup dots, int current) {
		for (int i = 0; i < dots.getChildCount(); i++) {
			assertEquals("dot " + i, i != current, dots.getChildAt(i).isEnabled());
			// the current dot looks unlike the others
			assertEquals("dot " + i, i == current ? R.drawable.foucedsliding : R.drawable.losefouce,
					shadowOf(((ImageView) dots.getChildAt(i)).getDrawable().getCurrent()).getCreatedFromResId());
		}
	}

	private static void swipeLeft(ScrollLayout pages) {
		// All events share one down time t, and their event times step 20, 40 and 50 ms after it,
		// as a real gesture's would.
		long t = SystemClock.uptimeMillis();
		float y = 100;
		// The finger goes from x 300 to x 100 at a fixed y, a 200 pixel drag to the left; the
		// final idle lets the page scroll settle.
		pages.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, y, 0));
		pages.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 200, y, 0));
		pages.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 100, y, 0));
		pages.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void swipingMovesTheDisabledDotAndStartOpensLogin() {
		Activity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
		ScrollLayout pages = guide.findViewById(R.id.scroll_guide);
		ViewGroup dots = guide.findViewById(R.id.point_guide);
		assertEquals(pages.getChildCount(), dots.getChildCount());
		assertDisabledDot(dots, 0);

		swipeLeft(pages);
		assertEquals(1, pages.getCurScreen());
		assertDisabledDot(dots, 1);
		swipeLeft(pages);
		assertEquals(2, pages.getCurScreen());
		assertDisabledDot(dots, 2);

		guide.findViewById(R.id.iv_guide_start).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
		assertTrue(guide.isFinishing());
	}

	@Test
	public void startOpensMainWhenLoggedIn() {
		// Only create() is run here, and the preference is set after creation, so the test shows
		// the destination is chosen at click time.
		Activity guide = Robolectric.buildActivity(GuideActivity.class).create().get();
		PreferenceUtils.putBoolean(guide, "isLogin", true);
		guide.findViewById(R.id.iv_guide_start).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
		assertTrue(guide.isFinishing());
	}
}
