/*
 * Downloads a 20000-byte body from TestSupport's server into the app's cache directory through
 * HttpDownloader, and a Recorder logs each callback. The first test checks the order start,
 * progress, success, and the bytes written to the file. The second cancels from the first progress
 * callback. It then runs a second, uncancelled download to completion before checking that the
 * cancelled Recorder heard nothing more.
 */
package com.common.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.config.PropertiesLoader;
import com.ixrara.school.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The update download: progress, then the written file; a cancelled download reports nothing more. */
@RunWith(RobolectricTestRunner.class)
public class HttpDownloaderTest {
	private static final String PATH = "/store-web/files/app.apk";
	private String content;

	private static class Recorder extends HttpResponseHandler<File> {
		final List<String> events = new ArrayList<>();
		File file;

		@Override
		public void onStart() {
			events.add("start");
		}

		@Override
		public void onLoading(long count, long current) {
			events.add(current + "/" + count);
		}

		@Override
		public void onSuccess(File f) {
			file = f;
			events.add("success");
		}
	}

	@Before
	public void setUp() throws Exception {
		TestSupport.start();
		StringBuilder body = new StringBuilder();
		// The digits 0 to 9 repeat for 20000 ASCII characters, so 20000 bytes, which is the count
		// the final progress line shows.
		for (int i = 0; i < 20000; i++) {
			body.append(i % 10);
		}
		content = body.toString();
		TestSupport.answer(PATH, 200, content);
	}

	@After
	public void tearDown() {
		TestSupport.stop();
	}

	private DownloadTask download(String name, Recorder recorder) {
		return new HttpDownloader().download(PropertiesLoader.getProperty("STORE_URL") + "files/app.apk",
				new File(RuntimeEnvironment.getApplication().getCacheDir(), name).getPath(), recorder);
	}

	@Test
	public void writesTheFileAfterProgress() throws Exception {
		Recorder recorder = new Recorder();
		download("install.apk", recorder);
		TestSupport.waitFor(() -> recorder.file != null);
		List<String> events = recorder.events;
		assertEquals("start", events.get(0));
		// The last progress report, just before success, has current equal to count.
		assertEquals("20000/20000", events.get(events.size() - 2));
		assertEquals("success", events.get(events.size() - 1));
		assertEquals(content, new String(Files.readAllBytes(recorder.file.toPath()), "UTF-8"));
	}

	@Test
	public void cancelStopsTheCallbacks() {
		// A one-element array lets the anonymous Recorder reach the task, which is only stored
		// once download returns.
		DownloadTask[] task = new DownloadTask[1];
		Recorder cancelled = new Recorder() {
			@Override
			public void onLoading(long count, long current) {
				super.onLoading(count, current);
				task[0].cancel();
			}
		};
		task[0] = download("cancelled.apk", cancelled);
		// The two events are start and the first progress report, during which cancel ran.
		TestSupport.waitFor(() -> cancelled.events.size() == 2);
		Recorder other = new Recorder();
		download("other.apk", other);
		// Waiting for the other download gives the cancelled one time to deliver anything left;
		// the test then expects nothing more from it.
		TestSupport.waitFor(() -> other.file != null);
		assertEquals(2, cancelled.events.size());
		assertTrue(cancelled.file == null);
	}
}
