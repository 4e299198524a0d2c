/*
 * Subclasses implement only the two float[] transfer routines, with processBlock paired to
 * transferFloats and processBlockInPlace paired to transferFloats2.
 */
package unnamed;

/**
 * Float-array variant of the convolver; the Object overloads cast their arrays and delegate to the typed methods.
 */
public abstract class FloatArrayTransform extends AbstractConvolver {

    public abstract void transferFloats(float[] is, int off, int len, int skip, float[] it, int toff, int o, float[] wt, int woff, int w);

    public abstract void transferFloats2(float[] is, int off, int len, int skip, float[] it, int to, int o, float[] wt, int off2,
            int r);

    public int getRank() {
        return 4;
    }

    /**
     * Arguments pass through in order with no checks; an is, it or wt that is not a float[] fails
     * with ClassCastException before any subclass code runs.
     */
    public void processBlock(Object is, int off, int len, int skip, Object it, int to, int o, Object wt, int off2, int r) {
        transferFloats((float[]) is, off, len, skip, (float[]) it, to, o, (float[]) wt, off2, r);
    }

    public void processBlockInPlace(Object is, int off, int len, int skip, Object it, int to, int o, Object wt, int off2, int r) {
        transferFloats2((float[]) is, off, len, skip, (float[]) it, to, o, (float[]) wt, off2, r);
    }

}
