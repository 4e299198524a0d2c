package solvazo;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The import that the watch folder's file asks for: a folder's photos copied into a project, the originals removed. */
class WatchFolderThreadTest {

	@Test
	void theWatchedFolderIsImportedAndItsOriginalsRemoved(@TempDir Path dir) throws Exception {
		MainWindow window = MainWindowTest.build();
		File source = dir.resolve("card").toFile();
		source.mkdirs();
		File photo = new File(source, "frame0001.jpg");
		ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "jpg", photo);
		File project = dir.resolve("project").toFile();
		window.importer.importFolder(source, project.getPath(), true, false);
		assertTrue(new File(project, "frame0001.jpg").isFile());
		// The original is already gone when the import returns.
		assertFalse(photo.exists());
		java.util.concurrent.CountDownLatch queued = new java.util.concurrent.CountDownLatch(1);
		MainWindow.taskQueue.submit(queued::countDown); // the folder's opening ends before its folder is removed
		// The wait's result is not checked: after 30 seconds the test ends either way.
		queued.await(30, java.util.concurrent.TimeUnit.SECONDS);
	}
}
