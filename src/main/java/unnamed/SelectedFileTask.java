/*
 * Background task that scans the file currently chosen in the owner dialog's source chooser,
 * showing a loading state while the scan runs and restoring the cursor after it; done does
 * nothing.
 */
package unnamed;

import java.io.File;

public class SelectedFileTask extends BackgroundTask<String, Void> {

	public final ImportDialog owner;

	public SelectedFileTask(ImportDialog owner, String name, String desc, boolean locked) {
		super(name, desc,
				locked);
		this.owner = owner;
	}

	@Override
	public void done() {

	}

	@Override
	public String doInBackground() {
		// The loading state is shown before the scan and cleared after it returns.
		owner.showLoading();
		File selectedFile = owner.sourceChooser.getSelectedFile();
		owner.scanFolder(selectedFile);
		owner.restoreCursor();
		return ArcSegment.unscramble("");
	}

}
