/*
 * Declares abstract hooks for block processing and for supplying a kernel and its adjoint. It also
 * holds shared code that upsamples a sample array by two and convolves it with one of those
 * kernels. convolve uses getKernel, convolveAdjoint uses getAdjointKernel, and both run through
 * one private helper.
 */
package unnamed;

public abstract class AbstractConvolver implements ShapeCodes {

    public abstract int getKernelLength();
    public abstract void processBlock(final Object sourceBuffer, final int sourceOffset, final int sourceColorStep, final int sourceSampleStep, final Object filteredBuffer, final int filteredOffset, final int filteredSampleStep, final Object tempBuffer, final int tempOffset, final int tempSampleStep);
    public abstract void processBlockInPlace(final Object filteredBuffer, final int filteredOffset, final int filteredColorStep, final int filteredSampleStep, final Object sourceBuffer, final int sourceOffset, final int sourceSampleStep, final Object tempBuffer, final int tempOffset, final int tempSampleStep);
    public abstract float[] getKernel();
    public abstract float[] getAdjointKernel();
    
    public float[] convolve(float[] DN, float[] AN) {
        return convolveInto(DN, getKernel(), AN);
    }
    
    public float[] convolveAdjoint(float[] AN, float[] DN) {
        return convolveInto(AN, getAdjointKernel(), DN);
    }

    // Convolves src, upsampled by two, with kernel; a null src is a single unit sample
    // and a null dest is allocated.
    private static float[] convolveInto(float[] src, float[] kernel, float[] dest) {
        if (src == null) {
            src = new float[1];
            src[0] = 1;
        }
        if (dest == null) {
            dest = new float[src.length*2 + kernel.length - 2];
        }
        // The output length is 2*src.length + kernel.length - 2. For a null src and a four-tap
        // kernel that is 4, and the outputs come out as kernel[3], kernel[2], kernel[1],
        // kernel[0], which is the kernel reversed.
        int n = src.length*2 + kernel.length - 2;
        for (int i=0; i<n; i++) {
            float sum = 0;
            // Only j with 0 <= 2j - i + kernel.length - 1 <= kernel.length - 1 contribute, so
            // start and endp1 keep both m and j in range.
            int start = (i - kernel.length + 2) / 2;
            if (start<0) start = 0;
            int endp1 = i / 2 + 1;
            if (endp1 > src.length)
                endp1 = src.length;
            int m = 2 * start - i + kernel.length - 1;
            for (int j=start; j<endp1; j++, m+=2)
                sum += src[j]*kernel[m];
            dest[i] = sum;
        }
        return dest;
    }

    /**
     * Returns the shared static array itself, so a change made by one caller is seen by all of
     * them.
     */
    public static String[][] getLookupTable() {
        return LOOKUP_TABLE;
    }

    private static final String[][] LOOKUP_TABLE = new String[][]{{
        NumericArrays.swapXorChars(""),     
        MinMaxPyramid.decode(""), 
        NumericArrays.swapXorChars(""), 
        null
    }};

    public static final char MARKER = (char)0x46;  /* 'F' */

}
