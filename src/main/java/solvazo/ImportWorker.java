/*
 * Background task that runs the main window's folder import with the options captured at
 * construction. It ends the loading state whether or not the import finished.
 */
package solvazo;

import java.io.File;
import java.util.Vector;

import unnamed.BackgroundTask;
import unnamed.DoneText;
import unnamed.StatusText;

class ImportWorker extends BackgroundTask<String, Void> {
	final boolean verify;
	final Vector files;
	final boolean skipHidden;
	final File folder;
	final int mode;
	final boolean recursive;
	final MainWindow control;
	final boolean copyFiles;
	final boolean keepExisting;

	
	ImportWorker(final MainWindow control, final String tabTitle, final String message, final boolean showProgress, Vector files, File folder, boolean recursive, boolean keepExisting, boolean copyFiles, boolean skipHidden, int mode, boolean verify) {
		super(tabTitle, message, showProgress);
		this.control = control;
		this.files = files;
		this.folder = folder;
		this.recursive = recursive;
		this.keepExisting = keepExisting;
		this.copyFiles = copyFiles;
		this.skipHidden = skipHidden;
		this.mode = mode;
		this.verify = verify;
	}

	@Override
	protected String doInBackground() {
		final boolean completed = control.processFolder(files, folder, recursive, keepExisting, copyFiles, skipHidden, mode, verify);
		// An incomplete import skips onLoaded and returns the status text at once.
		if (!completed) {
			control.endLoading();
			return StatusText.text((Object) "");
		} else {
			control.onLoaded();
			// Keeps the loaded state showing for one second before endLoading is called. An
			// interruption only cuts that pause short.
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
			}
			control.endLoading();
			return DoneText.text((Object) "");
		}
	}
}
