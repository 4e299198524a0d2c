/*
 * Transforms arrays whose length is a power of two. log2(n) passes run over the whole array; each
 * pass stores the sums of neighbouring pairs in the first half and their differences in the second
 * half. Two arrays swap roles between passes. transform scales the result by 1/n except in
 * STANDARD mode, and transformRange samples a Range before transforming.
 */
package unnamed;

import java.io.Serializable;

public class HaarWaveletTransform
    implements Transform, Serializable {

    public static final long SERIAL_VERSION = 20120211L;

    public double[] transformRange(Range theRange, double d1, double d2, int newIndex, TransformMode theTransformMode) {
        // Builds the input array with TagNames.sample from the range, the two doubles and
        // newIndex, then passes it to transform with the same mode.
        return transform(TagNames.sample(theRange, d1, d2, newIndex), theTransformMode);
    }

    /**
     * Worked example: [1,2,3,4] becomes [3,7,-1,-1] after the first pass and [10,-2,-4,0] after
     * the second. The int sums and differences wrap on overflow.
     */
    public int[] transformInts(int[] varData)
        throws SizeException {
        final int l = varData.length,
                h = (l / 2);

        // Any length that PowerOfTwo.test rejects makes the method throw SizeException.
        if (!PowerOfTwo.test((long) l)) {
            throw new SizeException(ErrorConstants.NOT_POWER_OF_TWO, l);
        }

        int[] buffer = new int[l],
                output = ((int[]) varData.clone());

        // Runs one pass per doubling of i: length 8 gives passes at i = 1, 2 and 4.
        for (int i = 1; i < l; i <<= 1) {
            // The last output becomes this pass's input, and the other array is overwritten.
            final int[] temp = output;

            output = buffer;

            buffer = temp;

            for (int j = 0; j < h; j++) {
                int s = (2 * j),
                        k = (s + 1);

                output[j] = buffer[s] + buffer[k];
            }

            for (int j = h; j < l; j++) {
                int s = (2 * j),
                        k = ((s - l) + 1);

                // For j = h the pair is elements 0 and 1, for j = h + 1 it is elements 2 and 3,
                // and so on.
                output[j] = buffer[((s - l))] - buffer[k];
            }
        }

        return output;
    }

    public double[] transform(double[] theArray, TransformMode theTransformMode) {
        // In any mode other than STANDARD, passes 1/length to VectorMath.scale; length 4 gives a
        // factor of 0.25.
        return (theTransformMode == TransformMode.STANDARD) ? transformDoubles(theArray) : VectorMath.scale (transformDoubles(theArray), 1. / theArray.length);
    }

    public int[] transform(int[] varData) {
        return transformInts(varData);
    }

    /**
     * Uses the same passes as transformInts with doubles, so [1,2,3,4] also gives [10,-2,-4,0].
     */
    public double[] transformDoubles(double[] varData)
        throws SizeException {
        final int l = varData.length,
                h = (l / 2);

        if (!PowerOfTwo.test((long) l)) {
            throw new SizeException(ErrorConstants.NOT_POWER_OF_TWO, l);
        }

        double[] buffer = new double[l],
                output = ((double[]) varData.clone());

        for (int i = 1; i < l; i <<= 1) {
            final double[] temp = output;

            output = buffer;

            buffer = temp;

            for (int j = 0; j < h; j++) {
                int s = (2 * j),
                        k = (s + 1);
                output[j] = buffer[s] + buffer[k];
            }

            for (int j = h; j < l; j++) {
                int s = (2 * j), k = ((s - l) + 1);
                output[j] = buffer[(s - l)] - buffer[k];
            }
        }

        return output;
    }
}
