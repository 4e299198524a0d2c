package solvazo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A change of folder in the chooser, with the changes kept: the chosen folder is opened (under xvfb-run). */
class SaveFileTaskTest {

	@Test
	void theChosenFolderIsOpened(@TempDir Path dir) throws Exception {
		MainWindow window = MainWindowTest.build();
		// The last argument is the folder the task opens.
		SaveFileTask task = new SaveFileTask(new FileChangeListener(window), "", "", false, null, dir.toFile());
		task.run();
		task.get();
		assertEquals(dir.toString(), window.getFolderPath());
		// Waits at most 30 s for the queue to reach this marker; the result of await is not
		// checked.
		CountDownLatch queued = new CountDownLatch(1);
		MainWindow.taskQueue.submit(queued::countDown); // the folder's opening ends before its folder is removed
		queued.await(30, TimeUnit.SECONDS);
	}
}
