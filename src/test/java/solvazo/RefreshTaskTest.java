package solvazo;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import solvazo.photo.PhotoRecord;

/** The refresh of the photos: they are read again, and the toolbar follows what the list holds (xvfb-run). */
class RefreshTaskTest {

	@Test
	void theRefreshEnablesProcessingOfTheLoadedPhotos() throws Exception {
		MainWindow window = MainWindowTest.build();
		// One record makes the list non-empty. Both buttons are disabled first, so the asserts
		// show that the refresh turned them on.
		window.getPhotoList().add(new PhotoRecord(new Object[0]));
		window.processButton.setEnabled(false);
		window.toolbar.editButton.setEnabled(false);
		RefreshTask task = new RefreshTask(window, "Refresh", "", true, true);
		task.run();
		task.get();
		// done() is queued to the event thread; this empty call waits until it has run.
		SwingUtilities.invokeAndWait(() -> {
		});
		assertTrue(window.processButton.isEnabled());
		assertTrue(window.toolbar.editButton.isEnabled());
		assertFalse(window.isBusy());
	}
}
