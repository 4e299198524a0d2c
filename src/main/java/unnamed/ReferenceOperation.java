package unnamed;

import java.util.function.Consumer;

import solvazo.SolvaZoMain;
import solvazo.photo.PhotoList;
import solvazo.photo.PhotoRecord;

/**
 * The window's reference command: the photos take the settings of the first of them, their reference.
 */
public class ReferenceOperation implements Consumer<PhotoList> {

	@Override
	public void accept(PhotoList photos) {
		// An empty list has no reference, so nothing changes.
		if (photos.isEmpty())
			return;
		PhotoRecord reference = photos.get(0);
		// The reference itself is skipped, by identity.
		for (PhotoRecord photo : photos)
			if (photo != reference)
				SolvaZoMain.mainWindow.applySettings(photo, reference, false);
	}
}
