/*
 * Tests the address screen in its add and edit modes. Opened with an empty intent, it adds: the
 * picked spinner entries, the phone, the address and the stored uid go to the add path, a refusal
 * keeps the screen open, and success shows a toast and finishes. Opened with return "2" and the
 * parame extras, it edits: the fields and spinners start filled from the extras, and the update
 * sends the address id with the new address and returns that address in the result intent.
 */
package com.ixrara.school.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.common.util.PreferenceUtils;
import com.ixrara.school.R;
import com.ixrara.school.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyAddressActivityTest {
	private static final String ADD = "/store-web/api/user/address/add";
	private static final String UPDATE = "/store-web/api/user/address/update";

	@Before
	public void setUp() throws Exception {
		TestSupport.start();
		// uid 1 is what the add request must send as userId.
		PreferenceUtils.putInt(RuntimeEnvironment.getApplication(), "uid", 1);
	}

	@After
	public void tearDown() {
		TestSupport.stop();
	}

	private static Activity open(Intent intent) {
		Activity screen = Robolectric.buildActivity(MyAddressActivity.class, intent).setup().get();
		// Idling lets the spinners receive their entries before the tests select or read them.
		shadowOf(Looper.getMainLooper()).idle();
		return screen;
	}

	/** Chooses area and school in the spinners, fills phone and address, and taps the button. */
	private static void fillAndSend(Activity screen, int area, int school, String phone, String address) {
		((Spinner) screen.findViewById(R.id.sp_area)).setSelection(area);
		((Spinner) screen.findViewById(R.id.sp_school)).setSelection(school);
		// Runs the callbacks queued by the two selections before the text fields are filled.
		shadowOf(Looper.getMainLooper()).idle();
		((EditText) screen.findViewById(R.id.et_contact_phone)).setText(phone);
		((EditText) screen.findViewById(R.id.et_address)).setText(address);
		screen.findViewById(R.id.btn_add).performClick();
	}

	@Test
	public void addSendsTheAddressToastsAndCloses() {
		TestSupport.answer(ADD, 400, "{\"ret\":400,\"msg\":\"refused\"}");
		Activity screen = open(new Intent());
		// Positions 2 and 3 in the area and school spinners are the entries 南校区 and 财经学院, which
		// are checked in the sent parameters below.
		fillAndSend(screen, 2, 3, "13900000000", "5号楼 101");
		TestSupport.waitFor(() -> "refused".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(screen.isFinishing());

		TestSupport.answer(ADD, 200, "{\"ret\":0,\"msg\":\"ok\",\"addressId\":3}");
		// The second click reuses the fields already filled; only the server answer differs.
		screen.findViewById(R.id.btn_add).performClick();
		TestSupport.waitFor(screen::isFinishing);
		assertEquals("添加地址成功！", ShadowToast.getTextOfLatestToast());
		// Holds pairs of parameter name and expected value, read two entries at a time.
		String[] sent = { "mobile", "13900000000", "address", "5号楼 101", "area", "南校区", "school", "财经学院", "userId", "1" };
		for (int i = 0; i < sent.length; i += 2) {
			assertEquals(sent[i + 1], TestSupport.param(ADD, sent[i]));
		}
	}

	@Test
	public void editOpensFilledAndUpdates() {
		TestSupport.answer(UPDATE, 200, "{\"ret\":0,\"msg\":\"ok\"}");
		// parame carries the phone, parame2 the area, parame3 the school and parame4 the address;
		// parame5 is the int address id, which is sent as the string "7".
		Intent edit = new Intent().putExtra("return", "2").putExtra("parame", "13900000000").putExtra("parame2", "西校区")
				.putExtra("parame3", "医学院").putExtra("parame4", "2号楼").putExtra("parame5", 7);
		Activity screen = open(edit);
		assertEquals("13900000000", ((EditText) screen.findViewById(R.id.et_contact_phone)).getText().toString());
		assertEquals("2号楼", ((EditText) screen.findViewById(R.id.et_address)).getText().toString());
		assertEquals("西校区", ((Spinner) screen.findViewById(R.id.sp_area)).getSelectedItem());
		assertEquals("医学院", ((Spinner) screen.findViewById(R.id.sp_school)).getSelectedItem());

		((EditText) screen.findViewById(R.id.et_address)).setText("2号楼 202");
		screen.findViewById(R.id.btn_add).performClick();
		TestSupport.waitFor(screen::isFinishing);
		assertEquals("更新地址成功！", ShadowToast.getTextOfLatestToast());
		assertEquals("7", TestSupport.param(UPDATE, "addressId"));
		assertEquals("西校区", TestSupport.param(UPDATE, "area"));
		assertEquals("医学院", TestSupport.param(UPDATE, "school"));
		assertEquals("2号楼 202", TestSupport.param(UPDATE, "address"));
		// Besides being sent in the update request, the new address is handed back in the result
		// intent under address.
		assertEquals("2号楼 202", shadowOf(screen).getResultIntent().getStringExtra("address"));
	}
}
