/*
 * Background task that rebuilds the info of every photo in a list from its source file. It keeps
 * each photo's contrast, temperature offset and shadow level and, if a name is given, sets it as
 * the lens name. Photos whose files are gone are dropped. Mask corners are recorded before the
 * rebuild and compared after the window updates the photos; any photo whose mask changed is
 * re-rendered with defaults. When done, it resets the view and queues a settings-apply task.
 */
package solvazo;

import java.io.File;

import solvazo.photo.PhotoList;
import solvazo.photo.PhotoRecord;
import solvazo.photo.ReferencePoints;

import unnamed.BackgroundTask;
import unnamed.SyncStatusText;
import unnamed.SyncText;

class PhotoSyncWorker extends BackgroundTask<String, Void> {
    final MainWindow owner;
    final PhotoList photos;
    final String customName;

    @Override
    protected String doInBackground() {
        try {
            owner.updateProgress(SyncText.decodeString(""), "", 0, 0);
            boolean anyChanges = false;

            ReferencePoints[] referencePoints = new ReferencePoints[this.photos.size()];

            // Stops early on interruption or cancellation, but the second pass and the final
            // refresh still run.
            for (int i = 0; i < this.photos.size() && !Thread.currentThread().isInterrupted() && !this.isCancelled(); i++) {
                PhotoRecord photo = this.photos.get(i);
                File sourceFile = photo.getSourceFile();
                if (!sourceFile.exists()) {
                    // Decrementing i makes the next pass look at the photo that shifted into this
                    // slot.
                    this.photos.remove(i);
                    --i;
                } else {
                    // These three values are saved before createPhotoInfo rebuilds the record and
                    // set back afterwards, so they survive the rebuild.
                    Double zoomLevel = photo.getContrast();
                    Double colorShift = photo.getTempOffset();
                    Double brightness = photo.getShadowLevel();
                    // Records the mask corners and slot state for the comparison in the second
                    // pass.
                    referencePoints[i] = new ReferencePoints(photo.getMaskState().getX1(), photo.getMaskState().getY1(), photo.getMaskState().getX2(), photo.getMaskState().getY2(), photo.isSlotLoaded());

                    // Whichever photo ends up at index 0 is marked as first in the list.
                    if (i == 0) {
                        this.photos.markFirst(sourceFile);
                    }

                    owner.app.createPhotoInfo(owner.getPhotoList(), sourceFile, photo);
                    photo.setContrast(zoomLevel);
                    photo.setTempOffset(colorShift);
                    photo.setShadowLevel(brightness);

                    if (customName != null) {
                        photo.setLensName(customName);
                    }

                    owner.updateProgress(SyncStatusText.decodeString(""), Messages.translate(SyncText.decodeString("")), i, owner.getPhotoList().size());

                    int rowNo = i;
                    MainWindow.invokeLater(() -> ((PhotoTableModel)owner.photoTable.getModel()).fireTableRowsUpdated(rowNo, rowNo));
                    owner.updateControls();
                }
            }

            owner.updatePhotos(false, owner.getPhotoList());

            for (int i = 0; i < this.photos.size(); ++i) {
                PhotoRecord photo = this.photos.get(i);
                owner.updateProgress(SyncStatusText.decodeString(""), Messages.translate(SyncText.decodeString("")), i, owner.getPhotoList().size());
                // Only photos with a recorded reference whose mask no longer matches it are
                // re-rendered.
                if (photo != null && photo.getMaskState() != null && referencePoints != null && referencePoints[i] != null && !photo.getMaskState().sameAs(referencePoints[i])) {
                    this.photos.get(i).renderWithDefaults(owner.getPhotoList());
                    anyChanges = true;
                }
            }

            owner.getPhotoList().refreshAll();
            owner.finishLoading();
        } catch (Throwable e) {
            Log.logError(SyncStatusText.decodeString(""), e);
        }

        return SyncText.decodeString("");
    }

    @Override
    protected void done() {
        owner.updateProgress(SyncStatusText.decodeString(""), "", 0, 0);
        owner.resetView();

        // The apply task is stored on the window as well as queued, which gives other code a
        // handle to it.
        owner.applyTask = new ApplySettingsTask(this, SyncText.decodeString(""), Messages.translate(SyncStatusText.decodeString("")), true);
        MainWindow.taskQueue.submit(owner.applyTask);
        owner.refreshStats();
        owner.setPreviewEnabled(false);
        owner.finishImport();
    }

    PhotoSyncWorker(MainWindow owner, String name, String caption, boolean canCancel, PhotoList photos, String customName) {
        super(name, caption, canCancel);
        this.owner = owner;
        this.photos = photos;
        this.customName = customName;
    }
}
