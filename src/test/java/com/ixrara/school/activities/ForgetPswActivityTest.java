/*
 * Tests the two-step password restore screen, reached as a user would reach it: by tapping forget
 * on the login screen and building the activity from the intent that tap started. Step one asks
 * for a phone and a code from the server, and step two asks for a new password typed twice. A
 * successful restore finishes with RESULT_OK, and the login screen then fills its phone field from
 * the returned intent. Each local check must show its toast without starting a request, and the
 * get-code button counts down 90 seconds.
 */
package com.ixrara.school.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.common.util.PreferenceUtils;
import com.ixrara.school.R;
import com.ixrara.school.TestSupport;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForgetPswActivityTest {
	private static final String CODE = "/store-web/api/get_pwd_vcode";
	private static final String RESTORE = "/store-web/api/restore/password";
	private Activity login;
	private Intent opened;
	private Activity forget;

	@Before
	public void setUp() throws Exception {
		TestSupport.start();
		login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.tv_login_forget).performClick();
		// The started intent is kept so the forget screen can be built from it, and so its result
		// can later be delivered back to login against the same intent.
		opened = shadowOf(login).getNextStartedActivity();
		assertEquals(ForgetPswActivity.class.getName(), opened.getComponent().getClassName());
		forget = Robolectric.buildActivity(ForgetPswActivity.class, opened).setup().get();
	}

	@After
	public void tearDown() {
		TestSupport.stop();
	}

	private void type(int id, String text) {
		((EditText) forget.findViewById(id)).setText(text);
	}

	private void click(int id) {
		// Idling the main looper first runs work left from earlier steps, and resetting toasts
		// means each assertToast checks only what this click showed.
		shadowOf(Looper.getMainLooper()).idle();
		ShadowToast.reset();
		forget.findViewById(id).performClick();
	}

	private void assertToast(int text) {
		assertEquals(forget.getString(text), ShadowToast.getTextOfLatestToast());
	}

	/** Gets the code "123456" with token "pt" for the typed phone. */
	private void getCode() {
		TestSupport.answer(CODE, 200, "{\"ret\":0,\"msg\":\"sent\",\"code\":\"123456\",\"token\":\"pt\"}");
		click(R.id.btn_get_code);
		// Waits until the token from the code answer is stored under pwdvcodetoken; the restore
		// request must later send this same token.
		TestSupport.waitFor(() -> "pt".equals(PreferenceUtils.getString(forget, "pwdvcodetoken")));
	}

	@Test
	public void restoresThePasswordAndHandsThePhoneBackToLogin() {
		type(R.id.et_phone, "13800000002");
		getCode();
		assertEquals("13800000002", TestSupport.param(CODE, "uname"));
		type(R.id.et_auth_code, "123456");
		// A matching code hides step one (rl_1) and shows step two (rl_2).
		click(R.id.btn_next);
		assertEquals(View.VISIBLE, forget.findViewById(R.id.rl_2).getVisibility());
		assertEquals(View.GONE, forget.findViewById(R.id.rl_1).getVisibility());

		type(R.id.et_psw_1, "new");
		type(R.id.et_psw_2, "new");
		TestSupport.answer(RESTORE, 200, "{\"ret\":0,\"msg\":\"ok\"}");
		click(R.id.btn_psw);
		TestSupport.waitFor(forget::isFinishing);
		assertEquals("13800000002", TestSupport.param(RESTORE, "uname"));
		assertEquals("new", TestSupport.param(RESTORE, "password"));
		assertEquals("pt", TestSupport.param(RESTORE, "token"));
		assertToast(R.string.hint_change_psw_success);

		assertEquals(Activity.RESULT_OK, shadowOf(forget).getResultCode());
		// Hands the forget screen's result back to login as the system would, then checks that
		// login copies the phone into its own field.
		shadowOf(login).receiveResult(opened, Activity.RESULT_OK, shadowOf(forget).getResultIntent());
		assertEquals("13800000002", ((TextView) login.findViewById(R.id.et_login_phone)).getText().toString());
	}

	@Test
	public void stepsCheckPhoneCodeAndPasswordsWhileTheButtonCountsDown() {
		click(R.id.btn_get_code);
		assertToast(R.string.hint_null_phone);
		click(R.id.btn_next);
		assertToast(R.string.hint_get_phone_auth_code);
		// An idle main looper after the two refused clicks is taken as proof that no request
		// callback was queued.
		assertTrue("no request was started", shadowOf(Looper.getMainLooper()).isIdle());
		type(R.id.et_phone, "13800000002");
		click(R.id.btn_next);
		assertToast(R.string.hint_auth_code);

		getCode();
		TextView button = forget.findViewById(R.id.btn_get_code);
		// A successful code request starts the countdown: the label shows 90秒 and the button stops
		// taking clicks.
		assertEquals("90秒", button.getText().toString());
		assertFalse(button.isClickable());
		type(R.id.et_auth_code, "654321");
		click(R.id.btn_next);
		// A code that differs from the returned 123456 keeps step two hidden.
		assertToast(R.string.hint_auth_code_not_match);
		assertEquals(View.GONE, forget.findViewById(R.id.rl_2).getVisibility());
		type(R.id.et_auth_code, "123456");
		click(R.id.btn_next);
		assertEquals(View.VISIBLE, forget.findViewById(R.id.rl_2).getVisibility());

		// Password checks run in order: empty first field, empty second field, then a mismatch;
		// each one stops before any request.
		click(R.id.btn_psw);
		assertToast(R.string.hint_psw_count);
		type(R.id.et_psw_1, "new");
		click(R.id.btn_psw);
		assertToast(R.string.hint_re_psw_null);
		type(R.id.et_psw_2, "other");
		click(R.id.btn_psw);
		assertToast(R.string.hint_psw_no_match);
		assertTrue("no request was started", shadowOf(Looper.getMainLooper()).isIdle());

		// Advancing the looper clock the full 90 seconds ends the countdown, which restores both
		// the label and the button's clickability.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
		assertEquals(forget.getString(R.string.text_get_code), button.getText().toString());
		assertTrue(button.isClickable());
	}
}
