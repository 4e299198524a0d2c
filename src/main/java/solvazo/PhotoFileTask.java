package solvazo;

import java.io.File;
import java.util.Arrays;

import unnamed.BackgroundTask;

/**
 * Adds one photo file of a folder to the open project, in the background; its step is the file's place among the folder's files.
 */
class PhotoFileTask extends BackgroundTask<String, Void> {
	final SolvaZoMain main;
	final File photoFile;

	PhotoFileTask(SolvaZoMain main, String title, String text, boolean indeterminate, File photoFile, File[] files) {
		super(title, text, indeterminate);
		this.main = main;
		this.photoFile = photoFile;
		setStepCount(files.length);
		// The step is the file's position in files, or -1 when the file is not among them.
		setCurrentStep(Arrays.asList(files).indexOf(photoFile));
	}

	@Override
	protected String doInBackground() {
		main.addFileToProject(photoFile);
		return photoFile.getName();
	}
}
