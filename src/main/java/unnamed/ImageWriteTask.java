/*
 * A Runnable that writes one image to one file in a named ImageIO format, so the write can be
 * handed to another thread.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

public class ImageWriteTask implements Runnable {
   public final File file;
   public final BufferedImage image;
   public final String format;

   /**
    * Keeps only file, image and format. The image2Bytes argument is not stored.
    */
   public ImageWriteTask(ImageWriter2 image2Bytes, File file, BufferedImage image, String format)
   {
      this.file = file;
      this.image = image;
      this.format = format;
   }

   @Override
   public void run() {
      try {
         BufferedOutputStream out =
            new BufferedOutputStream(new FileOutputStream(this.file));
         ImageIO.write(this.image, this.format, out);
         out.close();
      } catch (IOException e) {
         solvazo.Log.logError(ArchiveExtractor.decodeXor(""), e);
         e.printStackTrace();
      }

   }
}
