/*
 * A background task that picks a preview image for one directory and stores it in the main
 * window's directoryPreviews map under the directory's path. It takes the first file a
 * RawImageFilter with hideRaw set returns, builds a PhotoRecord for it and uses its thumbnail,
 * generating a preview when there is none. A missing file, a missing image or an exception stores
 * emptyPreview instead. done() then repaints the owning panel so it draws the stored result.
 */
package solvazo.photo;

import java.awt.image.BufferedImage;
import java.io.File;

import solvazo.SolvaZoMain;
import solvazo.Log;
import solvazo.settings.LRTSettings;

import unnamed.BackgroundTask;
import unnamed.RecordText;
import unnamed.TaskText;

class PreviewLoader extends BackgroundTask<String, Void> {

    /**
     * All three are fixed at construction: the directory to scan, the image stored when nothing
     * can be loaded, and the panel to repaint.
     */
    final File directory;
    final BufferedImage emptyPreview;
    final PreviewPanel owner;

    
    
    
    @Override
    protected String doInBackground() {

        RawImageFilter ef = new RawImageFilter();
        ef.setHideRaw(true);
        File[] files = null;

       
        // listFiles returns null when directory is not a directory or cannot be read, and that
        // case is handled like an empty result.
        files = directory.listFiles(ef);

        if (files != null && files.length > 0) {

            PhotoRecord rec = null;

            try {

                // Only the first entry is used, and listFiles gives no guaranteed order.
                rec = SolvaZoMain.getInstance().createPhotoInfo(null, files[0], null);

                BufferedImage img = rec.loadThumbnail(files[0]);

                if (img == null) {
                    // generate preview
                    rec.reloadPreview(SolvaZoMain.mainWindow.getPreviewSettings(), LRTSettings.getInstance().previewWidth, (int) (LRTSettings.getInstance().previewWidth / 1.5f), false, 0);
                    img = rec.getPreviewImage();
                }

                // An optional per-record value that sets the image's acceleration priority below.
                Integer priorityValue = (Integer) rec.getValueByKey(RecordText.decode(""));

                if (img != null) {

                    // calculate system priority for this directory
                    int priority = 1;
                    if (priorityValue != null) {
                        priority = priorityValue.intValue();
                    }
                    // setAccelerationPriority takes 0 to 1, so a value of 50 becomes 0.5 and the
                    // default of 1 becomes 0.01; a value above 100 or below 0 would throw and be
                    // caught below.
                    img.setAccelerationPriority((float) priority / 100f);

                    
                    SolvaZoMain.mainWindow.directoryPreviews.put(directory.getPath(), img);
                } else {
                    SolvaZoMain.mainWindow.directoryPreviews.put(directory.getPath(), emptyPreview);
                    Log.info("Couldn't load preview for " + directory.getPath());
                }

                // Releases the record only after its image has been stored in the map.
                rec.release();

            } catch (Exception e) {
                SolvaZoMain.mainWindow.directoryPreviews.put(directory.getPath(), emptyPreview);
                Log.logError("Couldn't load preview for " + directory.getPath(), e);
            }

        } else {
            SolvaZoMain.mainWindow.directoryPreviews.put(directory.getPath(), emptyPreview);
        }

        return TaskText.decode("");

    }

    @Override
    protected void done() {
       // Runs after doInBackground has returned, so the owner repaints with the entry already in
       // directoryPreviews.
       owner.repaint();
    }

    PreviewLoader(PreviewPanel owner, String title, String info, boolean determinate, File r, BufferedImage emptyPreview) {
        // title, info and determinate go straight to BackgroundTask; this class only keeps the
        // remaining arguments.
        super(title, info, determinate);
        directory = r;
        this.emptyPreview = emptyPreview;
        
        this.owner = owner;
    }

}
