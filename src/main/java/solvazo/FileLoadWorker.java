/*
 * Background task that has the project manager export the photos of the given file. Once done, it
 * clears the progress display and refreshes the project count shown in the main window.
 */
package solvazo;

import java.io.File;

import unnamed.BackgroundTask;
import unnamed.ExportText;
import unnamed.MessageText;

class FileLoadWorker extends BackgroundTask<String, Void> {
    final ProjectManager owner;
    final File file;

    @Override
    protected String doInBackground() {
        owner.exportPhotos(file);
        return MessageText.decodeString("");
    }

    @Override
    protected void done() {
        // Zero of zero with an empty detail ends the progress report, the same call other tasks
        // make when they finish.
        owner.mainWindow.updateProgress(ExportText.decodeString(""), "", 0, 0);
        owner.mainWindow.setProjectCount(owner.countProjects());
    }

    FileLoadWorker(ProjectManager owner, String name, String caption, boolean canCancel, File file) {
        super(name, caption, canCancel);
        this.owner = owner;
        this.file = file;
    }
}
