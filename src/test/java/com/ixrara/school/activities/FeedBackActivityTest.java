/*
 * Drives the feedback screen under Robolectric through three sends on one activity. An empty text
 * is refused on the device with a toast and no request. A server refusal shows the server's msg
 * and keeps the screen open. An accepted send posts the typed content with the saved token, thanks
 * the user and finishes.
 */
package com.ixrara.school.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {
	private static final String FEEDBACK = "/store-web/api/user/message/feedback";

	@Before
	public void setUp() throws Exception {
		TestSupport.start();
		// The stored token "tok" is what the accepted send must carry as its token parameter at
		// the end of the test.
		PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "token", "tok");
	}

	@After
	public void tearDown() {
		TestSupport.stop();
	}

	@Test
	public void emptyIsRefusedElseSentThanksAndCloses() {
		Activity screen = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
		screen.findViewById(R.id.btn_feedback_send).performClick();
		assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
		assertFalse(TestSupport.requested(FEEDBACK));

		// The answer is set before the click, so the reply is in place when the request goes out;
		// ret 400 with msg "refused" must come back as the toast text.
		TestSupport.answer(FEEDBACK, 400, "{\"ret\":400,\"msg\":\"refused\"}");
		((EditText) screen.findViewById(R.id.et_feedback_info)).setText("more snacks please");
		screen.findViewById(R.id.btn_feedback_send).performClick();
		TestSupport.waitFor(() -> "refused".equals(ShadowToast.getTextOfLatestToast()));
		// A refused send must leave the screen open so the user can try again.
		assertFalse(screen.isFinishing());

		// Same activity and same typed text, with only the server answer changed, so this click
		// also shows the text survives a refusal.
		TestSupport.answer(FEEDBACK, 200, "{\"ret\":0,\"msg\":\"ok\"}");
		screen.findViewById(R.id.btn_feedback_send).performClick();
		TestSupport.waitFor(screen::isFinishing);
		assertEquals("more snacks please", TestSupport.param(FEEDBACK, "content"));
		assertEquals("tok", TestSupport.param(FEEDBACK, "token"));
		assertEquals("反馈已提交，谢谢！", ShadowToast.getTextOfLatestToast());
	}
}
