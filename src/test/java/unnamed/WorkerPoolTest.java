package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.jupiter.api.Test;

/** The sequence exporter's pool: its workers run every queued frame, each worker its own queue. */
class WorkerPoolTest {

	@Test
	void runsEveryQueuedTaskAndEnds() throws Exception {
		// Two workers share the five tasks.
		WorkerPool pool = new WorkerPool("export", 2);
		// A concurrent set, because both workers add to it from their own threads.
		Set<Integer> done = ConcurrentHashMap.newKeySet();
		for (int i = 0; i < 5; i++) {
			final int frame = i;
			pool.submitLast(new BackgroundTask<String, Void>("", "", true) {
				@Override
				protected String doInBackground() {
					done.add(frame);
					setVisible(true); // a finished frame, as exportFrame marks it
					return "";
				}
			}, i);
		}
		// All five tasks are queued before any runs.
		assertEquals(5, pool.countQueued());
		// Running with true waits for every queued task, and true is expected back.
		assertTrue(pool.runAndAwait(true));
		assertEquals(Set.of(0, 1, 2, 3, 4), done);
		assertFalse(pool.hasWork());
	}
}
