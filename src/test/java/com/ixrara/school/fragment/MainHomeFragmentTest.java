package com.ixrara.school.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixrara.school.R;
import com.ixrara.school.TestSupport;
import com.ixrara.school.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainHomeFragmentTest {
	private MainActivity main;

	@Before
	public void setUp() throws Exception {
		TestSupport.start();
		// Behind the licence check: its path answers 404, so MainActivity stays open on the home tab.
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The idle runs the work that setup posted to the main looper.
		shadowOf(getMainLooper()).idle();
	}

	@After
	public void tearDown() {
		TestSupport.stop();
	}

	private int dot(int id) {
		// This returns the drawable the dot's background was built from. foucedsliding marks the
		// dot of the shown page and losefouce marks the others.
		return shadowOf(main.findViewById(id).getBackground()).getCreatedFromResId();
	}

	/** two banner pages whose two dots follow the page; the banner advances on its own and wraps. */
	@Test
	public void bannerAdvancesAndDotsFollowPage() {
		// The first start in a JVM can outlast the banner's timer; time the banner of a second start.
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewPager banner = main.findViewById(R.id.viewpager);
		assertEquals(2, banner.getAdapter().getCount());
		// The first automatic switch comes a second after the fragment starts (the next ten seconds later).
		TestSupport.waitFor(() -> banner.getCurrentItem() == 1);
		assertEquals(R.drawable.losefouce, dot(R.id.v_dot0));
		assertEquals(R.drawable.foucedsliding, dot(R.id.v_dot1));
		// The next switch wraps back to the first page (run now instead of ten seconds later).
		MainHomeFragment home = (MainHomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_main_container);
		// ScrollTask is an inner class, so it needs the fragment instance. The idle then runs what
		// it posts to the main looper.
		home.new ScrollTask().run();
		shadowOf(getMainLooper()).idle();
		assertEquals(0, banner.getCurrentItem());
		assertEquals(R.drawable.foucedsliding, dot(R.id.v_dot0));
		assertEquals(R.drawable.losefouce, dot(R.id.v_dot1));
	}

	/** Leaving the home tab stops its banner timer. */
	@Test
	public void leavingHomeStopsTheBannerTimer() throws Exception {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		MainHomeFragment home = (MainHomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_main_container);
		main.findViewById(R.id.lrl_main_shop).performClick();
		shadowOf(getMainLooper()).idle();
		// With the shop tab shown, the home fragment's currentItem must stay where it was.
		int shown = home.currentItem;
		// Past the first switch, due a second after the start.
		Thread.sleep(1500);
		assertEquals(shown, home.currentItem);
	}

	/** each of the four shortcuts says the function is not open yet. */
	@Test
	public void shortcutsToastNotOpenYet() {
		String notOpen = main.getString(R.string.common_toash_function_unopened);
		for (int id : new int[] { R.id.tv_qiang, R.id.tv_miao, R.id.tv_hui, R.id.tv_song }) {
			// The reset makes each click's toast be read on its own and not as a leftover from the
			// previous click.
			ShadowToast.reset();
			main.findViewById(id).performClick();
			assertEquals(notOpen, ShadowToast.getTextOfLatestToast());
		}
	}
}
