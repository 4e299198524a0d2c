package unnamed;

import com.twelvemonkeys.imageio.util.ImageTypeSpecifiers;

import java.awt.image.DataBufferUShort;
import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

/**
 * Decodes raw sample data with two 12-bit samples packed into three bytes.
 */
public class RawImageReader extends RasterDecoder {
    private static final Logger2 decoder;
    private static final String className = RawImageReader.class.getName();

    static {
        decoder = Logger2.getLogger(className);
    }

    /**
     * Decodes the raster data from the input source, and writes 16 bit raster data to the supplied raster.
     *
     * @param input    the source
     * @param raster   the target
     * @param listener the progress listener
     * @throws java.io.IOException if an I/O exception occurs during decoding
     */
    @Override
    public void decodeRows(@Nonnull final ImageStream input, @Nonnull final WritableRaster raster, @Nonnull final ProgressListener listener) throws IOException {
        decoder.fine(ImageTypeSpecifiers.H(""), input, raster, listener);

        // Get data type of raster...
        DataBufferUShort dataBuffer = (DataBufferUShort) raster.getDataBuffer();
        short[] data = dataBuffer.getData();
        final int rasterWidth = raster.getWidth();
        final int rasterHeight = raster.getHeight();
        final int rasterSamplesPerRow = rasterWidth * 3;

        // Samples are 12 bits
        setBitDepth(12);
        prepareRead(input, raster, -1);
        // Iterate through all pixels
        for (int y = 0; y < rasterHeight; y++) {
            int b0, b1, b2;
            int rb, gb;
            final int row = getRowIndex(y, rasterHeight);
            final int idx = row % 2 * 2;           //even row 0, odd row 2
            int targetIdx = row * rasterSamplesPerRow;
            for (int x = 0; x < rasterWidth; x++) {
                // Two 12-bit samples are packed into three little endian bytes
                b0 = input.readByte() & 0xff;
                b1 = input.readByte() & 0xff;
                b2 = input.readByte() & 0xff;
                rb = ((b1 << 8) | b0) & 0xfff;
                gb = ((b2 << 4) | (b1 >>> 4)) & 0xfff;

                if (lookupTable != null) {
                    rb = lookupTable[rb];
                    gb = lookupTable[gb];
                }
                data[targetIdx + pixelIndexMap[idx + x % 2]] = (short) rb;
                skipEveryTenth(x, input);
                targetIdx += 3;
                x++;
                data[targetIdx + pixelIndexMap[idx + x % 2]] = (short) gb;
                skipEveryTenth(x, input);
                targetIdx += 3;
            }
            listener.processImageProgress(100f * y / rasterHeight);
        }
    }

    /**
     * Skips one byte of input after every tenth pixel.
     *
     * @param x     index of the pixel just read
     * @param input datastream which contains the pixel information
     * @throws IOException if an I/O exception occurs during processing
     */
    public void skipEveryTenth(@Nonnegative final int x, @Nonnull final ImageStream input) throws IOException {
        int tmp = (x + 1);
        if (tmp % 10 == 0) {
            input.readByte();
        }
    }

    /**
     * {@inheritDoc}
     *
     * @return a {@code String}.
     */
    @Nonnull
    @Override
    public String toString() {
        return String.format(FormatMessages.decode(""), System.identityHashCode(this));
    }
}
