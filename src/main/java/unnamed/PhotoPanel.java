/*
 * A transparent Swing panel that draws a histogram view for the current photo. It also draws a
 * logo when the main window is not in thumbnail mode. setPhoto stores the photo and calls
 * updatePhoto, which rebuilds the StackedHistogramView and schedules a repaint through
 * MainWindow.runLater. paint renders that view into an ARGB buffer and draws it, grayed out when
 * the main window's preview toggle is disabled.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.awt.image.ImageProducer;

import javax.swing.GrayFilter;
import javax.swing.JPanel;

import solvazo.SolvaZoMain;
import solvazo.MainWindow;

public class PhotoPanel extends JPanel {
   private solvazo.photo.PhotoRecord photo = null;
   /**
    * The view that paint draws. When it is null, no histogram is drawn.
    */
   private StackedHistogramView filter = null;

   /**
    * Passes null as the view and false for force, so updatePhoto builds the view itself and is
    * skipped while the photo or window is busy.
    */
   public void setPhoto(solvazo.photo.PhotoList table,solvazo.photo.PhotoRecord photo)
   {
      this.photo = photo;
      this.setPhotoAndRepaint(table);
   }

   public PhotoPanel() {
      this.setOpaque(false);
   }

   @Override
   public void paint(Graphics g) {
      super.paint(g);
      if (this.photo == null) {
         return;
      }
      Graphics2D g2 = (Graphics2D)g;
      int width = this.getSize().width;
      int height = this.getSize().height;
      if (this.filter != null) {
         // 2 = BufferedImage.TYPE_INT_ARGB
         BufferedImage buffer = new BufferedImage(width, height, 2);
         Graphics2D bufferGraphics = (Graphics2D)buffer.getGraphics();
         if (this.filter != null) {
            this.filter.updateGradients(bufferGraphics, width, height);
         }

         if (!SolvaZoMain.mainWindow.getPreviewToggle().isEnabled()) {
            // Creates a GrayFilter with brighter set to true and a percentage of 25, turning the
            // buffer into a washed-out grey copy.
            ImageFilter grayFilter = new GrayFilter(true, 25);
            ImageProducer producer = new FilteredImageSource(buffer.getSource(), grayFilter);
            Image grayImage = Toolkit.getDefaultToolkit().createImage(producer);
            g2.drawImage(grayImage, 0, 0, width, height, this);
         } else {
            g2.drawImage(buffer, 0, 0, width, height, this);
         }
      }

      if (!SolvaZoMain.mainWindow.isThumbnailMode()) {
         g2.drawImage(SolvaZoMain.mainWindow.icons.logoIcon.getImage(), 2, 0, null);
      }

   }

   /** The histograms were computed anew: draws them. */
   public void refresh(int mode) {
      this.repaint();
   }

   public void setPhotoAndRepaint(solvazo.photo.PhotoList table) {
      this.updatePhoto(table, null, false);
   }

   /**
    * Does nothing without a photo. Unless force is true, it also skips while the photo is pending
    * or the main window is loading or rendering. A non-null render is used as is; otherwise a view
    * is computed from the thumbnail bytes in thumbnail mode or from the preview image otherwise. A
    * photo without the needed image clears the view. The repaint is queued through runLater rather
    * than done directly.
    */
   public void updatePhoto(solvazo.photo.PhotoList database, StackedHistogramView render,boolean force) {
      if (this.photo == null) {
         return;
      }
      if (force || !this.photo.isPending() && !SolvaZoMain.mainWindow.isLoading() && !SolvaZoMain.mainWindow.isRendering()) {
         if (SolvaZoMain.mainWindow.isThumbnailMode()) {
            if (this.photo.hasThumb()) {
               this.filter = render == null ? this.photo.computeHistogram(database, this.photo.getPreviewBytesImage()) : render;
            } else {
               this.filter = null;
            }
         } else if (this.photo != null && this.photo.hasPreview()) {
            this.filter = render == null ? this.photo.computeHistogram(database, 0.0D, 0.0D, 1.0D, 1.0D, this.photo.getPreviewImage(), false) : render;
         } else {
            this.filter = null;
         }

         MainWindow.runLater(() -> {
            this.repaint();
         });
      }
   }
}
