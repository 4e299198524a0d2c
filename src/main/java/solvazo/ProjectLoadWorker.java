/*
 * Background task that loads a project file into the main window. Photos load first, then the
 * settings from the same file, then a photo reload, a view reset, a project count update and
 * selection of the first row.
 */
package solvazo;

import java.io.File;

import unnamed.BackgroundTask;
import unnamed.LoadText;
import unnamed.ProjectText;

class ProjectLoadWorker extends BackgroundTask<String, Void> {
    final File file;
    final ProjectManager owner;

    @Override
    protected String doInBackground() {
        owner.loadPhotos(file, owner.mainWindow.getPhotoList());
        owner.mainWindow.updateProgress(ProjectText.decodeString(""), "", 0, 0);
        // Settings are read after the photos load, so they apply to the filled list.
        SolvaZoMain.loadSettings(file, owner.mainWindow.getPhotoList(), false);
        owner.mainWindow.reloadPhotos(true, true, owner.mainWindow.getPhotoList(), false);
        owner.mainWindow.resetView();
        owner.mainWindow.setProjectCount(owner.countProjects());

        // Selection is queued on the event thread, so it follows the table changes already queued
        // there.
        MainWindow.invokeLater(() -> owner.mainWindow.getPhotoTable().getSelectionModel().setSelectionInterval(0, 0));

        owner.mainWindow.updateProgress(LoadText.decodeString(""), "", 0, 0);
        return ProjectText.decodeString("");
    }

    @Override
    protected void done() {
    }

    ProjectLoadWorker(ProjectManager owner, String name, String caption, boolean canCancel, File file) {
        super(name, caption, canCancel);
        this.owner = owner;
        this.file = file;
    }
}
