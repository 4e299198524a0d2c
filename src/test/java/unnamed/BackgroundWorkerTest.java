/*
 * Runs a BackgroundWorker subclass once to success and once to failure. Steps publishes 1 to 3,
 * sets progress to 100, and either returns ok or throws. done completes a future with the result,
 * the error, whether it ran on the event thread, and isDone; the test waits on that future for up
 * to ten seconds.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class BackgroundWorkerTest {

	/** A worker that publishes its steps and reports its result, or its failure, on the event thread. */
	static class Steps extends BackgroundWorker<String, Integer> {
		final boolean fail;
		final List<Integer> published = new ArrayList<>();
		final CompletableFuture<Object[]> finished = new CompletableFuture<>();

		Steps(boolean fail) {
			this.fail = fail;
		}

		@Override
		public String doInBackground() throws Exception {
			for (int i = 1; i <= 3; i++)
				publish(i);
			setProgress(100);
			if (fail)
				throw new Exception("broken");
			return "ok";
		}

		@Override
		public void onPublish(List<Integer> list) {
			published.addAll(list);
		}

		@Override
		public void done(String result, Exception error, boolean cancelled) {
			finished.complete(new Object[] {result, error, SwingUtilities.isEventDispatchThread(), isDone()});
		}
	}

	@Test
	void runsInTheBackgroundAndReportsOnTheEventThread() throws Exception {
		Steps ok = new Steps(false);
		ok.execute();
		Object[] r = ok.finished.get(10, TimeUnit.SECONDS);
		assertEquals("ok", r[0]);
		assertNull(r[1]);
		assertEquals(true, r[2]);
		assertEquals(true, r[3]);
		// An empty task on the event thread is awaited before published is read, so any queued
		// onPublish call has run by then.
		SwingUtilities.invokeAndWait(() -> { });
		assertEquals(List.of(1, 2, 3), ok.published);

		Steps bad = new Steps(true);
		bad.execute();
		r = bad.finished.get(10, TimeUnit.SECONDS);
		// A thrown exception leaves the result null and arrives as the error instead.
		assertNull(r[0]);
		assertTrue(r[1] instanceof Exception);
	}
}
