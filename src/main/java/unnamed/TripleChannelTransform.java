package unnamed;

/**
 * Transform base working on int sample arrays.
 */
public abstract class TripleChannelTransform extends Sample {

    /**
     * Transformation on int arrays, used by {@link #inverseStage}.
     */
    public abstract void transform(
            int[] srcBank,
            int srcStart,
            int srcSkip,
            int srcLen,
            int[] highBank,
            int highStart,
            int highSkip,
            int highLen,
            int[] lowBank,
            int lowStart,
            int lowSkip);

    /**
     * Provides the rank of this transform.
     *
     * @return always 3
     */
    @Override
    public int getRank() {
        return 3;
    }

    /**
     * Casts the buffers to int arrays and passes them to
     * {@link #transformInts}.
     */
    @Override
    public void forwardStage(
            Object srcBuffer,
            int srcStart,
            int srcSkip,
            int srcLen,
            Object highBuffer,
            int highStart,
            int highSkip,
            int highLen,
            Object lowBuffer,
            int lowStart,
            int lowSkip) {
        transformInts(
                (int[]) srcBuffer,
                srcStart,
                srcSkip,
                srcLen,
                (int[]) highBuffer,
                highStart,
                highSkip,
                highLen,
                (int[]) lowBuffer,
                lowStart,
                lowSkip);
    }

    /**
     * Casts the buffers to int arrays and passes them to {@link #transform}.
     */
    @Override
    public void inverseStage(
            Object srcBuffer,
            int srcStart,
            int srcSkip,
            int srcLen,
            Object highBuffer,
            int highStart,
            int highSkip,
            int highLen,
            Object lowBuffer,
            int lowStart,
            int lowSkip) {
        transform(
                (int[]) srcBuffer,
                srcStart,
                srcSkip,
                srcLen,
                (int[]) highBuffer,
                highStart,
                highSkip,
                highLen,
                (int[]) lowBuffer,
                lowStart,
                lowSkip);
    }

    public abstract void transformInts(
            int[] srcBank,
            int srcStart,
            int srcSkip,
            int srcLen,
            int[] highBank,
            int highStart,
            int highSkip,
            int highLen,
            int[] lowBank,
            int lowStart,
            int lowSkip);
}
