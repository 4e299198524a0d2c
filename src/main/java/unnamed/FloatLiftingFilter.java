package unnamed;

/** A wavelet synthesis filter on float samples, done by lifting steps. */
public abstract class FloatLiftingFilter {
	/** Rebuilds the samples from the low band first. */
	public abstract void liftForward(float[] lowData, int loff, int countLow, int lstride, float[] highData, int hoff,
			int countHigh, int hstride, float[] data, int uoff, int stride);

	/** Rebuilds the samples from the high band first. */
	public abstract void liftInverse(float[] data, int uoff, int countLow, int stride, float[] highData, int hoff,
			int countHigh, int hstride, float[] dataOutData, int loff, int lstride);

	/** The supports of the filter taps, low and high, left and right of the sample. */
	public abstract int getTapCount();

	/**
	 * The getters below describe the filter as a whole and take no sample data.
	 */
	public abstract int getBlockSize();

	public abstract int getChannels();

	public abstract int getDepth();

	public abstract int getOverlap();

	public abstract int getAlignment();

	public abstract int getPadding();

	public abstract int getDelay();

	public abstract int getStride();

	/** Whether the filter gives the same result on a part of the signal as on the whole. */
	public abstract boolean isValidSize(int width, int height, int level);

	/** Whether the transform is reversible. */
	public abstract boolean isInPlace();
}
