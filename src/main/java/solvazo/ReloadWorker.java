/*
 * Background task that reports bad photos from the given list, then has the project manager create
 * a project in done(), so creation follows the report.
 */
package solvazo;

import solvazo.photo.PhotoList;

import unnamed.BackgroundTask;

class ReloadWorker extends BackgroundTask<String, Void> {
    final ProjectManager owner;
    final PhotoList photos;

    @Override
    protected String doInBackground() {
        owner.app.reportBadPhotos(photos);
        return com.drew.lang.AuX.H("");
    }

    @Override
    protected void done() {
        owner.createProject();
    }

    ReloadWorker(ProjectManager owner, String name, String caption, boolean canCancel, PhotoList photos) {
        super(name, caption, canCancel);
        this.owner = owner;
        this.photos = photos;
    }
}
