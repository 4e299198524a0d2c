/*
 * Background task that builds the render dialog's preview image. In batch mode the image comes
 * from the photo record selected by the frame slider; otherwise it is read, scaled to the preview
 * panel, from the file. Orientation is then applied and the source size is worked out. The task
 * posts a status label update, scales the image to the preview width, converts it between color
 * spaces, and caches it under the file name. The image is shown only if the slider still points to
 * that file.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.RenderingHints;
import java.awt.color.ICC_ColorSpace;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import solvazo.SolvaZoMain;
import solvazo.Log;
import solvazo.MainWindow;
import solvazo.Messages;
import solvazo.photo.ColorProfileUtil;
import solvazo.photo.PhotoRecord;

public class PreviewLoadWorker extends BackgroundTask<String, Void> {
   public BufferedImage image = null;
   public final int photoIndex;
   public final File file;
   public final String name;
   public final RenderDialog owner;

   @Override
   public void done() {}

   @Override
   public String doInBackground() {
      ImageLoader loader = new ImageLoader();

      // Defaults to 1 when no orientation is found; throughout, values above 4 are treated as
      // turned, so width and height swap.
      int orientation = 1;
      try {
         this.owner.showWaitCursor();
         if (this.owner.batchModeRadio.isSelected()) {
            PhotoRecord photo = this.owner.mainWindow.getPhotos().get(this.owner.frameSlider.getValue());
            // Orientation is read from the photo's metadata under a decoded key; a missing value
            // falls back to 1.
            Integer orientationValue = (Integer) photo.getValueByKey(StringDecoder4.decode((Object) ""));
            orientation = orientationValue != null?orientationValue.intValue():1;
            boolean isJpeg = photo.isJpegFormat();

            if (isJpeg) {
               this.image = photo.getPreviewImage();
               this.image = ImageLoader.applyOrientation(this.image, orientation);
            } else if (photo.hasThumb()) {
               this.image = photo.getPreviewBytesImage();
               this.image = ImageLoader.applyOrientation(this.image, orientation);
            } else {
               try {
                  photo.loadImage(this.owner.mainWindow.getPhotos(), this.file.getName(), this.photoIndex, true, true);
                  this.image = photo.getPreviewBytesImage();
                  this.image = ImageLoader.applyOrientation(this.image, orientation);
               } catch (Exception e) {
                  this.image = photo.getPreviewImage();
               }
            }
         } else if (this.file != null && this.file.exists()) {
            // Reads the file already scaled toward the preview panel's current width and height.
            this.image = loader.readScaled(this.file, this.owner.previewPanel.getWidth(), this.owner.previewPanel.getHeight(), false);
            orientation = SolvaZoMain.getInstance().getRenderContext().getOrientation(this.file);
            this.image = ImageLoader.applyOrientation(this.image, orientation);
         } else {
            this.image = null;
         }
      } catch (IOException e) {
         // On a read failure the size is still taken from the loader, so the status label may show
         // dimensions even without an image.
         this.owner.sourceSize = loader.getSize();
         Log.log("Could not load preview for file: " + this.file.getPath());
      }

      if (this.owner.batchModeRadio.isSelected()) {
         // In batch mode the aspect ratio comes from the loaded image, while the pixel width or
         // height comes from photo 0. For example, a width of 6000 with a snapped ratio of 1.5
         // gives 6000 by 4000.
         float ratio = (float)this.image.getWidth() / (float)this.image.getHeight();
         ratio = KeyLookup.snapToStandardRatio(ratio);
         if (orientation <= 4) {
            this.owner.sourceSize = new Dimension((int)(float)this.owner.mainWindow.getPhotos().get(0).getWidthPixels(), (int)(this.owner.mainWindow.getPhotos().get(0).getWidthPixels() / ratio));
         } else {
            this.owner.sourceSize = new Dimension((int)(float)this.owner.mainWindow.getPhotos().get(0).getHeightPixels(), (int)(this.owner.mainWindow.getPhotos().get(0).getHeightPixels() / ratio));
         }

         this.owner.updatePreviewLabel();
      } else {
         // Outside batch mode the loader's size is used, swapped when turned; for example, 4000 by
         // 6000 becomes 6000 by 4000.
         this.owner.sourceSize = loader.getSize();
         // Swap dimensions for rotated images
         if (orientation > 4) {
            this.owner.sourceSize = new Dimension(this.owner.sourceSize.height, this.owner.sourceSize.width);
         }
      }

      // Continues when either an image or a size is known; the size alone is enough to draw a
      // blank placeholder.
      if (this.image != null || this.owner.sourceSize != null) {
         // The label and render button are changed through MainWindow.invokeLater rather than
         // directly from this worker thread.
         MainWindow.invokeLater(() -> {
            this.owner.pathLabel
               .setText("<html>" + this.owner.statusText.toUpperCase() + " " + Messages.translate(MessageBuilder2.decodeString("")) + "" + this.owner.sourceFiles.length + "" + this.owner.outputText + "" + (this.owner.sequenceMode ? Messages.translate(StringDecoder4.decode((Object) "")) : Messages.translate(MessageBuilder2.decodeString(""))) + "" + (this.owner.probeText.isEmpty() ? "" + Messages.translate(StringDecoder4.decode((Object) "")) + "" : "" + this.owner.probeText + "") + this.owner.sourceSize.width + "" + this.owner.sourceSize.height + "</html>");
            this.owner.renderButton.setEnabled(true);
         });
         if (this.owner.batchFlag) {
            Log.log("Source file Dimensions: " + this.owner.sourceSize.width + "" + this.owner.sourceSize.height);
         } else {
            Log.log("  Dimensions: " + this.owner.sourceSize.width + "" + this.owner.sourceSize.height);
            Log.log("  ICC-Profile: " + this.owner.probeText);
         }

         // Stops before scaling and color conversion if the task was interrupted or cancelled,
         // returning a decoded status string.
         if (Thread.currentThread().isInterrupted() || this.isCancelled()) {
            return MessageBuilder2.decodeString("");
         }

         float ratio = (float)this.owner.sourceSize.getWidth() / (float)this.owner.sourceSize.getHeight();
         ratio = KeyLookup.snapToStandardRatio(ratio);
         // The preview height follows from the fixed preview width and the ratio; for example, a
         // width of 600 with a ratio of 1.5 gives 400.
         int previewHeight = (int)((float)this.owner.previewWidth / ratio);
         if (this.image == null) {
            // Type 2 is BufferedImage.TYPE_INT_ARGB, giving a transparent placeholder at preview
            // size.
            this.image = new BufferedImage(this.owner.previewWidth, previewHeight, 2);
         } else {
            this.image = PhotoRecord.scaleImage(this.image, this.owner.previewWidth, previewHeight, RenderingHints.VALUE_INTERPOLATION_BILINEAR, false, true);
         }

         // An embedded profile is applied only when one is set and the file extension starts with
         // a decoded prefix; this converts into the working space.
         if (this.owner.colorProfile != null && FileUtils.getFileExtension(this.file).toLowerCase().startsWith(StringDecoder4.decode((Object) ""))) {
            this.image = ColorProfileUtil.convertColorSpace(this.image, new ICC_ColorSpace(this.owner.colorProfile), SolvaZoMain.mainWindow.workingSpace);
         }

         // Every preview is then converted from the working space to the output space.
         this.image = ColorProfileUtil.convertColorSpace(this.image, SolvaZoMain.mainWindow.workingSpace, SolvaZoMain.mainWindow.outputSpace);
         // The cache entry is stamped with the file's modification time and marked as finished
         // loading, keyed by file name.
         PreviewEntry cacheEntry = new PreviewEntry(this.owner, this.image);
         cacheEntry.setLastModified(this.file.lastModified());
         cacheEntry.setLoading(false);
         this.owner.previewCache.put(this.file.getName(), cacheEntry);
      } else {
         Log.log("Could not load intermediary file: " + this.file.getPath());
      }

      // Restores the normal cursor after the wait cursor set at the start, whatever the outcome.
      this.owner.showArrowCursor();
      if (!Thread.currentThread().isInterrupted() && !this.isCancelled()) {
         this.owner.updatePreviewLabel();
         // A preview that finishes after the selection has moved is still cached but not
         // displayed.
         if (this.owner.frameSlider.getValue() >= 0 && this.name.equals(this.owner.sourceFiles[this.owner.frameSlider.getValue()].getName())) {
            this.owner.setPreviewImage(this.image);
         }

         return StringDecoder4.decode((Object) "");
      } else {
         return MessageBuilder2.decodeString("");
      }
   }

   public PreviewLoadWorker(RenderDialog renderDialog, String title, String actionName, boolean showProgressBar, File file, int photoIndex, String name) {
      super(title, actionName, showProgressBar);
      this.owner = renderDialog;
      this.file = file;
      this.photoIndex = photoIndex;
      this.name = name;
   }
}
