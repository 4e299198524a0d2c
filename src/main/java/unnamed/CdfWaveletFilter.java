/*
 * Splits a strided float signal into two interleaved coefficient sequences using four lifting
 * passes and a final scaling pass, writing one sequence to work and the other to dest. Each pass
 * reads what the pass before it wrote, so alpha, beta, gamma, delta and scaling must run in that
 * order. transferFloats applies the first update to even-indexed samples, and transferFloats2
 * applies it to odd-indexed ones. Both handle the ends by mirroring, which doubles the weight of
 * the only neighbour inside the signal. The other methods return fixed numbers or the two static
 * kernel arrays.
 */
package unnamed;

/**
 * Lifting implementation of the Cohen-Daubechies-Feauveau 9-7 wavelet transform.
 */
public class CdfWaveletFilter extends FloatArrayTransform {

    /**
     * Weights of the four lifting passes, used in this order by both transfer methods. Each pass
     * adds its weight times the sum of two neighbours, or twice its weight times one neighbour at
     * an edge.
     */
    public static final float alphaCoefficient = -1.5861343F;
    public static final float betaCoefficient = -0.052980117F;
    public static final float gammaCoefficient = 0.8829111F;
    public static final float deltaCoefficient = 0.44356853F;
    /**
     * Multiplies the work sequence in the final pass, while dest gets inverseScaleCoefficient. The
     * product 1.2301741 * 0.8128931 is about 1.0000, so one sequence grows by as much as the other
     * shrinks.
     */
    public static final float scaleCoefficient = 1.2301741F;
    public static final float inverseScaleCoefficient = 0.8128931F;
    private static final float[] analysisLowpass = {-0.091272f, -0.057544f, 0.591272f, 1.115087f,
            0.591272f, -0.057544f, -0.091272f};

    private static final float[] synthesisLowpass = {0.026749f, 0.016864f, -0.078223f, -0.266864f,
            0.602949f, -0.266864f, -0.078223f, 0.016864f, 0.026749f};

    /**
     * Returns the shared static array itself, so writing into the result changes it for every
     * caller.
     */
    public float[] getAdjointKernel() {
        return CdfWaveletFilter.analysisLowpass;
    }

    public float[] getKernel() {
        return CdfWaveletFilter.synthesisLowpass;
    }

    public String toString() {
        return "";
    }

    public int getDegree() {
        return 0x3;
    }

    public int getKind() {
        return 0x3;
    }

    public int getOffset() {
        return 0x3;
    }

    public boolean equals(Object obj) {
        return (obj == this) || (obj instanceof CdfWaveletFilter);
    }

    public int getLength() {
        return 0x4;
    }

    public int getCount() {
        return 3;
    }

    public int getSize() {
        return 0x4;
    }

    /**
     * True only when i is at least 4 and j reaches a bound that depends on the parity of k: 3 for
     * even k, 4 for odd k. For example, (4, 3, 2) gives true but (4, 3, 1) gives false.
     */
    public boolean isInRange(int i, int j, int k) {
        if (k % 2 == 0) {
            if ((i >= 0x4) && (j >= 0x3)) {
                return true;
            } else {
                return false;
            }
        } else {

            if ((i >= 0x4) && (j >= 0x4)) {
                return true;
            } else {
                return false;
            }
        }
    }

    public int getStride() {
        return 4;
    }

    public int getKernelLength() {
        return 0;
    }

    public boolean isValid() {
        return false;
    }

    public int getFlags() {
        return 0x4;
    }

    public int getIndex() {
        return 1;
    }

