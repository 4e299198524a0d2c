/*
 * Decodes a bit stream of coded prediction residuals into a 16-bit raster of three interleaved
 * samples per pixel. After readHeader and a 7-byte skip, each sample reads a sign bit, a two-bit
 * count and a unary-plus-binary value sized by per-column-parity coder state, then adds the result
 * to a prediction from earlier samples of the same row and column parity.
 */
package unnamed;

import com.twelvemonkeys.lang.ReflectUtil;

import java.awt.image.DataBufferUShort;
import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.annotation.Nonnull;

/**
 * Decodes predictively coded lossless 16-bit raster data.
 */
public class LosslessDecoder extends ModelTypeResolver {

    private static final String className = LosslessDecoder.class.getName();
    private static final Logger2 log = Logger2.getLogger(className);

    @Override
    public void decompress(@Nonnull final ImageStream iis, @Nonnull final WritableRaster raster, @Nonnull final ProgressListener listener) throws IOException {
        log.fine(StringDecoder.decode(""), iis, raster, listener);

        // The raster must be backed by a DataBufferUShort; any other buffer fails this cast.
        final DataBufferUShort buffer = (DataBufferUShort) raster.getDataBuffer();
        final short[] pixels = buffer.getData();
        final int width = raster.getWidth();
        final int height = raster.getHeight();
        final int channels = 3;
        final int pitch = channels * width;

        readHeader(iis, raster, -1);

        // Coder state per column parity: [0] = last value, [1] = running estimate, [2] = run counter
        final int[][] tables = new int[2][3];

        int index, count, position, k, sign, len, s, p;

        iis.skipBytes(7);
        for (int y = 0; y < height; y++) {
            position = y * pitch;
            final int current_line = y % 2;
            // Twice the row parity plus the column parity picks one of four entries in offsets,
            // the sample slot written at each position.
            int e = current_line * 2;

            // Coder state restarts on every line
            for (int i = 0; i < tables.length; i++) {
                for (int j = 0; j < tables[i].length; j++) {
                    tables[i][j] = 0;
                }
            }

            for (int x = 0; x < width; x++) {
                p = x % 2;

                final int[] table = tables[p];

                // While fewer than three small values have been seen in a row, k starts at 4
                // instead of 2 and the growth test shifts by two extra bits.
                final int bias = 2 * (table[2] < 3 ? 1 : 0);

                k = 2 + bias;

                // Example: a last value of 80 with bias 0 grows k from 2 until 80 >> k is zero,
                // ending at k = 7.
                while ((table[0] & 0xffff) >> (k + bias) != 0) { // Take lowest 16 bits only
                    k++;
                }

                sign = -1 * iis.readBit();

                count = (int) iis.readBits(2);

                len = 0;
                // The length is unary: zero bits are counted up to 12, and twelve zeros mean an
                // escape that reads 16 - k bits and halves them.
                while (len < 12 && iis.readBit() == 0) {
                    len++;
                }

                if (len == 12) {
                    len = (int) iis.readBits(16 - k) >> 1;
                }

                s = len << k | (int) iis.readBits(k);

                table[0] = s;

                k = table[1] + (s ^ sign);
                // Precedence makes this (k * 3 + table[1]) >> 5; k keeps table[1] plus s, or plus
                // ~s when the sign bit was set, and is reused in the sample value below.
                table[1] = k * 3 + table[1] >> 5;

                if (s > 16) {
                    table[2] = 0;
                }
                else {
                    table[2]++;
                }

                int predictor;

                if (y < 2 && x < 2) {
                    predictor = 0;
                }
                else if (y < 2) {
                    predictor = pixels[position + offsets[p + e] - 2 * channels];
                }
                else if (x < 2) {
                    predictor = pixels[position + offsets[p + e] - 2 * pitch];
                }
                else {
                    // a: same-colour sample to the left, nc: above, wc: above-left
                    int a = pixels[position + offsets[p + e] - 2 * channels];
                    int nc = pixels[position + offsets[p + e] - 2 * pitch];
                    int wc = pixels[position + offsets[p + e] - 2 * pitch - 2 * channels];

                    // When wc lies strictly between a and nc, small steps on both sides average a
                    // and nc and larger ones extrapolate; otherwise the neighbour farther from wc
                    // is used.
                    if ((a < wc && wc < nc) || (nc < wc && wc < a)) {
                        if (Math.abs(a - wc) <= 32 && Math.abs(nc - wc) <= 32) {
                            predictor = a + nc >> 1; // avg(a, nc)
                        }
                        else {
                            predictor = a + nc - wc;
                        }
                    }
                    else {
                        predictor = Math.abs(a - wc) > Math.abs(nc - wc) ? a : nc;
                    }
                }

                index = predictor + (k << 2 | count);
                pixels[position + offsets[p + e]] = (short) index;

                // Samples must fit in 12 bits, and a negative sum also fails because the shift
                // keeps the sign; the sample is already stored when this throws.
                if ((index >> 12) != 0) {
                    throw new IOException(ReflectUtil.H(""));
                }

                position += 3;
            }
            // Reported before the row counter advances, so the final row reports just under 100.
            listener.processImageProgress((100.0f * y) / height);
        }
    }

    @Override
    @Nonnull
    public String toString() {
        // Formats a description using this instance's identity hash code.
        return String.format(StringDecoder.decode(""), System.identityHashCode(this));
    }
}
