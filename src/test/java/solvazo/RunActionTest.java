/*
 * Clicks the File menu item whose action is a RunAction and checks that a ProcessPhotosTask
 * appears in the shared task queue.
 */
package solvazo;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.CountDownLatch;

import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** The File menu's "Preview" queues the preview of the selected photos, as the toolbar's button does (xvfb-run). */
class RunActionTest {

	@Test
	void thePreviewItemQueuesTheSelectedPhotosPreview() throws Exception {
		MainWindow window = MainWindowTest.build();
		CountDownLatch hold = new CountDownLatch(1);
		// This task is submitted first and waits on the latch until finally counts it down. It
		// keeps the queue busy while the test looks for the preview task.
		MainWindow.taskQueue.submit(() -> {
			try {
				hold.await();
			} catch (InterruptedException e) {
			}
		});
		try {
			SwingUtilities.invokeAndWait(() -> {
				for (java.awt.Component c : window.menus.fileMenu.getMenuComponents())
					if (c instanceof JMenuItem && ((JMenuItem) c).getAction() instanceof RunAction)
						((JMenuItem) c).doClick();
			});
			assertTrue(MainWindow.taskQueue.tasks.stream().anyMatch(t -> t instanceof ProcessPhotosTask));
		} finally {
			hold.countDown();
		}
	}
}
