package solvazo;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The toolbar's Close: the open folder is closed and the folders' previews are dropped (under xvfb-run). */
class ReloadTaskTest {

	@Test
	void closeEndsTheOpenFolder(@TempDir Path dir) throws Exception {
		MainWindow window = MainWindowTest.build();
		window.openFolder(dir.toFile());
		// A preview is stored so the assert shows that Close drops it.
		window.directoryPreviews.put(dir.toString(), new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB));
		// The task is given the close button's own text as its name.
		ReloadTask task = new ReloadTask(window, window.toolbar.closeButton.getText(), "", true);
		task.run();
		task.get();
		assertNull(window.getFolderPath());
		assertTrue(window.directoryPreviews.isEmpty());
		// The wait is capped at 30 s and its result is not checked; the test ends either way.
		java.util.concurrent.CountDownLatch queued = new java.util.concurrent.CountDownLatch(1);
		MainWindow.taskQueue.submit(queued::countDown); // the folder's opening ends before its folder is removed
		queued.await(30, java.util.concurrent.TimeUnit.SECONDS);
	}
}
