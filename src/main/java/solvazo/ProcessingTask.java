package solvazo;

import java.io.File;

import unnamed.BackgroundTask;

/**
 * The batch job that converts the photos of a folder into DNGs in place of the originals.
 */
class ProcessingTask extends BackgroundTask<String, Void> {
	final TimelapseProcessor owner;
	final File folder;

	ProcessingTask(TimelapseProcessor owner, String title, String message, boolean showProgress, File folder) {
		super(title, message, showProgress);
		this.owner = owner;
		this.folder = folder;
	}

	@Override
	protected String doInBackground() {
		owner.replaceOriginals(folder, this);
		// The result is an empty string; the work shows in the folder's files.
		return "";
	}

	@Override
	protected void done() {
		// Frees the folder once the task ends, whatever the processing did.
		owner.app.setFolderBusy(folder, false);
	}
}
