/*
 * Background task that processes photos from a PhotoList for one row index through the folder
 * model, optionally resetting the view first. Failures become an error dialog and a log entry
 * without rethrowing. If photos are loaded the selection is refreshed, and progress is cleared.
 * Unless the keep-open box is checked, the code below may then start a FadeWorker on the
 * background pool.
 */
package solvazo;

import com.twelvemonkeys.io.SubStream;

import unnamed.BackgroundTask;
import unnamed.LoadTaskText;
import solvazo.photo.PhotoList;

class PhotoLoadTask2 extends BackgroundTask<String, Void> {

	final MainWindow mainFrame;
	final boolean reloadFirst;
	final PhotoList photoSource;
	final int rowIndex;

	@Override
	protected String doInBackground() {

		if (reloadFirst)
			mainFrame.resetView();
		else
			Log.log(SubStream.H(""));

		try {
			Log.log(LoadTaskText.decode(""));
			this.mainFrame.folderModel.processPhoto(photoSource, rowIndex);

		} catch (Exception e) {
			mainFrame.showError(Messages.translate(SubStream.H("")), Messages.translate(LoadTaskText.decode("")));
			Log.logError(SubStream.H(""), e);
		}

		if (mainFrame.isPhotosLoaded()) {
			mainFrame.refreshSelection();

		}

		mainFrame.setProgress(LoadTaskText.decode(""), "", 0, 0);

		if (mainFrame.keepOpenBox.isSelected())
			return SubStream.H("");

		// a row index of -1 means the whole folder was processed
		if (this.rowIndex == -1) {
			mainFrame.currentTask = new FadeWorker(this, LoadTaskText.decode(""), null, true);
			MainWindow.backgroundPool.submit(mainFrame.currentTask);
		}

		return SubStream.H("");
	}

	PhotoLoadTask2(MainWindow mainFrame, String taskName, String taskDescription, boolean enableProgress, boolean reloadFirst, PhotoList photoSource, int rowIndex) {
		super(taskName, taskDescription, enableProgress);
		this.mainFrame = mainFrame;
		this.reloadFirst = reloadFirst;
		this.photoSource = photoSource;
		this.rowIndex = rowIndex;
	}

}
