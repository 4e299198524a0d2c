package unnamed;

import java.awt.RenderingHints;

/**
 * How an image is scaled: from the fastest to the finest interpolation.
 */
public enum ScaleMethod {
	/**
	 * AUTOMATIC and BALANCED carry the same bilinear hint, so they scale alike wherever only this
	 * hint is read.
	 */
	AUTOMATIC(RenderingHints.VALUE_INTERPOLATION_BILINEAR),
	SPEED(RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR),
	BALANCED(RenderingHints.VALUE_INTERPOLATION_BILINEAR),
	QUALITY(RenderingHints.VALUE_INTERPOLATION_BICUBIC);

	/// The interpolation hint of the method.
	public final Object interpolation;

	ScaleMethod(Object interpolation) {
		this.interpolation = interpolation;
	}
}
