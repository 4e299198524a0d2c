package unnamed;

/** A copy of an image segment: read in the same context, described as the original. */
public class SegmentCopy extends ImageSegment {
	private final ImageSegment original;

	public SegmentCopy(ImageSegment original) {
		super(original);
		this.original = original;
	}

	/**
	 * A copy of a copy wraps this copy, so describe calls pass down the chain.
	 */
	public ImageSegment copy() {
		return new SegmentCopy(this);
	}

	public String describe() {
		return original.describe();
	}
}
