/*
 * Integer lifting filter that builds one interleaved output line from two input bands.
 * transformInts and transform each run two passes. The first pass fills every other output slot
 * from one band minus a rounded quarter of the neighbouring samples of the other band. The second
 * pass fills the remaining slots from that other band plus half the sum of the neighbours already
 * written, so the passes must run in that order. At the edges a sample's single neighbour is
 * counted twice. The getters return fixed constants.
 */
package unnamed;

import com.twelvemonkeys.util.FilterIterator;

public class WaveletFilter53 extends TripleChannelTransform {
    public int getOffset() {
        return 1;
    }

    public int getCount() {
        return 1;
    }

    public int getFlags() {
        return 2;
    }

    public String toString() {
        return FilterIterator.H("");
    }
    
    public boolean isValid() {
        return true;
    }

    public int getIndex() {
        return 0;
    }

    public int getSize() {
        return 2;
    }

    public int getStride() {
        return 2;
    }

    public int getDegree() {
        return 1;
    }

    public int getKind() {
        return 1;
    }

    public int getLength() {
        return 2;
    }

    /**
     * Even components need width of at least 2 and height of at least 1; odd components need both
     * to be at least 2.
     */
    public boolean isInRange(final int width, final int height, final int component) {
        if (component % 2 == 0) {
            return (width >= 2) && (height >= 1);
        }

        return (width >= 2) && (height >= 2);
    }

    /**
     * The output length is the sum of both band heights; even slots come from w0 and odd slots
     * from w2. Example with strides of 1, w0=[10], w2=[4]: slot 0 = 10 - ((4+1)>>1) = 8, and slot
     * 1 = 4 + 8 = 12.
     */
    public void transformInts(final int[] w0, final int w0Offset, final int w0Height,
            final int w0Stride, final int[] w2, final int w2Offset, final int w2Height,
            final int w2Stride, final int[] w1, final int w1Offset, final int w1Stride) {
        final int height = w0Height + w2Height;
        // Each pass writes every second output slot, so its index advances by two output strides.
        final int w1Step = w1Stride << 1;// twice w1Stride
        int w0Idx = w0Offset;
        int w2Idx = w2Offset;
        int w1Idx = w1Offset;

        // even output terms
        if (height > 1) {
            // (w2+1)>>1 equals (w2+w2+2)>>2, the general formula with the single neighbour counted
            // twice.
            w1[w1Idx] = w0[w0Idx] - ((w2[w2Idx] + 1) >> 1);
        }
        else {
            // single sample: nothing to subtract
            w1[w1Idx] = w0[w0Idx];
        }

        w0Idx += w0Stride;
        w2Idx += w2Stride;
        w1Idx += w1Step;

        for (int i = 2; i < (height - 1); i += 2) {
            w1[w1Idx] = w0[w0Idx]
                    - ((w2[w2Idx - w2Stride] + w2[w2Idx] + 2) >> 2);

            w0Idx += w0Stride;
            w2Idx += w2Stride;
            w1Idx += w1Step;
        }

        if (((height % 2) == 1) && (height > 2)) {
            // odd length: last even term
            w1[w1Idx] = w0[w0Idx] - (((w2[w2Idx - w2Stride] << 1) + 2) >> 2);
        }

        // odd output terms from the even neighbours
        w2Idx = w2Offset;
        w1Idx = w1Offset + w1Stride;

        // Reads the even slots written above, so the even pass must finish first.
        for (int i = 1; i < (height - 1); i += 2) {
            w1[w1Idx] = w2[w2Idx]
                    + ((w1[w1Idx - w1Stride] + w1[w1Idx + w1Stride]) >> 1);

            w2Idx += w2Stride;
            w1Idx += w1Step;
        }

        if (((height % 2) == 0) && (height > 1)) {
            // even length: last odd term
            w1[w1Idx] = w2[w2Idx] + w1[w1Idx - w1Stride];
        }
    }

    /**
     * Mirror arrangement: w0 feeds the odd slots and w2 feeds the even slots. Example with strides
     * of 1, w0=[10], w2=[4]: slot 1 = 10 - ((8+2)>>2) = 8, and slot 0 = 4 + 8 = 12.
     */
    public void transform(final int[] w0, final int w0Offset, final int w0Height,
            final int w0Stride, final int[] w2, final int w2Offset, final int w2Height,
            final int w2Stride, final int[] w1, final int w1Offset, final int w1Stride) {
        final int height = w0Height + w2Height;

        final int w1Step = w1Stride << 1;// twice w1Stride

        int w0Idx = w0Offset;
        int w2Idx = w2Offset;
        int w1Idx = w1Offset + w1Stride;

        // odd output terms
        for (int i = 1; i < (height - 1); i += 2) {
            w1[w1Idx] = w0[w0Idx]
                    - ((w2[w2Idx] + w2[w2Idx + w2Stride] + 2) >> 2);

            w0Idx += w0Stride;
            w2Idx += w2Stride;
            w1Idx += w1Step;
        }

        if (((height % 2) == 0) && (height > 1)) {
            // even length: last odd term
            w1[w1Idx] = w0[w0Idx] - (((w2[w2Idx] << 1) + 2) >> 2);
        }

        // even output terms from the odd neighbours
        w2Idx = w2Offset;
        w1Idx = w1Offset;

        // With more than one sample, the first even slot adds its only odd neighbour in full,
        // which is half of that neighbour counted twice.
        if (height > 1) {
            w1[w1Idx] = w2[w2Idx] + w1[w1Idx + w1Stride];
        }
        else {
            // single sample: halve it
            w1[w1Idx] = w2[w2Idx] >> 1;
        }

        w2Idx += w2Stride;
        w1Idx += w1Step;

        for (int i = 2; i < (height - 1); i += 2) {
            w1[w1Idx] = w2[w2Idx]
                    + ((w1[w1Idx - w1Stride] + w1[w1Idx + w1Stride]) >> 1);

            w2Idx += w2Stride;
            w1Idx += w1Step;
        }

        if (((height % 2) == 1) && (height > 1)) {
            // odd length: last even term
            w1[w1Idx] = w2[w2Idx] + w1[w1Idx - w1Stride];
        }
    }
}
