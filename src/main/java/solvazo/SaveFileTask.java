/*
 * Background task submitted by FileChangeListener when the save prompt is answered yes. It clears
 * the shared confirmReload flag and turns loading off. It prepares the output folder only if a
 * source file exists, then loads the project from the two files.
 */
package solvazo;

import java.io.File;

import unnamed.BackgroundTask;
import unnamed.SaveTaskText;

class SaveFileTask extends BackgroundTask<String, Void> {

	final File targetFile;

	final File sourceFile;

	final FileChangeListener owner;

	@Override
	protected String doInBackground() {
		MainWindow.confirmReload = false;
		owner.mainFrame.setLoading(false);

		if (sourceFile != null)
			SolvaZoMain.getInstance().prepareOutputFolder();

		owner.mainFrame.loadProject(sourceFile, targetFile);

		return SaveTaskText.decode("");
	}

	SaveFileTask(FileChangeListener owner, String taskName, String taskDescription, boolean enableProgress, File sourceFile, File targetFile) {
		super(taskName, taskDescription, enableProgress);
		this.owner = owner;
		this.sourceFile = sourceFile;
		this.targetFile = targetFile;
	}

}