    /**
     * Reads size samples from src, starting at offset and stepSize apart. Even-indexed samples end
     * up in work (ceil(size/2) values from startInd) and odd-indexed ones in dest (floor(size/2)
     * values from destOffset). For size 5, work gets three values built on samples 0, 2 and 4, and
     * dest gets two built on samples 1 and 3.
     */
    public void transferFloats(float[] src, int offset, int size, int stepSize, float[] dest, int destOffset,
            int destStepSize, float[] work, int startInd, int workStepSize) {
        int step = 2 * stepSize;
        int srcCoord = offset;
        int destCoord = destOffset;
        int workCoord = startInd;

        // Alpha lifting step into work, mirrored at the first sample
        if (size > 1) { // Not one-sample case
            // Sample 0 has no left neighbour, so src[1] stands in for both sides and the weight is
            // doubled.
            work[workCoord] =
                    src[srcCoord]
                            + ((2f * CdfWaveletFilter.alphaCoefficient) * src[srcCoord + stepSize]);
        } else {
            // With a single sample, no later pass or scaling step touches it, so the result is 2 *
            // src[0], left unscaled.
            work[workCoord] = src[srcCoord] * 2f;
        }

        srcCoord += step;
        workCoord += workStepSize;

        for (int i = 2; i < size - 1; i += 2) {
            work[workCoord] =
                    src[srcCoord]
                            + (CdfWaveletFilter.alphaCoefficient * (src[srcCoord - stepSize] + src[srcCoord
                                    + stepSize]));

            srcCoord += step;
            workCoord += workStepSize;
        }

        // Mirrored at the last sample for odd sizes
        if ((size % 2) == 1) {
            if (size > 1) { // Not one-sample case
                work[workCoord] =
                        src[srcCoord]
                                + ((2f * CdfWaveletFilter.alphaCoefficient) * src[srcCoord - stepSize]);
            }
        }

        // Beta lifting step into dest
        srcCoord = offset + stepSize;
        // Beta pass: dest[k] is src[2k+1] plus beta times work[k] + work[k+1], the alpha-updated
        // even values on either side.
        int destCoord2 = destOffset;
        workCoord = startInd;

        for (int i = 1; i < size - 1; i += 2) {
            dest[destCoord2] = src[srcCoord]
                    + (CdfWaveletFilter.betaCoefficient * (work[workCoord] + work[workCoord
                            + workStepSize]));

            srcCoord += step;
            destCoord2 += destStepSize;
            workCoord += workStepSize;
        }

        // Mirrored at the last sample for even sizes
        if ((size > 1) && ((size % 2) == 0)) {
            dest[destCoord2] = src[srcCoord] + ((2f * CdfWaveletFilter.betaCoefficient) * work[workCoord]);
        }

        // Gamma lifting step into work
        destCoord2 = destOffset;
        workCoord = startInd;

        // work[0] has only dest[0] beside it, so it gets twice the gamma weight; size 1 is skipped
        // because dest was never written.
        if (size > 1) { // Not one-sample case
            work[workCoord] += (2f * CdfWaveletFilter.gammaCoefficient) * dest[destCoord2];
        }

        workCoord += workStepSize;

        for (int i = 2; i < size - 1; i += 2) {
            work[workCoord] +=
                    CdfWaveletFilter.gammaCoefficient * (dest[destCoord2] + dest[destCoord2 + destStepSize]);
            destCoord2 += destStepSize;
            workCoord += workStepSize;
        }

        if ((size > 1) && ((size % 2) == 1)) {
            work[workCoord] += (2f * CdfWaveletFilter.gammaCoefficient) * dest[destCoord2];
        }

        // Delta lifting step into dest
        destCoord2 = destOffset;
        workCoord = startInd;

        for (int i = 1; i < size - 1; i += 2) {
            dest[destCoord2] += CdfWaveletFilter.deltaCoefficient * (work[workCoord] + work[workCoord
                    + workStepSize]);
            destCoord2 += destStepSize;
            workCoord += workStepSize;
        }

        if ((size > 1) && ((size % 2) == 0)) {
            dest[destCoord2] += (2f * CdfWaveletFilter.deltaCoefficient) * work[workCoord];
        }

        // Scaling
        destCoord2 = destOffset;
        workCoord = startInd;

        // size >> 1 counts complete pairs; for size 5 this scales two dest and two work values,
        // and the step below scales the third work value.
        for (int i = 0; i < (size >> 1); i++) {
            dest[destCoord2] *= CdfWaveletFilter.inverseScaleCoefficient;
            work[workCoord] *= CdfWaveletFilter.scaleCoefficient;

            destCoord2 += destStepSize;
            workCoord += workStepSize;
        }

        if (((size % 2) == 1) && (size != 1)) { // Odd size: one more work coefficient
            work[workCoord] *= CdfWaveletFilter.scaleCoefficient;
        }
    }

