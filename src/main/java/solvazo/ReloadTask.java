/*
 * Background task that clears the folder model, updates the controls and rebuilds the cache in
 * that order, then returns a fixed result string.
 */
package solvazo;

import unnamed.BackgroundTask;
import unnamed.ReloadText;

class ReloadTask extends BackgroundTask<String, Void> {

	final MainWindow mainFrame;

	@Override
	protected String doInBackground() {
		mainFrame.folderModel.clear();
		mainFrame.updateControls();
		mainFrame.rebuildCache();

		return ReloadText.decode("");
	}

	ReloadTask(MainWindow mainFrame, String taskName, String taskDescription, boolean enableProgress) {
		super(taskName, taskDescription, enableProgress);
		this.mainFrame = mainFrame;
	}
}
