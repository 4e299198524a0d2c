package unnamed;

import java.util.function.Consumer;

import solvazo.photo.PhotoList;
import solvazo.photo.PhotoRecord;

/**
 * The window's selection command: the photos are selected.
 */
public class SelectionOperation implements Consumer<PhotoList> {

	@Override
	public void accept(PhotoList photos) {
		// Only sets the flag; photos already selected stay so, and none are cleared.
		for (PhotoRecord photo : photos)
			photo.setSelected(true);
	}
}
