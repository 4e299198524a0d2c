package solvazo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The batch's save job on a folder of photos: its photos come into the window, the folder is done (xvfb-run). */
class SaveWorkerTest {

	@Test
	void theBatchLoadsTheFolderIntoTheWindowAndEnds(@TempDir Path dir) throws Exception {
		MainWindow window = MainWindowTest.build();
		for (String name : new String[] {"frame0001.jpg", "frame0002.jpg"})
			ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "jpg", dir.resolve(name).toFile());
		// The folder is marked busy before the worker runs, and the asserts expect the run to end
		// with the mode state no longer running.
		window.setFolderBusy(dir.toFile(), true);
		SaveWorker worker = new SaveWorker(window.batch, "Save", "", true, "Save", dir.toFile(), false, false, false);
		// run() does the work on the test thread, and get() returns its result.
		worker.run();
		worker.get();
		for (int i = 0; i < 50 && MainWindow.modeState.isRunning(); i++)
			Thread.sleep(100); // done() runs on the event thread after get()
		// Both JPEGs in the folder are loaded into the window.
		assertEquals(2, window.getPhotoList().size());
		assertFalse(MainWindow.modeState.isRunning());
	}
}
