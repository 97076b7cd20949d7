/*
 * Tests the main screen's four tabs and its licence check. Each tab click must put that tab's
 * fragment in the container and colour only that tab's label green, leaving the others in
 * defalt_color. A licence answer whose ret is not "0" must close the screen.
 */
package com.ixrara.school.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.ixrara.school.R;
import com.ixrara.school.TestSupport;
import com.ixrara.school.fragment.MainCartFragment;
import com.ixrara.school.fragment.MainHomeFragment;
import com.ixrara.school.fragment.MainMyFragment;
import com.ixrara.school.fragment.MainShopFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Before
	public void setUp() throws Exception {
		TestSupport.start();
	}

	@After
	public void tearDown() {
		TestSupport.stop();
	}

	/** each tab puts its fragment in the container and colours only its own label green; tapping the shown tab keeps it. */
	@Test
	public void tabsSwapFragmentsAndColours() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The app-security path answers 404: the code's failure path keeps MainActivity open.
		TestSupport.waitFor(() -> !ShadowLog.getLogsForTag("loginerror").isEmpty());
		// The tabs, labels and fragments arrays line up by index: home, shop, cart, my.
		int[] tabs = { R.id.lrl_main_home, R.id.lrl_main_shop, R.id.lrl_main_cart, R.id.lrl_main_my };
		int[] labels = { R.id.tv_main_home, R.id.tv_main_shop, R.id.tv_main_cart, R.id.tv_main_my };
		Class<?>[] fragments = { MainHomeFragment.class, MainShopFragment.class, MainCartFragment.class,
				MainMyFragment.class };
		int green = main.getResources().getColor(R.color.green);
		int grey = main.getResources().getColor(R.color.defalt_color);
		// -1 means no click and checks the start state, which is home; then each tab is clicked in
		// turn, ending with home again. Math.max maps -1 to index 0.
		for (int tab : new int[] { -1, 0, 1, 2, 3, 0 }) {
			if (tab >= 0) {
				main.findViewById(tabs[tab]).performClick();
			}
			// Fragment changes run through the main looper, so it is idled before the container is
			// read.
			shadowOf(getMainLooper()).idle();
			int selected = Math.max(tab, 0);
			Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.fl_main_container);
			assertTrue(tab + " " + shown, fragments[selected].isInstance(shown));
			for (int i = 0; i < 4; i++) {
				assertEquals(i == selected ? green : grey, ((TextView) main.findViewById(labels[i])).getCurrentTextColor());
			}
		}
		assertFalse(main.isFinishing());
	}

	/** The licence check: an app-security answer whose ret is not "0" closes MainActivity. */
	@Test
	public void refusingLicenceAnswerClosesMain() {
		// ret is the string "1" here; the answer is set before the activity is built, so it is in
		// place when setup sends the check.
		TestSupport.answer("/appsecurity/appinfo", 200, "{\"ret\":\"1\",\"msg\":\"not licensed\"}");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		TestSupport.waitFor(main::isFinishing);
	}
}
