/*
 * Fills a 16-bit raster with samples read as variable-length coded differences through the table
 * given to setTable. setTable must be called before decoding, and isInterleaved reports whether it
 * has been. Reading starts at streamOffset and writes three samples per pixel.
 */
package unnamed;

import java.awt.image.DataBufferUShort;
import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

/**
 * Decodes delta coded pixel values from a stream into a raster.
 */
public class PixelDeltaDecoder
        extends RasterDecoder
{
    private final static String CLASS_NAME = PixelDeltaDecoder.class.getName();

    private final static Logger2 LOGGER = Logger2.getLogger(CLASS_NAME);

    @CheckForNull
    private XmpDirectory table;

    public PixelDeltaDecoder()
    {

    }

    public void setTable(@Nonnull XmpDirectory table)
    {
        this.table = table;
    }

    @Override
    public void decodeInterleavedRows(@Nonnull final ImageStream stream, @Nonnull WritableRaster raster, @Nonnull ProgressListener progressListener) throws IOException
    {
        DataBufferUShort dataBuffer = (DataBufferUShort) raster.getDataBuffer();
        short[] bufferData = dataBuffer.getData();

        int width = raster.getWidth();
        int height = raster.getHeight();
        int colorDepth = 3;

        stream.seek(streamOffset);

        // Running values for columns 0 and 1, one pair for even rows and one for odd rows, so each
        // row's start is predicted from the row two above.
        short[][] pred =
        { 
            { 0, 0 }, 
            { 0, 0 } 
        };
        short[] current = new short[2];

        int outIndex = 0;

        for (int y = 0; y < height; ++y)
        {
            /*
             * Columns 0 and 1 start from pred[y & 1]; later columns add the
             * difference to the value two columns back.
             */
            for (int x = 0; x < width; ++x)
            {
                // Each sample reads a bit count, then that many bits of difference.
                int size = table.read(12, true, stream, false);
                int pixelDifference = table.read(size, false, stream, false);

                // A clear top bit marks a negative difference: for size 3, a raw 2 becomes 2 - 7 =
                // -5, while a raw 5 stays 5.
                if ((pixelDifference & (1 << ((size) - 1))) == 0)
                {
                    pixelDifference -= (1 << size) - 1;
                }
                if (x < 2)
                {
                    current[x] = pred[y & 1][x] += pixelDifference;
                }
                else
                {
                    current[x & 1] += pixelDifference;
                }

                if (x < width)
                { 
                    // Row and column parity pick one of four components, and pixelIndexMap turns
                    // that component into an offset inside the three-sample pixel.
                    int component = 2 * (y & 1) + (x & 1);
                    bufferData[outIndex + pixelIndexMap[component]] = current[x & 1];
                }

                outIndex += colorDepth; 
                // Decoded values are expected to fit in 12 bits.
                assert (current[x & 1] >>> 12 == 0);
            }
        }
    }

    @Override
    public boolean isInterleaved()
    {
        return table != null;
    }
}
