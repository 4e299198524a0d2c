/*
 * Background task for a changed folder. It clears the loading and busy state, empties the cache
 * and loads both folders, then queues opening the first folder as a project.
 */
package solvazo;

import java.io.File;

import unnamed.BackgroundTask;

class ReloadFolderWorker extends BackgroundTask<String, Void> {
	final FileChangeListener listener;
	final File secondFolder;
	final File folder;
	
	ReloadFolderWorker(final FileChangeListener listener, final String tabTitle, final String message, final boolean showProgress, final File folder, final File secondFolder) {
		super(tabTitle, message, showProgress);
		this.listener = listener;
		this.folder = folder;
		this.secondFolder = secondFolder;
	}
	@Override
	protected String doInBackground() {
		MainWindow.loading = false;
		listener.mainFrame.setBusy(false);
		listener.mainFrame.clearCache();
		listener.mainFrame.loadFolders(folder, secondFolder);
		final File copy = folder;
		// Opening is queued rather than run here, so it happens after loadFolders has returned.
		MainWindow.runLater(new Runnable() {
			@Override
			public void run() {
				listener.mainFrame.projectManager.openProject(copy, false, false);
			}
		});

		MainWindow.loading = false;
		
		return com.drew.lang.AuX.H("");
	}
}
