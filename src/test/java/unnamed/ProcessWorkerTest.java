/*
 * Drives two background workers directly on the test thread. A ProcessWorker rewrites the values
 * of a window's ranged records and marks the photo list as changed. A single WorkerThread taken
 * from an ImageWorkerPool counts a small image's samples into the pool's shared histogram,
 * minimum, maximum and result arrays, and then returns itself to the idle stack.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import solvazo.MainWindow;

/** The background workers over a window's records and photos, and the image workers' pool (xvfb-run). */
class ProcessWorkerTest {

	@Test
	void eachRecordTakesTheBoundedMeanOfItsRangeAndTheWindowHasChanges(@TempDir Path folder) throws Exception {
		MainWindow window = WhiteBalancePanelTest.window(folder, 1);
		ProcessController controller = new ProcessController(window);
		ProcessController.Range range = new ProcessController.Range(0, 1, 0, 4);
		// Both records, 1.0 and 8.0, share one range, and both end at 4.0 as asserted below.
		controller.view.getRecords().add(new ProcessController.RangedRecord(1.0, range));
		controller.view.getRecords().add(new ProcessController.RangedRecord(8.0, range));
		ProcessWorker worker = new ProcessWorker(controller, "", "", false);
		// The background step and done are called in turn on this thread, so no executor is
		// needed; done must come second because it publishes the results to the window.
		worker.doInBackground();
		worker.done();
		assertEquals(4.0, controller.view.getRecords().get(0).value);
		assertEquals(4.0, controller.view.getRecords().get(1).value);
		assertTrue(window.getPhotoList().isDirty());
	}

	@Test
	void anImageWorkerCountsItsRowsAndGoesBackIdle() {
		ImageWorkerPool pool = new ImageWorkerPool(1, 4, 4, 1);
		// The pool holds one idle worker here, and it is popped off so that its fields can be set
		// by hand before run.
		WorkerThread worker = ImageWorkerPool.idleWorkers(pool)[0].pop();
		// Eight values at width 4 make two rows.
		worker.source = new TaskSource(new int[] { 0, 1, 2, 3, 3, 3, 9, 1 }, 4);
		worker.width = 4;
		worker.depth = 2;
		worker.run();
		// All eight values are counted into four bins: 0 once, 1 twice, 2 once, and the three 3s
		// together with the 9 in the top bin, giving 4.
		assertEquals(java.util.List.of(1, 2, 1, 4), java.util.Arrays.stream(ImageWorkerPool.histograms(pool)[0]).boxed().toList());
		assertEquals(0, ImageWorkerPool.minimums(pool)[0][0]);
		assertEquals(3, ImageWorkerPool.maximums(pool)[0][0]);
		assertEquals(2.0, ImageWorkerPool.results(pool)[0][0]);
		// After run the same worker is on top of the idle stack again, so it is ready for the next
		// task.
		assertSame(worker, ImageWorkerPool.idleWorkers(pool)[0].peek());
	}
}
