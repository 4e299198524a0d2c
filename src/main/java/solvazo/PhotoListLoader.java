/*
 * Rebuilds the main window's photoList in the background from getPhotos(), reporting progress once
 * per photo, then enables the start button and resets progress.
 */
package solvazo;

import com.twelvemonkeys.util.BeanMap;

import solvazo.photo.PhotoList;
import solvazo.photo.PhotoRecord;
import unnamed.BackgroundTask;
import unnamed.PropertyStore;
import unnamed.Titles;

/**
 * Worker that rebuilds the main window's photo list from its photos,
 * reporting progress for each photo.
 */
class PhotoListLoader extends BackgroundTask<String, Void> {
	final MainWindow owner;

	@Override
	protected String doInBackground() {
		this.owner.setProgress(Titles.text(""), Messages.translate(BeanMap.M("")), 0, this.owner.getPhotos().size());
		// The old list is replaced before filling starts, so readers of owner.photoList during the
		// run see the new, partly filled one.
		this.owner.photoList = new PhotoList();
		this.owner.photoList.setProperties(new PropertyStore(this.owner.getPhotos().getProperties()));
		this.owner.photoList.getCurveSet().setProperties(this.owner.photoList.getProperties());
		for (int ix = 0; ix < this.owner.getPhotos().size(); ix++) {
			// Reported before each add, so progress runs from 0 to size minus 1; with no photos
			// the loop is skipped.
			this.owner.setProgress(Titles.text(""), Messages.translate(BeanMap.M("")), ix, this.owner.getPhotos().size());
			PhotoRecord photo = this.owner.getPhotos().get(ix);
			this.owner.photoList.add(photo);
		}
		// Swing components belong to the event thread, so the enable is posted there.
		MainWindow.runOnEventThread(() -> this.owner.controls.startButton.setEnabled(true));
		this.owner.setProgress(Titles.text(""), "", 0, 0);

		return BeanMap.M("");
	}

	PhotoListLoader(MainWindow owner, String title, String message, boolean cancelable) {
		super(title, message, cancelable);
		this.owner = owner;
	}
}
