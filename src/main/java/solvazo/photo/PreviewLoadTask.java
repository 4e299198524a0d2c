/*
 * Loads one photo's cached preview on a background worker and names the file being loaded on the
 * shared loading task while it runs.
 */
package solvazo.photo;

import solvazo.Log;
import solvazo.SolvaZoMain;
import unnamed.BackgroundTask;

/** Loads a photo's cached preview in the background. */
public class PreviewLoadTask extends BackgroundTask<Object, Object> {

	private final PhotoRecord photo;
	private final PhotoList photos;
	private final int index;

	public PreviewLoadTask(PhotoRecord photo, String title, String text, boolean indeterminate, PhotoList photos, int index) {
		super(title, text, indeterminate);
		this.photo = photo;
		this.photos = photos;
		this.index = index;
	}

	@Override
	protected Object doInBackground() throws Exception {
		SolvaZoMain.getLoadingTask().setFile(photo.getSourceFile());
		try {
			photo.loadAndCache(photos, index, false, true);
		} finally {
			SolvaZoMain.getLoadingTask().setFile(null);
			photo.setBusy(false);
		}
		return null;
	}
}
