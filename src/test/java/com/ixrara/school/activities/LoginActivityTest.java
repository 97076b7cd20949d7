/*
 * Exercises the login screen against the login path. An accepted answer stores the login flag,
 * phone, uid and token in preferences and opens main. An empty phone or password shows
 * hint_user_null without sending a request. A refusal shows the server's message and leaves the
 * user logged out on the same screen.
 */
package com.ixrara.school.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.common.util.PreferenceUtils;
import com.ixrara.school.R;
import com.ixrara.school.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
	private static final String LOGIN = "/store-web/api/login";
	private Activity login;

	@Before
	public void setUp() throws Exception {
		TestSupport.start();
		login = Robolectric.buildActivity(LoginActivity.class).setup().get();
	}

	@After
	public void tearDown() {
		TestSupport.stop();
	}

	private void logIn(String phone, String password) {
		((EditText) login.findViewById(R.id.et_login_phone)).setText(phone);
		((EditText) login.findViewById(R.id.et_login_psw)).setText(password);
		// Runs pending main-looper work before the click, so each attempt starts from a quiet
		// queue; the later isIdle check relies on this.
		shadowOf(Looper.getMainLooper()).idle();
		login.findViewById(R.id.btn_login).performClick();
	}

	@Test
	public void acceptedLoginSavesTheUserAndOpensMain() {
		// uid 7 and token tk7 in this answer are the values the preferences must hold afterwards.
		TestSupport.answer(LOGIN, 200, "{\"ret\":0,\"msg\":\"ok\",\"uid\":7,\"token\":\"tk7\"}");
		logIn("13800000000", "secret");
		TestSupport.waitFor(login::isFinishing);
		// The phone is sent under the name userName.
		assertEquals("13800000000", TestSupport.param(LOGIN, "userName"));
		assertEquals("secret", TestSupport.param(LOGIN, "password"));
		assertTrue(PreferenceUtils.getBoolean(login, "isLogin", false));
		assertEquals("13800000000", PreferenceUtils.getString(login, "username"));
		assertEquals(7, PreferenceUtils.getInt(login, "uid"));
		assertEquals("tk7", PreferenceUtils.getString(login, "token"));
		assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void emptyFieldsAskWithoutRequestAndRefusalShowsTheServersMessage() {
		logIn("", "secret");
		assertEquals(login.getString(R.string.hint_user_null), ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		logIn("13800000000", "");
		// Both empty-field cases share one hint string.
		assertEquals(login.getString(R.string.hint_user_null), ShadowToast.getTextOfLatestToast());
		assertTrue("no request was started", shadowOf(Looper.getMainLooper()).isIdle());

		ShadowToast.reset();
		// Status 401 with msg "wrong password": the toast waited for is that msg, not a local
		// string.
		TestSupport.answer(LOGIN, 401, "{\"ret\":401,\"msg\":\"wrong password\"}");
		logIn("13800000000", "bad");
		TestSupport.waitFor(() -> "wrong password".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(PreferenceUtils.getBoolean(login, "isLogin", false));
		assertFalse(login.isFinishing());
		// The refusal starts no other screen.
		assertNull(shadowOf(login).getNextStartedActivity());
	}
}
