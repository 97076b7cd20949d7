/*
 * Drives a ScrollLayout with three empty child pages and records each page the listener reports.
 * Snaps and drags start scroll animations. settle idles the main looper past their duration and
 * calls computeScroll once, so getScrollX reads the end position. Page i sits at a scrollX of i
 * times the measured width.
 */
package com.common.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The guide's pager: pages are clamped to the children, and the listener hears page changes. */
@RunWith(RobolectricTestRunner.class)
public class ScrollLayoutTest {
	private ScrollLayout pager;
	private final List<Integer> changes = new ArrayList<>();
	private int width;

	@Before
	public void setUp() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		pager = new ScrollLayout(activity, null);
		for (int i = 0; i < 3; i++) {
			pager.addView(new View(activity));
		}
		pager.setOnViewChangeListener(changes::add);
		activity.setContentView(pager);
		shadowOf(Looper.getMainLooper()).idle();
		width = pager.getWidth();
	}

	private void settle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		pager.computeScroll();
	}

	@Test
	public void snapClampsToThePagesAndReportsOnlyMoves() {
		// 5 is clamped to 2, the last of the three pages.
		pager.snapToScreen(5);
		settle();
		assertEquals(2, pager.getCurScreen());
		assertEquals(2 * width, pager.getScrollX());
		// Snapping to the current page adds no entry; -3 clamps to 0.
		pager.snapToScreen(2);
		pager.snapToScreen(-3);
		settle();
		assertEquals(0, pager.getScrollX());
		assertEquals(Arrays.asList(2, 0), changes);
		// With scrolling off it jumps at once, and reports even an unchanged page.
		pager.setIsScroll(false);
		pager.snapToScreen(9);
		// No settle is needed, because the scroll is already at page 2.
		assertEquals(2 * width, pager.getScrollX());
		pager.setToScreen(2);
		assertEquals(Arrays.asList(2, 0, 2, 2), changes);
	}

	@Test
	public void slowDragSnapsToTheNearestPage() {
		// The finger moves left by about two thirds of a width, and the test expects page 1, the
		// page nearest the dragged position.
		drag(width - 10, width / 3, MotionEvent.ACTION_UP);
		assertEquals(1, pager.getCurScreen());
		settle();
		assertEquals(width, pager.getScrollX());
		// Dragging right by about half a width from page 1 still ends on page 1, and the listener
		// reports 1 again.
		drag(width / 2, width - 10, MotionEvent.ACTION_UP);
		settle();
		assertEquals(width, pager.getScrollX());
		assertEquals(Arrays.asList(1, 1), changes);
		// A cancelled drag snaps back too.
		drag(width / 2, width / 2 + width / 3, MotionEvent.ACTION_CANCEL);
		settle();
		assertEquals(width, pager.getScrollX());
	}

	private void drag(int from, int to, int end) {
		pager.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from, 10, 0));
		// Two seconds between events keep the drag slow.
		pager.onTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_MOVE, to, 10, 0));
		pager.onTouchEvent(MotionEvent.obtain(0, 4000, end, to, 10, 0));
	}
}
