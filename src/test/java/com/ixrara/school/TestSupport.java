package com.ixrara.school;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.config.PropertiesLoader;
import com.ixrara.school.api.StoreApi;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

/**
 * The server that src/test/resources/system.properties points the app at, answering per path
 * what a test sets (404 otherwise), and a wait that idles the main looper until a condition holds.
 */
public final class TestSupport {
	private static final Map<String, String[]> answers = new ConcurrentHashMap<>();
	private static final Map<String, String> requests = new ConcurrentHashMap<>();
	private static HttpServer server;

	public static void start() throws Exception {
		// The maps are static, so one test's answers and requests must not reach the next.
		answers.clear();
		requests.clear();
		// The server takes STORE_URL's port, so the app's own requests arrive here. A port still
		// held makes create fail.
		int port = new URL(PropertiesLoader.getProperty("STORE_URL")).getPort();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			InputStream in = exchange.getRequestBody();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			// The body is read to the end before answering, so param sees the whole form.
			for (int n; (n = in.read(buf)) > 0;) {
				body.write(buf, 0, n);
			}
			// Only the last body per path is kept.
			requests.put(path, body.toString("UTF-8"));
			// An unset path answers 404 with a ret/msg body. CartOrderActivityTest reads its "no
			// such path" message.
			String[] answer = answers.getOrDefault(path, new String[] { "404", "{\"ret\":404,\"msg\":\"no such path\"}" });
			byte[] out = answer[1].getBytes(StandardCharsets.UTF_8);
			// The length is counted in UTF-8 bytes, not characters, so bodies with multi-byte text
			// are not cut short.
			exchange.sendResponseHeaders(Integer.parseInt(answer[0]), out.length);
			exchange.getResponseBody().write(out);
			exchange.close();
		});
		server.start();
		// StoreApi keeps the first context it is given; each test has a new application.
		Field instance = StoreApi.class.getDeclaredField("instance");
		instance.setAccessible(true);
		// This runs after start and before the test touches StoreApi, so the next use builds a new
		// instance.
		instance.set(null, null);
	}

	public static void stop() {
		// Stopping with no delay frees the port for the next test's start.
		server.stop(0);
	}

	/** The answer to requests for this path under the server's root, e.g. "/store-web/api/login". */
	public static void answer(String path, int status, String body) {
		answers.put(path, new String[] { String.valueOf(status), body });
	}

	/** A form parameter of the last request to path, or null when there was none. */
	public static String param(String path, String name) {
		String body = requests.get(path);
		if (body == null) {
			return null;
		}
		for (String pair : body.split("&")) {
			// A limit of 2 keeps any '=' inside the value. A name without '=' reads as "".
			String[] kv = pair.split("=", 2);
			// The first pair with the name wins.
			if (kv[0].equals(name)) {
				try {
					return URLDecoder.decode(kv.length > 1 ? kv[1] : "", "UTF-8");
				} catch (Exception e) {
					throw new AssertionError(e);
				}
			}
		}
		return null;
	}

	public static boolean requested(String path) {
		return requests.containsKey(path);
	}

	/** Idles the main looper until the condition holds, failing after ten seconds. */
	public static void waitFor(BooleanSupplier condition) {
		long deadline = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > deadline) {
				fail("condition not reached in time");
			}
			// Idling runs callbacks posted from background threads. The sleep gives those threads
			// time to work.
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
