package solvazo;

import solvazo.photo.PhotoList;

import unnamed.BackgroundTask;
import unnamed.FinishText;
import unnamed.PointText;

/**
 * Worker Thread that shows a photo list and refreshes the controls.
 */
class LoadPhotoWorker extends BackgroundTask<String, Void> {
	/** List of photo items to use */
	final PhotoList photos;
	/** Associated main window */
	final MainWindow control;


	/**
	 * Create Load Photo Worker.
	 * 
	 * @param control Main Window
	 * @param tabTitle Identifying text to show on progress indicator
	 * @param message Message area text to show on progress indicator
	 * @param showProgress enable progress indication 
	 * @param photos the photos to display
	 */
	LoadPhotoWorker(final MainWindow control, final String tabTitle, final String message, final boolean showProgress, final PhotoList photos) {
		super(tabTitle, message, showProgress);
		this.control = control;
		this.photos = photos;
	}

	/**
	 * Show the photos and update the controls.
	 */
	@Override
	protected String doInBackground() {
		control.showPhotos(photos, false);
		control.setAutoApply(control.autoApplyCheck.isSelected());
		control.updateControls();
		control.showStatus(FinishText.text((Object) ""), "", 0, 0);
		return PointText.text("");
	}
}
