/*
 * Checks that HttpClient.post sends form parameters to TestSupport's local server and reports back
 * through the handler. The order is onStart, then onSuccess for status 200, or onFailure with the
 * status and the raw body otherwise, with errorNo 0 when no connection is made. The handler
 * appends each callback to events, so a whole run is compared as one string. post then waits for
 * two events, and waitFor idles the main looper meanwhile so callbacks posted there can run.
 */
package com.common.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.app.config.PropertiesLoader;
import com.ixrara.school.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

/** The HTTP layer under StoreApi: background request, callbacks in order on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {
	private final List<String> events = new ArrayList<>();

	private final HttpResponseHandler<String> handler = new HttpResponseHandler<String>() {
		private void add(String event) {
			// A callback that runs on another thread carries the prefix, which makes the string
			// comparisons below fail.
			events.add((Looper.myLooper() == Looper.getMainLooper() ? "" : "off main: ") + event);
		}

		@Override
		public void onStart() {
			add("start");
		}

		@Override
		public void onSuccess(String body) {
			add("success " + body);
		}

		@Override
		public void onFailure(Throwable t, int errorNo, String strMsg) {
			add("failure " + errorNo + " " + strMsg);
		}
	};

	@Before
	public void setUp() throws Exception {
		TestSupport.start();
	}

	@After
	public void tearDown() {
		TestSupport.stop();
	}

	private void post(String url) {
		RequestParams params = new RequestParams();
		params.put("phone", "138 0000");
		// TestSupport.param decodes a bare "token=" to an empty string, so the assertNull below
		// requires a null value to send no token pair at all.
		params.put("token", null);
		new HttpClient().post(url, params, handler);
		// The two events are onStart and one outcome callback.
		TestSupport.waitFor(() -> events.size() == 2);
	}

	@Test
	public void statusDecidesBetweenSuccessAndFailureWithTheBody() {
		String url = PropertiesLoader.getProperty("STORE_URL") + "api/echo";
		TestSupport.answer("/store-web/api/echo", 200, "{\"ret\":10000}");
		post(url);
		assertEquals("[start, success {\"ret\":10000}]", events.toString());
		assertEquals("138 0000", TestSupport.param("/store-web/api/echo", "phone"));
		assertNull(TestSupport.param("/store-web/api/echo", "token"));
		// Both posts share events, so it is cleared before the second.
		events.clear();
		TestSupport.answer("/store-web/api/echo", 500, "{\"ret\":500,\"msg\":\"down\"}");
		post(url);
		assertEquals("[start, failure 500 {\"ret\":500,\"msg\":\"down\"}]", events.toString());
	}

	@Test
	public void refusedConnectionFailsWithZero() throws Exception {
		int port;
		// The port is freed when the socket closes, so the request finds no listener; the message
		// after the 0 varies, hence startsWith.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		post("http://127.0.0.1:" + port + "/store-web/api/echo");
		assertEquals("start", events.get(0));
		assertTrue(events.get(1).startsWith("failure 0 "));
	}
}
