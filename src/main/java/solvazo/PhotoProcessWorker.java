/*
 * Background task that sends the selected photos' file paths to the registry server in batches,
 * with the folder path and an optional thumbnail flag as leading arguments. After each photo it
 * clears that photo's status text and advances the progress display. After the last batch it
 * refreshes the photos, reports bad ones, clears the status and releases the window's working
 * flag. Cancellation or interruption ends the loop before the next photo and skips that cleanup.
 */
package solvazo;

import java.io.File;
import java.util.Vector;

import solvazo.photo.PhotoList;
import solvazo.photo.PhotoRecord;

import unnamed.BackgroundTask;
import unnamed.BatchText;

class PhotoProcessWorker extends BackgroundTask<String, Void> {
    final boolean embedThumbnails;
    final String folderPath;
    /**
     * Number of photo indices between forced sends.
     */
    final int batchSize = 10;
    final MainWindow owner;

    @Override
    protected String doInBackground() {
        String subPath = folderPath;
        String prefix = "";
        if (subPath.startsWith("")) {
            prefix = "";
            subPath = subPath.substring(1);
        }

        Log.log("" + prefix + subPath);
        Vector<File> files = new Vector<>();

        PhotoList photos = owner.app.getSelectedPhotos();
        for (int i = 0; i < photos.size(); i++) {
            if (Thread.currentThread().isInterrupted() || isCancelled()) {
                return de.schlichtherle.xml.COn.H("");
            }

            PhotoRecord photo = photos.get(i);
            File photoFile = photo.getSourceFile();
            files.add(photoFile);

            // A batch is sent when i is a positive multiple of 10 or the last index. With 25
            // photos it sends at i = 10 (11 paths), i = 20 (10 paths) and i = 24 (4 paths).
            if (i > 0 && (i % batchSize == 0) || i == photos.size() - 1) {
                Vector<String> args = new Vector<>();
                args.add("" + prefix + "" + subPath);
                if (embedThumbnails) {
                    args.add(BatchText.decodeString(""));
                }
                args.add(de.schlichtherle.xml.COn.H(""));
                for (int j = 0; j < files.size(); j++) {
                    File file = files.get(j);
                    String photoPath = file.getPath();
                    args.add(photoPath);
                }

                String output = SolvaZoMain.getInstance().getRegistry().getServer().send((String[])args.toArray(new String[args.size()]));
                Log.log("" + output);

                // A fresh vector starts the next batch, so no path is sent twice.
                files = new Vector<>();
            }

            photo.setStatusText((String)null);
            owner.updateProgress(BatchText.decodeString(""), Messages.translate(de.schlichtherle.xml.COn.H("")), i, photos.size());
        }

        owner.updateProgress(BatchText.decodeString(""), "", 0, 0);
        owner.refreshPhotos(photos, false);
        owner.app.reportBadPhotos(photos);
        owner.clearStatus();
        owner.setWorking(false);

        return de.schlichtherle.xml.COn.H("");
    }

    PhotoProcessWorker(MainWindow owner, String name, String caption, boolean canCancel, String folderPath, boolean embedThumbnails) {
        super(name, caption, canCancel);
        this.owner = owner;
        this.folderPath = folderPath;
        this.embedThumbnails = embedThumbnails;
    }
}
