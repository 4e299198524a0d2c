/*
 * Checks that the sync worker renders a photo again when reading its file anew moves the photo's
 * mask. The anonymous PhotoRecord shifts the mask's X1 by 0.1 on each refresh and records
 * renderWithDefaults calls instead of rendering. doInBackground runs directly on the test thread,
 * so the list is complete when it returns.
 */
package solvazo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import solvazo.photo.PhotoList;
import solvazo.photo.PhotoRecord;

/** The sync of the photos with their files (xvfb-run). */
class PhotoSyncWorkerTest {

	@Test
	void aPhotoWhoseMaskTheSyncMovesIsRenderedAgain(@TempDir Path folder) throws Exception {
		MainWindow window = MainWindowTest.build();
		List<PhotoRecord> rendered = new ArrayList<>();
		PhotoRecord photo = new PhotoRecord(folder.toString()) {
			@Override
			public void refreshData(PhotoList photos) { // its file, read again, holds another mask
				super.refreshData(photos);
				getMaskState().setX1(getMaskState().getX1() + 0.1f);
			}

			@Override
			public void renderWithDefaults(PhotoList photos) {
				rendered.add(this);
			}
		};
		photo.setSourceFile(MainWindowTest.photo(folder, "frame0001.jpg"));
		window.getPhotoList().add(photo);
		new PhotoSyncWorker(window, "", "", false, window.getPhotoList(), null).doInBackground();
		assertEquals(List.of(photo), rendered);
	}
}