    /**
     * Runs the same five passes as transferFloats with the parities swapped: odd-indexed samples
     * end up in work (floor(size/2) values) and even-indexed ones in dest (ceil(size/2) values).
     * For a single sample, dest[0] is a plain copy of src[0] with no scaling.
     */
    public void transferFloats2(float[] src, int offset, int size, int stepSize, float[] dest, int destOffset,
            int destStepSize, float[] work, int startInd, int workStepSize) {
        int step = 2 * stepSize;
        int srcCoord = offset + stepSize;
        int destCoord = destOffset;
        int workCoord = startInd;

        int end = size - 1;

        // Alpha lifting step into work, from the odd positions
        for (int i = 1; i < end; i += 2) {
            work[workCoord] = (CdfWaveletFilter.alphaCoefficient * (src[srcCoord - stepSize] + src[srcCoord + stepSize])) + src[srcCoord];

            srcCoord += step;
            workCoord += workStepSize;
        }

        // Mirrored at the last sample for even sizes
        if (size % 2 == 0) {
            work[workCoord] = src[srcCoord] + (CdfWaveletFilter.alphaCoefficient * 2f) * src[srcCoord - stepSize];
        }

        srcCoord = offset;
        int destCoord2 = destOffset;
        workCoord = startInd;

        // Sample 0 has only work[0] as an odd neighbour, mirrored with doubled beta weight.
        if (size > 1) {
            dest[destCoord2] = src[srcCoord]
                    + ((2f * CdfWaveletFilter.betaCoefficient) * work[workCoord]);
        } else {
            dest[destCoord2] = src[srcCoord];
        }

        srcCoord += step;
        destCoord2 += destStepSize;
        workCoord += workStepSize;

        // Beta lifting step into dest, from the even positions
        end = size - 1;

        for (int i = 2; i < end; i += 2) {
            dest[destCoord2] = CdfWaveletFilter.betaCoefficient
                    * (work[workCoord - workStepSize] + work[workCoord]) + src[srcCoord];
            srcCoord += step;
            destCoord2 += destStepSize;
            workCoord += workStepSize;
        }

        // Mirrored at the last sample for odd sizes
        if (((size % 2) == 1) && size > 2) {
            // Odd sizes above 2 end on an even sample whose only neighbour is the last work value;
            // size 1 is left out because dest[0] is already set.
            dest[destCoord2] = src[srcCoord]
                    + ((2f * CdfWaveletFilter.betaCoefficient) * work[workCoord - workStepSize]);
        }

        // Gamma lifting step into work
        destCoord = destOffset;
        workCoord = startInd;

        end = size - 1;

        for (int i = 1; i < end; i += 2) {
            work[workCoord] += CdfWaveletFilter.gammaCoefficient
                    * (dest[destCoord] + dest[destCoord + destStepSize]);

            destCoord += destStepSize;
            workCoord += workStepSize;
        }

        if ((size % 2) == 0) {
            work[workCoord] += (2f * CdfWaveletFilter.gammaCoefficient) * dest[destCoord];
        }

        // Delta lifting step into dest
        destCoord = destOffset;
        workCoord = startInd;

        if (size > 1) {
            dest[destCoord] += (2f * CdfWaveletFilter.deltaCoefficient) * work[workCoord];
        }

        destCoord += destStepSize;
        workCoord += workStepSize;

        end = size - 1;

        for (int i = 2; i < end; i += 2) {
            dest[destCoord] += CdfWaveletFilter.deltaCoefficient
                    * (work[workCoord - workStepSize] + work[workCoord]);
            destCoord += destStepSize;
            workCoord += workStepSize;
        }

        if (((size % 2) == 1) && size > 2) {
            dest[destCoord] += (2f * CdfWaveletFilter.deltaCoefficient) * work[workCoord - workStepSize];
        }

        // Scaling
        destCoord = destOffset;
        workCoord = startInd;

        for (int i = 0; i < (size >> 1); i++) {
            dest[destCoord] *= CdfWaveletFilter.inverseScaleCoefficient;
            work[workCoord] *= CdfWaveletFilter.scaleCoefficient;
            destCoord += destStepSize;
            workCoord += workStepSize;
        }

        // Odd sizes leave one dest value after the paired loop, such as the third of three for
        // size 5, and it is scaled here like the others.
        if (((size % 2) == 1) && (size != 1)) { // Odd size: one more dest coefficient
            dest[destCoord] *= CdfWaveletFilter.inverseScaleCoefficient;
        }
    }
}
