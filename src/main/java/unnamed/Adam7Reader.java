package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

public class Adam7Reader extends ImageDecoder2 {

   private void setPixel(int x, int y, BufferedImage image, RowReader reader, int colorType, int alpha, ColorModelSpec colorModel, UiTextStrings transparency) throws DataException, IOException {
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
            if ((x = passXStart[pass - 1]) < this.width) {
               int samplesPerPixel = 1 + (this.width - passXStart[pass - 1] - 1) / passXIncrement[pass - 1];
               int bytesPerRow = bytesPerRow(samplesPerPixel * this.sampleSize);
               rowData = readBlock(this.input, bytesPerRow, rowData, this.bytesPerRow);

               for(RowReader reader = new RowReader(rowData, this.sampleSize, this.bitDepth); x < this.width; x += passXIncrement[pass - 1]) {
                  this.setPixel(x, y, this.image, reader, this.colorType, alpha, this.colorModel, this.transparency);
                  ++alpha;
               }
            }
         }
      }

   }

   public Adam7Reader(int width, int height, InputStream input, BufferedImage image, int colorType, int bitDepth, int sampleSize, ColorModelSpec colorModel, UiTextStrings transparency, DecodeOptions decodeOptions) {
      super(width, height, input, image, colorType, bitDepth, sampleSize, colorModel, transparency, decodeOptions);
   }

   public static final int[] passXStart;
   public static final int[] passYStart = {};
   public static final int[] passXIncrement;
   public static final int[] passYIncrement;
   public static final int[] passXStartUnused;
   public static final int[] passYStartUnused;

   static {
      passXStart = new int[]{};
      passYIncrement = new int[]{};
      passXIncrement = new int[]{};
      passYStartUnused = new int[]{};
      passXStartUnused = new int[]{};
   }
}
