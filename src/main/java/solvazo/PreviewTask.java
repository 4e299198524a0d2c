/*
 * Background task that computes brightness estimates for one photo and stores them on it. It
 * reports progress, renders the preview if the photo has none yet, crops the preview to the
 * photo's crop area, scales it to 200 by 200 and blurs it. The main window's two estimators then
 * run on that small blurred image. The results go into the photo's mean and peak values, and the
 * table is refreshed so they show.
 */
package solvazo;

import com.twelvemonkeys.io.enc.EncoderStream;

import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import solvazo.photo.PhotoRecord;
import solvazo.settings.LRTSettings;

import unnamed.BackgroundTask;
import unnamed.GaussianBlur;
import solvazo.PhotoRange;
import unnamed.PhraseDecoder;

class PreviewTask extends BackgroundTask {
    final MainWindow mainWindow;
    final PhotoRange photoRange;
    final PhotoRecord photo;
    /**
     * Position of the photo in the main window's list, passed on to renderPreview.
     */
    final int index;

    PreviewTask(MainWindow window, String title, String message, boolean showCancelButton, PhotoRange photoRange, PhotoRecord photoRecord, int cursor) {
        super(title, message, showCancelButton);
        mainWindow = window;
        this.photoRange = photoRange;
        photo = photoRecord;
        index = cursor;
    }

    @Override
    protected String doInBackground() {
        try {
            // Photos already handled are the list size minus those still pending in the range; for
            // example 10 photos with 4 pending gives progress 6 of 10.
            int ancurOffset = mainWindow.getPhotoList()
                                        .size() - photoRange.getPendingCount();
            mainWindow.updateProgress(PhraseDecoder.decode(""), Messages.translate(EncoderStream.H("")),
                              ancurOffset, mainWindow.getPhotoList()
                                                     .size());


            // Check if the preview image is available inside the photo object
            BufferedImage input = photo.getPreviewImage();
            // Rendering uses the configured preview width and a height of width / 1.5, so a width
            // of 300 gives 300 by 200.
            if (input == null) {
                // no, we have to load it
                photo.renderPreview(mainWindow.getPhotoList(), LRTSettings.getInstance().previewWidth, (int) (LRTSettings.getInstance().previewWidth / 1.5f), false, index);
                input = photo.getPreviewImage();
            }

            // Both the image and the crop area must exist for the crop below. Crop edges are
            // fractions of the image size, so left 0.25 and right 0.75 on an 800-pixel-wide
            // preview give x 200 and width 400.
            if ((input == null) || (photo.getCropArea() == null))
                return "";

            // Crop it to the selected area
            input = input.getSubimage((int) (photo.getCropArea().getLeft() * input.getWidth()), (int) (photo.getCropArea().getTop() * input.getHeight()), (int) ((photo.getCropArea().getRight() - photo.getCropArea().getLeft()) * input.getWidth()), (int) ((photo.getCropArea().getBottom() - photo.getCropArea().getTop()) * input.getHeight()));

            input = PhotoRecord.scale(input, 200, 200, RenderingHints.VALUE_INTERPOLATION_BILINEAR, false);
            GaussianBlur fx = new GaussianBlur(16.0f);
            input = fx.filter(input, null);
            double meanGuess = mainWindow.estimateMeanBrightness(input);
            double brightSpotGuess = mainWindow.estimateBrightSpot(input);

            // The mean estimate is stored doubled; the peak estimate is stored as returned.
            photo.setMeanValue(meanGuess * 2.0);
            photo.setPeakValue(brightSpotGuess);
            mainWindow.refreshTable();

            // Gives other threads a chance to run between tasks.
            Thread.yield();

        } catch (Exception e) {
            Log.logError(PhraseDecoder.decode(""), e);
            return EncoderStream.H("");
        } finally {
            // Runs on every path, including the early return and the exception path, so the task
            // is always marked done.
            setDone(true);
        }

        return PhraseDecoder.decode("");
    }
}
