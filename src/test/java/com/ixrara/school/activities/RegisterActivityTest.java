/*
 * Tests the two-step register screen, opened from the intent started by tapping tv_ry_right on
 * login. Step one needs a phone and the code returned by a code request, and the et_auth control
 * then counts down 90 seconds whether that request was accepted or refused. Step two needs two
 * matching passwords. A successful register sends the phone, the password and the stored token,
 * then finishes with RESULT_OK, and login fills its phone field from the returned intent. Each
 * local refusal shows its own hint without starting a request.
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
public class RegisterActivityTest {
	private static final String CODE = "/store-web/api/get_reg_vcode";
	private static final String REGISTER = "/store-web/api/register";
	private Activity login;
	private Intent opened;
	private Activity register;

	@Before
	public void setUp() throws Exception {
		TestSupport.start();
		login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.tv_ry_right).performClick();
		// The started intent is kept so the result can be routed back to login against it.
		opened = shadowOf(login).getNextStartedActivity();
		assertEquals(RegisterActivity.class.getName(), opened.getComponent().getClassName());
		register = Robolectric.buildActivity(RegisterActivity.class, opened).setup().get();
	}

	@After
	public void tearDown() {
		TestSupport.stop();
	}

	private void type(int id, String text) {
		((EditText) register.findViewById(id)).setText(text);
	}

	private void click(int id) {
		// Idles, then resets toasts, so each assertToast sees only the toast from this click.
		shadowOf(Looper.getMainLooper()).idle();
		ShadowToast.reset();
		register.findViewById(id).performClick();
	}

	private void assertToast(int text) {
		assertEquals(register.getString(text), ShadowToast.getTextOfLatestToast());
	}

	/** Gets the code "123456" with token "rt" for the typed phone. */
	private void getCode() {
		TestSupport.answer(CODE, 200, "{\"ret\":0,\"msg\":\"sent\",\"code\":\"123456\",\"token\":\"rt\"}");
		// et_auth is the get-code control; the click sends the typed phone as uname.
		click(R.id.et_auth);
		// The token rt lands in regvcodetoken, and the register request must later send it.
		TestSupport.waitFor(() -> "rt".equals(PreferenceUtils.getString(register, "regvcodetoken")));
	}

	@Test
	public void registersAndHandsThePhoneBackToLogin() {
		type(R.id.et_phone, "13800000001");
		getCode();
		assertEquals("13800000001", TestSupport.param(CODE, "uname"));
		type(R.id.et_authcode, "123456");
		click(R.id.btn_next);
		assertEquals(View.VISIBLE, register.findViewById(R.id.rl_second_step).getVisibility());
		assertEquals(View.GONE, register.findViewById(R.id.rl_first_step).getVisibility());

		type(R.id.et_psw1, "pw1");
		type(R.id.et_psw2, "pw1");
		TestSupport.answer(REGISTER, 200, "{\"ret\":0,\"msg\":\"ok\",\"uid\":3}");
		click(R.id.btn_register);
		TestSupport.waitFor(register::isFinishing);
		// The phone is sent under the name userName.
		assertEquals("13800000001", TestSupport.param(REGISTER, "userName"));
		assertEquals("pw1", TestSupport.param(REGISTER, "password"));
		assertEquals("rt", TestSupport.param(REGISTER, "token"));
		assertToast(R.string.register_success);

		assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
		// Delivers the result to login as the system would; login must then show the phone.
		shadowOf(login).receiveResult(opened, Activity.RESULT_OK, shadowOf(register).getResultIntent());
		assertEquals("13800000001", ((TextView) login.findViewById(R.id.et_login_phone)).getText().toString());
	}

	@Test
	public void getCodeNeedsAPhoneThenCountsDownNinetySeconds() {
		TextView button = register.findViewById(R.id.et_auth);
		click(R.id.et_auth);
		assertToast(R.string.input_phone_hint1);
		assertTrue("no request was started", shadowOf(Looper.getMainLooper()).isIdle());

		type(R.id.et_phone, "13800000001");
		// A refused code request still starts the countdown, as the 90秒 label right after the
		// refusal toast shows.
		TestSupport.answer(CODE, 400, "{\"ret\":400,\"msg\":\"already registered\"}");
		click(R.id.et_auth);
		TestSupport.waitFor(() -> "already registered".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("90秒", button.getText().toString());
		assertFalse(button.isClickable());
		// Ten seconds of looper time take the label from 90秒 to 80秒, one step per second.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertEquals("80秒", button.getText().toString());
		// Another 81 seconds, 91 in all, pass the end of the count, so the label returns to
		// input_authcode and the control takes clicks again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(81));
		assertEquals(register.getString(R.string.input_authcode), button.getText().toString());
		assertTrue(button.isClickable());
	}

	@Test
	public void nextNeedsTheRightCodeAndRegisterMatchingPasswords() {
		// With no phone, next shows input_phone_hint, a different hint from the one get-code shows
		// (input_phone_hint1).
		click(R.id.btn_next);
		assertToast(R.string.input_phone_hint);
		type(R.id.et_phone, "13800000001");
		click(R.id.btn_next);
		assertToast(R.string.input_authcode_hint);
		getCode();
		type(R.id.et_authcode, "654321");
		click(R.id.btn_next);
		// A code that does not match the returned 123456 keeps step two hidden.
		assertToast(R.string.input_authcode_hint1);
		assertEquals(View.GONE, register.findViewById(R.id.rl_second_step).getVisibility());
		type(R.id.et_authcode, "123456");
		click(R.id.btn_next);
		assertEquals(View.VISIBLE, register.findViewById(R.id.rl_second_step).getVisibility());

		// Password checks run in order: empty first field, empty second field, then differing
		// values.
		click(R.id.btn_register);
		assertToast(R.string.input_psw_hint);
		type(R.id.et_psw1, "pw1");
		click(R.id.btn_register);
		assertToast(R.string.input_psw_hint1);
		type(R.id.et_psw2, "pw2");
		click(R.id.btn_register);
		assertToast(R.string.input_psw_hint2);
		assertTrue("no request was started", shadowOf(Looper.getMainLooper()).isIdle());
		assertFalse(register.isFinishing());
	}
}
