/*
 * Robolectric test of the link from registration to the user agreement. It opens RegisterActivity
 * and clicks the agreement link, then checks that the recorded intent targets
 * RegisterAgreementActivity. It then builds that screen from the same intent and checks its title,
 * the asset page its WebView loaded, and that the page file exists in the bundled assets.
 */
package com.ixrara.school.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixrara.school.R;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegisterAgreementActivityTest {

	@Test
	public void agreementLinkShowsTheBundledAgreement() throws Exception {
		Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		register.findViewById(R.id.tv_agreement).performClick();
		// The click does not start anything for real; Robolectric records the intent, and this
		// call takes it from the queue.
		Intent opened = shadowOf(register).getNextStartedActivity();
		assertEquals(RegisterAgreementActivity.class.getName(), opened.getComponent().getClassName());

		// The activity is built from the captured intent, so it sees whatever extras
		// RegisterActivity put on it.
		Activity agreement = Robolectric.buildActivity(RegisterAgreementActivity.class, opened).setup().get();
		assertEquals(agreement.getString(R.string.menu_register_agreement),
				((TextView) agreement.findViewById(R.id.tv_title)).getText().toString());
		String url = shadowOf((WebView) agreement.findViewById(R.id.wv_operation)).getLastLoadedUrl();
		assertEquals("file:///android_asset/register_user_agreement.html", url);
		// Removing the asset URL prefix leaves the asset path, so this fails if the page is not
		// bundled; a read of at least zero means the file has at least one byte.
		try (InputStream page = agreement.getAssets().open(url.substring("file:///android_asset/".length()))) {
			assertTrue(page.read() >= 0);
		}
	}
}
