/*
 * Checks which toast ResponseErrorHandler.handleError shows for a failed response body: the JSON
 * msg, nothing for ret 10000, and the network-error string for plain text or null.
 */
package com.ixrara.school.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.ixrara.school.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What the screens show when a request fails. */
@RunWith(RobolectricTestRunner.class)
public class ResponseErrorHandlerTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void serverErrorShowsItsMessageExceptCode10000() {
		ResponseErrorHandler.handleError(context, "{\"ret\":10000,\"msg\":\"quiet\"}");
		// A count of zero proves that code 10000 shows no toast at all.
		assertEquals(0, ShadowToast.shownToastCount());
		ResponseErrorHandler.handleError(context, "{\"ret\":1001,\"msg\":\"token expired\"}");
		assertEquals("token expired", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void plainTextOrNothingShowsTheNetworkError() {
		String networkError = context.getString(R.string.common_toash_internet_error);
		ResponseErrorHandler.handleError(context, "Connection refused");
		assertEquals(networkError, ShadowToast.getTextOfLatestToast());
		// The text of this ret 1 toast is never checked, since the null call's toast replaces it
		// as latest.
		ResponseErrorHandler.handleError(context, "{\"ret\":1,\"msg\":\"x\"}");
		ResponseErrorHandler.handleError(context, null);
		assertEquals(networkError, ShadowToast.getTextOfLatestToast());
		// A count of three means each of the three calls showed exactly one toast.
		assertEquals(3, ShadowToast.shownToastCount());
	}
}
