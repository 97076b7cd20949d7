/*
 * Builds a ListViewRefresh over two rows with counting refresh and load-more listeners, attaches
 * it to an activity, and idles the main looper so it is laid out. The header is hidden by a top
 * padding of minus its height, and its tips text shows the pull state. Touch events go straight to
 * onTouchEvent. The footer test taps load_more_view and checks when the load-more listener is
 * called and what the footer shows.
 */
package com.common.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixrara.school.R;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The shop's product list: pull-to-refresh header and tap-to-load-more footer. */
@RunWith(RobolectricTestRunner.class)
public class ListViewRefreshTest {
	private Activity activity;
	private ListViewRefresh list;
	private View header;
	private int refreshes;
	private int loads;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		list = new ListViewRefresh(activity);
		list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[] { "a", "b" }));
		list.setOnRefreshListener(() -> refreshes++);
		list.setOnLoadMoreListener(() -> loads++);
		activity.setContentView(list);
		shadowOf(Looper.getMainLooper()).idle();
		// Position 0 of the list's adapter is the refresh header, which holds the tips and
		// last-updated texts.
		header = list.getAdapter().getView(0, null, list);
	}

	private void touch(int action, int y) {
		// Down time and event time are both 0; x stays at 10 and only y varies.
		list.onTouchEvent(MotionEvent.obtain(0, 0, action, 10, y, 0));
	}

	private String tips() {
		return ((TextView) header.findViewById(R.id.head_tipsTextView)).getText().toString();
	}

	@Test
	public void pullReleaseRefreshesOnlyPastTheHeaderHeight() {
		// The hidden header's top padding is minus its height, so this reads the measured height.
		int height = -header.getPaddingTop();
		assertTrue(height > 10);
		// A short pull shows the pull hint and springs back without refreshing.
		touch(MotionEvent.ACTION_DOWN, 0);
		touch(MotionEvent.ACTION_MOVE, 20);
		assertEquals(activity.getString(R.string.subch_pulldown_ref), tips());
		touch(MotionEvent.ACTION_UP, 20);
		assertEquals(0, refreshes);
		// After the short pull the header is hidden again, at minus its height.
		assertEquals(-height, header.getPaddingTop());
		// Past twice the header height it arms; moving back disarms; pulling again and letting go refreshes.
		touch(MotionEvent.ACTION_DOWN, 0);
		touch(MotionEvent.ACTION_MOVE, 20);
		touch(MotionEvent.ACTION_MOVE, 2 * height + 20);
		assertEquals(activity.getString(R.string.subch_loosen_getmore), tips());
		// Moving back to one header height, below the arming distance, brings back the pull hint.
		touch(MotionEvent.ACTION_MOVE, height);
		assertEquals(activity.getString(R.string.subch_pulldown_ref), tips());
		touch(MotionEvent.ACTION_MOVE, 2 * height + 20);
		touch(MotionEvent.ACTION_UP, 2 * height + 20);
		assertEquals(1, refreshes);
		assertEquals(activity.getString(R.string.subch_loading), tips());
		// While loading, the header is fully shown with a top padding of 0.
		assertEquals(0, header.getPaddingTop());
		// While refreshing, touches change nothing; only onRefreshComplete hides the header.
		touch(MotionEvent.ACTION_DOWN, 0);
		touch(MotionEvent.ACTION_MOVE, 2 * height + 20);
		touch(MotionEvent.ACTION_UP, 2 * height + 20);
		assertEquals(1, refreshes);
		assertEquals(activity.getString(R.string.subch_loading), tips());
		list.onRefreshComplete(true);
		assertEquals(-height, header.getPaddingTop());
		// The last-updated text then equals the resource string exactly.
		assertEquals(activity.getString(R.string.subch_last_ref_time),
				((TextView) header.findViewById(R.id.head_lastUpdatedTextView)).getText().toString());
	}

	@Test
	public void footerLoadsMoreOnlyUntilAllIsLoaded() {
		// The footer is the last position of the adapter.
		View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
		View more = footer.findViewById(R.id.load_more_view);
		more.performClick();
		assertEquals(1, loads);
		// Loading until the answer: a second tap asks for nothing.
		assertEquals(View.VISIBLE, footer.findViewById(R.id.loading_layout).getVisibility());
		more.performClick();
		assertEquals(1, loads);
		// Once all is loaded, the footer shows the end text and taps ask for nothing.
		list.setLoadMoreEnd(true);
		TextView text = footer.findViewById(R.id.load_more_tv);
		assertEquals(View.VISIBLE, text.getVisibility());
		assertEquals(activity.getString(R.string.subch_data_load_beover), text.getText().toString());
		more.performClick();
		assertEquals(1, loads);
		// Clearing the end state also ends loading: the see-more text returns and the next tap
		// loads, which makes 2.
		list.setLoadMoreEnd(false);
		assertEquals(activity.getString(R.string.subch_see_more), text.getText().toString());
		more.performClick();
		assertEquals(2, loads);
		// Adding the footer while it is attached but scrolled off the screen adds nothing.
		list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Collections.nCopies(100, "x")));
		shadowOf(Looper.getMainLooper()).idle();
		list.addFooter();
		// Only one footer view is present, not two.
		assertEquals(1, list.getFooterViewsCount());
	}
}
