/*
 * Background task that works out brightness estimates for one photo on behalf of a
 * ProcessPhotosTask and stores them on the photo. It follows the same steps as PreviewTask: it
 * reports progress, renders a preview if there is none, crops to the photo's crop area, scales to
 * 200 by 200, blurs, and then estimates. The window is reached through editor.owner. Unlike
 * PreviewTask, there is no Thread.yield.
 */
package solvazo;

import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import solvazo.photo.PhotoRecord;
import solvazo.settings.LRTSettings;

import unnamed.BackgroundTask;
import unnamed.GaussianBlur;
import unnamed.CaptionDecoder;
import unnamed.LabelDecoder;
import solvazo.PhotoRange;

class ThumbnailTask extends BackgroundTask {
    final PhotoRange photoRange;
    final int index;
    final PhotoRecord photo;
    /**
     * Its owner is the window used for progress, estimates and the table refresh.
     */
    final ProcessPhotosTask editor;

    @Override
    protected String doInBackground() {
        try {
            // Progress is the list size minus the range's pending count; for example 12 photos
            // with 5 pending gives 7 of 12.
            int ancurOffset = editor.owner.getPhotoList()
                                         .size() - photoRange.getPendingCount();
            editor.owner.updateProgress(CaptionDecoder.decode(""), Messages.translate(LabelDecoder.decode("")), ancurOffset, editor.owner.getPhotoList()
                                                                                     .size());
            BufferedImage input = photo.getPreviewImage();
            // Renders at the configured preview width and a height of width / 1.5.
            if (input == null) {
                // use preview
                photo.renderPreview(editor.owner.getPhotoList(), LRTSettings.getInstance().previewWidth, (int) (LRTSettings.getInstance().previewWidth / 1.5f), false, index);
                input = photo.getPreviewImage();
            }
            // Stops early, with the task still marked done, when there is no image or no crop
            // area.
            if ((input == null) || (photo.getCropArea() == null)) {
                return "";
            }
            // Crop area edges are fractions; top 0.1 and bottom 0.9 on a 500-pixel-high preview
            // give y 50 and height 400.
            input = input.getSubimage((int) (photo.getCropArea().getLeft() * input.getWidth()), (int) (photo.getCropArea().getTop() * input.getHeight()), (int) ((photo.getCropArea().getRight() - photo.getCropArea().getLeft()) * input.getWidth()), (int) ((photo.getCropArea().getBottom() - photo.getCropArea().getTop()) * input.getHeight()));
            input = PhotoRecord.scale(input, 200, 200, RenderingHints.VALUE_INTERPOLATION_BILINEAR, false);
            GaussianBlur fx = new GaussianBlur(16.0f);
            input = fx.filter(input, null);
            double meanGuess = editor.owner.estimateMeanBrightness(input);
            double brightSpotGuess = editor.owner.estimateBrightSpot(input);
            // The mean is stored at twice the estimate.
            photo.setMeanValue(meanGuess * 2.0);
            photo.setPeakValue(brightSpotGuess);

            editor.owner.refreshTable();

        } catch (Exception e) {
            Log.logError(CaptionDecoder.decode(""), e);
            return LabelDecoder.decode("");
        } finally {
            // Runs on every path, so the task is always marked done.
            setDone(true);
        }

        return CaptionDecoder.decode("");
    }

    ThumbnailTask(ProcessPhotosTask photosTask, String title, String message, boolean showCancelButton, PhotoRange photoRange, PhotoRecord photoRecord, int cursor) {
        super(title, message, showCancelButton);
        editor = photosTask;
        this.photoRange = photoRange;
        photo = photoRecord;
        index = cursor;
    }
}
