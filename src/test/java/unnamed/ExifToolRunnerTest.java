/*
 * Tests the ExifTool runner from two sides. A live runner is sent thousands of requests that each
 * fail, and it must keep answering within a time limit. Separately, an OutputReaderTask is fed a
 * fixed string and must finish and queue the level it read from the trailing ready marker.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.StringReader;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.jupiter.api.Test;

class ExifToolRunnerTest {

	@Test
	void keepsAnsweringWhenExifToolWritesMoreErrorsThanItsPipeHolds() {
		ExifToolRunner runner = new ExifToolRunner(1);
		assertTrue(runner.start2());
		try {
			// each missing file makes ExifTool write an error line; unread, they fill its error pipe and it stops
			assertTimeoutPreemptively(Duration.ofSeconds(60), () -> {
				for (int i = 0; i < 3000; i++)
					runner.execute(new String[] { "/nonexistent/a-missing-photo-with-a-long-name-" + i + ".jpg" });
			});
		} finally {
			// Stopping in finally ends the external process even when the timeout has already
			// failed the test.
			runner.stopProcess();
		}
	}

	@Test
	void theReaderEndsWhenTheOutputEndsRightAfterAMarker() throws Exception {
		BlockingQueue<ImageEntry> queue = new LinkedBlockingQueue<>();
		// The input ends right after the {ready7} marker with no newline, so the reader must
		// finish at end of stream; the 7 in the marker comes back as the queued entry's level.
		Thread thread = new Thread(new OutputReaderTask(queue, new BufferedReader(new StringReader("done{ready7}"))));
		// A daemon thread cannot keep the JVM running if the reader never returns.
		thread.setDaemon(true);
		thread.start();
		// join waits at most five seconds, so a reader stuck at the end of the stream fails the
		// isAlive check instead of hanging the test.
		thread.join(5000);
		assertFalse(thread.isAlive());
		assertEquals(7, queue.take().getLevel());
	}
}
