/*
 * Background task that loads one photo, the one at index in files, into a shared photo list and
 * reports progress to the processor that owns it. It builds the photo record, adds it to the list
 * and reads its metadata unless told to skip that. It then either loads a preview file and slot
 * image in single mode, or reloads a sized preview. Progress comes from the processor's executor,
 * so the count reflects how many tasks it still holds.
 */
package solvazo;

import java.io.File;

import solvazo.photo.PhotoList;
import solvazo.photo.PhotoRecord;
import solvazo.settings.LRTSettings;

import unnamed.BackgroundTask;
import unnamed.ImageErrorText;
import unnamed.ImageText;

class ImageLoadWorker extends BackgroundTask<String, Void> {
    final boolean skipMetadata;
    final String folderName;
    final PhotoList photos;
    final File file;
    final String prefix;
    final int index;
    final TimelapseProcessor owner;
    final int total;
    final File[] files;
    final boolean withPreview;
    final boolean singleMode;

    @Override
    protected String doInBackground() {
        try {
            File sourceFile = files[index];
            PhotoRecord photo = owner.app.app.createPhotoInfo(this.photos, sourceFile, null);
            this.photos.add(photo);
            if (!skipMetadata) {
                photo.readMetadata(this.photos);
            }

            if (singleMode) {
                photo.loadPreviewFile(photos, -1);
                photo.loadSlotAsync(photos, index, false, true);
            } else {
                // Preview height is the width divided by 1.5, a 3:2 frame, so a 600-pixel width
                // gives 400.
                photo.reloadPreview(this.photos, LRTSettings.getInstance().previewWidth, (int)((float)LRTSettings.getInstance().previewWidth / 1.5F), withPreview, -1);
            }

            // Files done is the array length minus what the executor still holds pending: with 100
            // files and 30 pending it reports 70 of total. The report is skipped when nothing is
            // pending.
            int pendingCount = files.length - owner.executor.getPendingCount();
            if (pendingCount < files.length) {
                owner.app.showProgress(folderName, prefix + "" + file.getName(), pendingCount, total);
            }
        } catch (InterruptedException ignore) {
            // Interruption returns the same text as success; only other exceptions return the
            // error text.
            return ImageText.decodeString("");
        } catch (Exception e) {
            return ImageErrorText.decodeString("");
        } finally {
            // Runs on every exit, including interruption and errors, so the task is marked done in
            // all cases.
            setDone(true);
        }

        return ImageText.decodeString("");
    }

    ImageLoadWorker(TimelapseProcessor owner, String name, String caption, boolean canCancel, File[] files,
                    int index, PhotoList photos, boolean skipMetadata, boolean singleMode, boolean withPreview,
                    String folderName, String prefix, File file, int total) {
        super(name, caption, canCancel);

        this.owner = owner;
        this.files = files;
        this.index = index;
        this.photos = photos;
        this.skipMetadata = skipMetadata;
        this.singleMode = singleMode;
        this.withPreview = withPreview;
        this.folderName = folderName;
        this.prefix = prefix;
        this.file = file;
        this.total = total;
    }
}
