/*
 * Reads big-endian 16-bit samples, starting at streamOffset, into a raster's short buffer row by
 * row, through a caching stream that buffers one row at a time.
 */
package unnamed;

import java.awt.image.DataBufferUShort;
import java.awt.image.WritableRaster;
import java.io.IOException;
import java.nio.ByteOrder;

public class UShortRasterReader extends RasterDecoder {

    private int rowPadding;

    @Override
    public boolean isInterleaved() {
        return false;
    }

    @Override
    public void decodeRows(ImageStream iis, WritableRaster dest, ProgressListener l) throws IOException {
        DataBufferUShort db = (DataBufferUShort) dest.getDataBuffer();
        short[] data = db.getData();

        int width = dest.getWidth();
        int height = dest.getHeight();

        int destIdx = 0;
        int step = 3;
        int line = 0;

        iis.seek(streamOffset);
        iis.setByteOrder(ByteOrder.BIG_ENDIAN);

        ((CachingImageInputStream) iis).createCache(rowPadding);
        for (line = 0; line < height; line++) {
            ((CachingImageInputStream) iis).fillBuffer(width * 2);
            for (int i = 0; i < width; i++) {
                // flipValue runs from 0 to 3 based on row and column parity, so a 2×2 pattern
                // picks the slot; row 1, column 0 gives 2. destIdx advances 3 per pixel.
                int flipValue = (line & 1) * 2 + ((i) & 1);
                data[destIdx + pixelIndexMap[flipValue]] = iis.readShort();
                destIdx += step;
            }

            // Progress is reported before the row counter advances, so the last report is below
            // 100.
            l.processImageProgress(100.0f * line / height);
            ((CachingImageInputStream) iis).switchToStream();
        }
    }

    public void setRowPadding(int i) {
        rowPadding = i;
    }

}
