/*
 * Decodes a PNG Adam7-interlaced image from the input stream into the given BufferedImage.
 * readHeader walks the seven passes in order and, for each, visits the rows and columns given by
 * the static start and increment tables. It reads one row block per visited row through readBlock,
 * then hands each pixel in that row to setPixel, which pulls the next value from a ScanlineSamples
 * reader. Dimensions, bit depth and the stream are the ImageDecoder2 state set by the constructor.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

public class Adam7Reader extends ImageDecoder2 {

   /**
    * Gets the packed pixel from readPixel using the reader and the pixel's index within the pass
    * row, then writes it at (x, y) with setRGB.
    */
   private void setPixel(int x, int y, BufferedImage image, ScanlineSamples reader, int colorType, int alpha, ColorModelInfo colorModel, ChannelMapper transparency) throws DataException, IOException {
      int pixelValue = this.readPixel(reader, alpha);
      image.setRGB(x, y, pixelValue);
   }

   // Reads the seven interlace passes, each with its own start offsets and increments
   public void readHeader() throws DataException, IOException {
      for(int pass = 1; pass <= 7; ++pass) {
         byte[] rowData = null;

         int x;
         for(int y = passYStart[pass - 1]; y < this.height; y += passYIncrement[pass - 1]) {
            int alpha = 0;
            // Rows are skipped when the pass's first column is past the image width; pass 2 starts
            // at column 4, so an image 4 or fewer pixels wide gets nothing from it.
            if ((x = passXStart[pass - 1]) < this.width) {
               // Counts the pixels this pass holds in a row. For width 10 in pass 2 (start 4, step
               // 8) it is 1 + 5/8 = 1, column 4 alone; in pass 7 (start 0, step 1) it is 10.
               int samplesPerPixel = 1 + (this.width - passXStart[pass - 1] - 1) / passXIncrement[pass - 1];
               int bytesPerRow = bytesPerRow(samplesPerPixel * this.sampleSize);
               rowData = readBlock(this.input, bytesPerRow, rowData, this.bytesPerRow);

               // A new sample reader is built for each row over rowData, and alpha counts the
               // pixels read in this row, starting again at 0 on each row.
               for(ScanlineSamples reader = new ScanlineSamples(rowData, this.sampleSize, this.bitDepth); x < this.width; x += passXIncrement[pass - 1]) {
                  this.setPixel(x, y, this.image, reader, this.colorType, alpha, this.colorModel, this.transparency);
                  ++alpha;
               }
            }
         }
      }

   }

   public Adam7Reader(int width, int height, InputStream input, BufferedImage image, int colorType, int bitDepth, int sampleSize, ColorModelInfo colorModel, ChannelMapper transparency, PixelAdjuster decodeOptions) {
      super(width, height, input, image, colorType, bitDepth, sampleSize, colorModel, transparency, decodeOptions);
   }

   /**
    * The column start and step for pass p sit at index p - 1, as do the row tables, which together
    * lay out the Adam7 8x8 pattern.
    */
   public static final int[] passXStart;
   public static final int[] passYStart = {0, 0, 4, 0, 2, 0, 1};
   public static final int[] passXIncrement;
   public static final int[] passYIncrement;
   public static final int[] passXStartUnused;
   public static final int[] passYStartUnused;

   static {
      passXStart = new int[]{0, 4, 0, 2, 0, 1, 0};
      passYIncrement = new int[]{8, 8, 8, 4, 4, 2, 2};
      passXIncrement = new int[]{8, 8, 4, 4, 2, 2, 1};
      passYStartUnused = new int[]{};
      passXStartUnused = new int[]{};
   }
}
